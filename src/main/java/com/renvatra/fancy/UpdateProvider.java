/*
 * Exposes app files through the FileProvider it extends, adding no behavior of its own.
 */
package com.renvatra.fancy;

import androidx.core.content.FileProvider;

public class UpdateProvider extends FileProvider {
}
