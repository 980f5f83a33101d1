package com.renvatra.base.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view and the requests in flight; clear() cancels them and detaches the view.
 */
public class BasePresenter<V extends BaseIView> {
    private V baseIView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        this.baseIView = view;
    }

    protected V getBaseIView() {
        return baseIView;
    }

    protected void addDispose(Disposable disposable) {
        disposables.add(disposable);
    }

    public void clear() {
        disposables.clear();
        baseIView = null;
    }
}
