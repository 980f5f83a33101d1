/*
 * Fragment that only inflates the FragmentContainer3Binding layout: it creates no presenter,
 * returns no view interface, reports 0 as its title bar id and leaves its bind and data hooks
 * empty.
 */
package com.renvatra.fancy.fragment;

import com.renvatra.base.base.BaseFragment;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;

import app.ui.binding.FragmentContainer3Binding;

public class EmptyFragment extends BaseFragment<FragmentContainer3Binding,BaseIView, BasePresenter<BaseIView>> implements BaseIView {

    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        return null;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected BaseIView getIView() {
        return null;
    }

    @Override
    protected void bindView() {

    }

    @Override
    protected void initData() {

    }
}
