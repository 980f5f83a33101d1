/*
 * Binds a PlainView to BasePresenter and adds no requests or state of its own.
 */
package com.renvatra.fancy.presenter;

import com.renvatra.base.base.BasePresenter;

import app.view.PlainView;

public class ModelPresenter extends BasePresenter<PlainView> {
}
