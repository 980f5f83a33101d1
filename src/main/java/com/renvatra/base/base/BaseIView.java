package com.renvatra.base.base;

/**
 * Marker for the view side that a presenter reports to.
 */
public interface BaseIView {
}
