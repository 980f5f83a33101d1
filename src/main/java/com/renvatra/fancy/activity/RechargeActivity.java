/*
 * Walks the user through up to four pages in one container, ending at a subscribe page. The page
 * index showTag comes from the start intent, the confirm button steps it forward, and back jumps
 * straight from any earlier page to the subscribe page. On the subscribe page, confirm is hidden
 * and close finishes the screen; back also leaves, and reports the close with the eventFrom label.
 */
package com.renvatra.fancy.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.ui.binding.ActivityRechargeBinding;

import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.R;
import com.renvatra.fancy.bean.PayRuleBean;
import com.renvatra.fancy.fragment.EmptyFragment;
import com.renvatra.fancy.fragment.IntroductionFragment;
import com.renvatra.fancy.fragment.SubscribeFragment;
import com.renvatra.fancy.fragment.VideoFragment;
import com.renvatra.fancy.util.EventRsp;

import app.view.PayRuleView;

import java.util.List;

public class RechargeActivity extends AppUIActivity<ActivityRechargeBinding, BaseIView, BasePresenter<BaseIView>> implements View.OnClickListener, PayRuleView {

    /**
     * The three intro pages are created up front and reused by every replace; the subscribe page
     * is created in initData because it needs eventFrom.
     */
    private IntroductionFragment introductionFragment = new IntroductionFragment();
    private VideoFragment videoFragment = new VideoFragment();
    private EmptyFragment emptyFragment = new EmptyFragment();
    private SubscribeFragment subscribeFragment;
    /**
     * Index 0 to 3 of the current page. The code here only raises it or sets it to 3, so the close
     * and confirm visibility set for page 3 never needs undoing.
     */
    private int showTag = 0;
    private String eventFrom;

    private void bindClickListeners() {
        viewBinding.confirmButton.setOnClickListener(this);
        viewBinding.closeImage.setOnClickListener(this);
    }

    /**
     * showTag picks the first page; 3 skips the intro pages entirely, as MineActivity uses it.
     */
    public static void start(Context context, int showTag, String eventFrom) {
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra("showTag", showTag);
        intent.putExtra("eventFrom", eventFrom);
        context.startActivity(intent);
    }

    // Pages 0 to 2 are intro pages; page 3 is the subscribe page with the close button.
    private void switchFragment() {
        // The custom animations are set before replace so they apply to that swap. A showTag
        // outside 0 to 3 matches no case and commits an empty transaction, leaving the container
        // as it was.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.in, R.anim.out);
        switch (showTag) {
            case 0:
                transaction.replace(viewBinding.fragmentContainer.getId(), introductionFragment);
                break;
            case 1:
                transaction.replace(viewBinding.fragmentContainer.getId(), videoFragment);
                break;
            case 2:
                transaction.replace(viewBinding.fragmentContainer.getId(), emptyFragment);
                break;
            case 3:
                transaction.replace(viewBinding.fragmentContainer.getId(), subscribeFragment);
                viewBinding.closeImage.setVisibility(View.VISIBLE);
                viewBinding.confirmButton.setVisibility(View.GONE);
                break;
        }
        transaction.commit();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initData() {
        showTag = getIntent().getIntExtra("showTag", 0);
        eventFrom = getIntent().getStringExtra("eventFrom");
        // subscribeFragment must exist before switchFragment runs, because a start tag of 3 puts
        // it in the container straight away.
        subscribeFragment = new SubscribeFragment(eventFrom);
        switchFragment();
    }

    @Override
    protected void initView() {
        bindClickListeners();
    }

    @Override
    public void showPayRules(List<PayRuleBean> beans) {

    }

    @Override
    public void onBackPressed() {
        // Example: on page 1, back opens page 3; a second back closes the screen and sends
        // EventRsp.SubscribeCloseClicked with eventFrom.
        if (showTag < 3) {
            showTag = 3;
            switchFragment();
        } else {
            super.onBackPressed();
            EventRsp.SubscribeCloseClicked(eventFrom);
        }
    }

    @Override
    protected BaseIView getIView() {
        return this;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Confirm moves forward one page and stops at 3. Close calls finish without the EventRsp
        // report that back sends.
        if (id == R.id.tv_confirm) {
            if (showTag < 3) {
                showTag++;
                switchFragment();
            }
        } else if (id == R.id.iv_close) {
            finish();
        }
    }

    @Override
    public void onPayRuleStart() {

    }
}
