package com.renvatra.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment base: inflates the binding of the first type argument, creates and attaches the
 * presenter, then runs bindView and initData once the view exists.
 */
public abstract class BaseFragment<VB extends ViewBinding, V extends BaseIView, P extends BasePresenter<V>> extends Fragment {
    protected VB viewBinding;
    protected P presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = BindingReflect.inflate(getClass(), inflater, container);
        return viewBinding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = (P) createPresenter();
        if (presenter != null) {
            presenter.attachView((V) getIView());
        }
        bindView();
        initData();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.clear();
        }
        super.onDestroyView();
    }

    /**
     * Asks the page to reload what it shows; pages with content to reload override it.
     */
    public void refreshContent() {
    }

    protected int getTitleBarId() {
        return 0;
    }

    protected abstract BaseIView getIView();

    protected abstract BasePresenter<V> createPresenter();

    protected abstract void bindView();

    protected abstract void initData();
}
