/*
 * Lifecycle order matters here: onCreateView sets viewBinding before onViewCreated runs the
 * subclass hooks, onStart applies the window size and gravity each time the dialog starts, and
 * onDestroyView clears the presenter before the view goes. Subclasses change the window by
 * overriding the getters rather than touching it directly.
 */
package com.renvatra.base.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

/**
 * DialogFragment base: inflates the binding of the first type argument, creates and attaches the
 * presenter, then runs bindView and initData. Size, gravity and the outside touch come from the
 * getters; on the back key the dialog asks getCancelBack whether back may cancel it.
 */
public abstract class BaseDialog<VB extends ViewBinding, V extends BaseIView, P extends BasePresenter<V>> extends DialogFragment {
    protected VB viewBinding;
    protected P presenter;
    /**
     * Read in onStart, so setGravity takes effect if called before the dialog is shown or before
     * its next start.
     */
    private int gravity = Gravity.CENTER;

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, which is why this
        // happens in onCreateView.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        viewBinding = BindingReflect.inflate(getClass(), inflater, container);
        return viewBinding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(getCancelOutside());
            // Returning true consumes the event; only the release of the back key is swallowed,
            // and only when getCancelBack is false, so by default back still cancels.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_UP && !getCancelBack());
        }
        // createPresenter may return null; then no view is attached and onDestroyView skips clear.
        presenter = (P) createPresenter();
        if (presenter != null) {
            presenter.attachView((V) getIView());
        }
        bindView();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is absent when showsDialog is false, and its window may be null, so both are
        // checked.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(getWidth(), getHeight());
            window.setGravity(gravity);
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing before super cancels the presenter's requests and drops its view reference
        // while the binding still exists.
        if (presenter != null) {
            presenter.clear();
        }
        super.onDestroyView();
    }

    public int getWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public boolean getCancelOutside() {
        return true;
    }

    /**
     * Whether the back key may cancel the dialog; false keeps it open.
     */
    public boolean getCancelBack() {
        return true;
    }

    protected abstract BaseIView getIView();

    protected abstract BasePresenter<V> createPresenter();

    protected abstract void bindView();

    protected abstract void initData();
}
