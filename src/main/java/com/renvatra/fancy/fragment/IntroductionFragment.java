/*
 * Shows the FragmentContainerBinding layout with no bound views, using a plain BasePresenter and
 * itself as view. Its only work is calling EventRsp.IntroductionViewed when data is initialized.
 */
package com.renvatra.fancy.fragment;

import com.renvatra.base.base.BaseFragment;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.util.EventRsp;

import app.ui.binding.FragmentContainerBinding;

public class IntroductionFragment extends BaseFragment<FragmentContainerBinding,BaseIView, BasePresenter<BaseIView>> implements BaseIView {
    public IntroductionFragment(){

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected BaseIView getIView() {
        return this;
    }

    @Override
    protected void bindView() {

    }

    @Override
    protected void initData() {
        EventRsp.IntroductionViewed();
    }
}
