/*
 * Declares an empty class with no fields or methods.
 */
package com.renvatra.base.util;

public class BuildConfigUtil {
}
