/*
 * Profile tab fragment that loads the user through MinePresenter and shows name, avatar, VIP days
 * and points, with two child page fragments under a tab strip. refreshUser runs on resume and
 * whenever the tab is shown again. It requests the user and meanwhile shows the cached login
 * state; showUser then fills in the rest. Bonus points from the reply join a queue of notices that
 * play one after another as view animations. The shown balance leaves out queued bonuses and grows
 * as each notice ends. Buttons lead to login, profile editing, the subscription or the points
 * store, depending on login and VIP time.
 */
package com.renvatra.fancy.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.keke.lib_glide.ImageLoader;
import com.renvatra.base.base.BaseFragment;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.base.BaseViewPagerAdapter;
import com.renvatra.base.bean.UserBean;
import com.renvatra.base.util.BaseUtil;
import com.renvatra.base.util.IntentUtil;
import com.renvatra.base.util.SaveDataManager;
import com.renvatra.fancy.R;
import com.renvatra.fancy.activity.DotActivity;
import com.renvatra.fancy.activity.EditActivity;
import com.renvatra.fancy.activity.LoginActivity;
import com.renvatra.fancy.activity.RechargeActivity;
import com.renvatra.fancy.bean.MyAddDotAnimBean;
import com.renvatra.fancy.bean.WorkBean;
import com.renvatra.fancy.interpolator.ElasticOutInterpolator;
import com.renvatra.fancy.presenter.MinePresenter;
import com.renvatra.fancy.util.Util;
import com.renvatra.fancy.widget.MyPointsNoticeView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.binding.FragmentMineBinding;
import app.view.WorkListView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * The home screen's profile tab, MineActivity's page as a tab: the user, the VIP days and the
 * points balance (new bonus points pop up one by one and are then added in), the ways to buy, and
 * the user's paintings and purchased prompts as two pages. Pull to refresh reloads the page and
 * the user.
 */
public class MineFragment extends BaseFragment<FragmentMineBinding, WorkListView, MinePresenter> implements WorkListView, OnRefreshListener {

    /**
     * Child pages in tab order: index 0 is the works page and index 1 the prompts page. onRefresh
     * looks them up by pager position.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Bonuses still to pop up; the head is on screen.
     */
    private final List<MyAddDotAnimBean> dotAnims = new ArrayList<>();
    /**
     * Last user from the server. It stays null until the first reply, and the points button treats
     * null as no VIP.
     */
    private UserBean userBean;

    @Override
    protected BaseIView getIView() {
        return this;
    }

    @Override
    protected BasePresenter<WorkListView> createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void bindView() {
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setOnRefreshListener(this);
        initTabs(Arrays.asList(getString(R.string.my_paint), getString(R.string.my_purchased_prompts)));
        // Cleared first so that a view rebuilt after onDestroyView does not stack a second pair of
        // pages.
        fragments.clear();
        fragments.add(new WorksFragment());
        fragments.add(new PromptFragment());
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getChildFragmentManager());
        viewBinding.viewPager.setAdapter(adapter);
        adapter.updateRes(fragments);
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager);
        initClickListeners();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab also resumes along with its host, so only the visible one asks for the
        // user. onHiddenChanged covers later tab switches.
        if (!isHidden()) {
            refreshUser();
        }
    }

    /**
     * The home screen shows and hides its tabs, so coming back to this tab reloads the user too.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hidden state can change while no view exists, so the binding is checked first.
        if (!hidden && viewBinding != null) {
            refreshUser();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops the bonus chain. A cancelled ViewPropertyAnimator skips its end
        // actions, so none of them touch the binding after the view is gone.
        viewBinding.clAddPoint.animate().cancel();
        super.onDestroyView();
    }

    private void refreshUser() {
        // The reply comes later through showUser; the lines below show the cached state in the
        // meantime.
        presenter.getUserInfo();
        if (!SaveDataManager.getInstance().isLogin()) {
            // Logged out: the default avatar and the login prompt replace the name.
            ImageLoader.getInstance().loadResourceWithError(getContext(), viewBinding.ivHead, R.drawable.img_user);
            viewBinding.tvLogin.setVisibility(View.VISIBLE);
            viewBinding.tvName.setVisibility(View.GONE);
        } else {
            viewBinding.tvLogin.setVisibility(View.GONE);
            viewBinding.tvName.setVisibility(View.VISIBLE);
            viewBinding.tvName.setText(SaveDataManager.getInstance().getUserBean().getNickname());
        }
    }

    private void initClickListeners() {
        // Login and avatar taps depend on the cached login flag; the avatar does nothing while
        // logged out.
        viewBinding.tvLogin.setOnClickListener(v -> IntentUtil.startActivity(getActivity(), LoginActivity.class));
        viewBinding.ivHead.setOnClickListener(v -> {
            if (SaveDataManager.getInstance().isLogin()) {
                IntentUtil.startActivity(getActivity(), EditActivity.class);
            }
        });
        // Both banner views open the same subscription page with the same event source.
        viewBinding.viewRecharge.setOnClickListener(v -> RechargeActivity.start(getActivity(), 3, "account_middle_banner"));
        viewBinding.view1.setOnClickListener(v -> RechargeActivity.start(getActivity(), 3, "account_middle_banner"));
        // Points can be bought only with VIP time left; otherwise this leads to the subscription.
        viewBinding.view3.setOnClickListener(v -> {
            // A null user covers a tap made before the first reply.
            if (userBean == null || userBean.getVip_surplus() == 0) {
                RechargeActivity.start(getActivity(), 3, "points_button");
            } else {
                Intent intent = new Intent(getActivity(), DotActivity.class);
                intent.putExtra("eventFrom", "account_points_button");
                startActivity(intent);
            }
        });
        // The help dot lays the points notice over the page; a tap on the dimmed background
        // takes it away.
        viewBinding.ivHelpDot.setOnClickListener(v -> {
            MyPointsNoticeView notice = new MyPointsNoticeView(getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            int[] dot = new int[2];
            int[] frame = new int[2];
            viewBinding.ivHelpDot.getLocationInWindow(dot);
            viewBinding.frameLayout.getLocationInWindow(frame);
            // Window positions are turned into offsets inside the frame, and the notice sits just
            // under the icon. For example, icon top 300, frame top 100 and icon height 24 give a
            // top margin of 224.
            params.topMargin = dot[1] - frame[1] + viewBinding.ivHelpDot.getHeight();
            params.leftMargin = getResources().getDimensionPixelOffset(R.dimen.qb_px_16);
            viewBinding.viewBgPoints.setVisibility(View.VISIBLE);
            viewBinding.frameLayout.addView(notice, params);
        });
        viewBinding.viewBgPoints.setOnClickListener(v -> {
            // Removes the first notice found and stops, since a removal shifts the later indexes.
            for (int i = 0; i < viewBinding.frameLayout.getChildCount(); i++) {
                if (viewBinding.frameLayout.getChildAt(i) instanceof MyPointsNoticeView) {
                    viewBinding.frameLayout.removeViewAt(i);
                    break;
                }
            }
            viewBinding.viewBgPoints.setVisibility(View.GONE);
        });
    }

    /**
     * The same tabs as MineActivity's: tab i selects page i.
     */
    private void initTabs(List<String> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles evenly across the width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A 40 dp line with rounded ends and fill style draws a pill behind the selected
                // title instead of an underline.
                indicator.setLineHeight(UIUtil.dip2px(context, 40.0));
                indicator.setRoundRadius(getResources().getDimension(R.dimen.qb_px_20));
                indicator.setColors(Color.parseColor("#EBFFF0"));
                indicator.getPaint().setStyle(Paint.Style.FILL);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#5DD57A"));
                titleView.setTextSize(16);
                titleView.setText(titles.get(index));
                titleView.setOnClickListener(v -> viewBinding.viewPager.setCurrentItem(index));
                return titleView;
            }
        });
        viewBinding.magicIndicator.setNavigator(commonNavigator);
    }

    @Override
    public void showUser(UserBean user) {
        userBean = user;
        // Avatar and name are replaced only when logged in and the value is non-empty, so
        // otherwise refreshUser's defaults stay.
        if (SaveDataManager.getInstance().isLogin()) {
            if (!BaseUtil.isNullOrEmpty(user.getImage())) {
                ImageLoader.getInstance().loadUserAvatar(getContext(), viewBinding.ivHead, user.getImage(), getResources().getDimensionPixelOffset(R.dimen.qb_px_40));
            }
            if (!BaseUtil.isNullOrEmpty(user.getNickname())) {
                viewBinding.tvName.setText(user.getNickname());
            }
        }
        viewBinding.tvVipDays.setText(Util.getDaysBySeconds(user.getVip_surplus()));
        // Each positive bonus joins the queue, and showBalance below already leaves it out.
        if (user.getDh_dot() > 0) {
            queueAddDot(getString(R.string.buy_vip_give_d_dot, user.getDh_dot()), user.getDh_dot());
        }
        // The contribution is shown once, then forgotten.
        if (SaveDataManager.getInstance().contributeDot > 0) {
            queueAddDot(getString(R.string.update_success_dot_increase_d_, SaveDataManager.getInstance().contributeDot), SaveDataManager.getInstance().contributeDot);
            SaveDataManager.getInstance().contributeDot = 0;
        }
        // Runs after the queueing, so the new bonuses are already subtracted.
        showBalance();
        // The VIP badge shows whenever any VIP time is left.
        viewBinding.ivHeadVip.setVisibility(user.getVip_surplus() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The balance without the bonuses still to pop up; each one is added once its notice ends.
     */
    private void showBalance() {
        // With dot 120 and queued bonuses 20 and 5, this shows 95, then 115 after the first notice
        // ends, then 120.
        long balance = userBean.getDot();
        for (MyAddDotAnimBean anim : dotAnims) {
            balance -= anim.getDot();
        }
        viewBinding.tvVipPoints.setText(String.valueOf(balance));
    }

    private void queueAddDot(String text, long dot) {
        dotAnims.add(new MyAddDotAnimBean().setText(text).setDot(dot));
        // Only the first entry starts the chain. Later entries wait, and the end action of the
        // running notice picks them up.
        if (dotAnims.size() == 1) {
            showAddDot();
        }
    }

    /**
     * Pops the head notice in (1500 ms), holds it (1500 ms) and shrinks it away (700 ms).
     */
    private void showAddDot() {
        View notice = viewBinding.clAddPoint;
        viewBinding.tvAddPoint.setText(dotAnims.get(0).getText());
        // Starts from zero scale whatever the view held before, so each notice grows from nothing.
        notice.setScaleX(0f);
        notice.setScaleY(0f);
        notice.setVisibility(View.VISIBLE);
        // The view's animator keeps its settings between runs, so each step sets its own start
        // delay and interpolator. Null restores the default interpolator for the shrink, and the
        // 1500 ms delay on the shrink is the hold.
        notice.animate().scaleX(1f).scaleY(1f).setStartDelay(0).setDuration(1500).setInterpolator(new ElasticOutInterpolator(0.4f))
                .withEndAction(() -> notice.animate().scaleX(0f).scaleY(0f).setStartDelay(1500).setDuration(700).setInterpolator(null)
                        .withEndAction(() -> {
                            notice.setVisibility(View.GONE);
                            // The head entry leaves the queue only now, so the next showBalance
                            // adds its points in.
                            dotAnims.remove(0);
                            showBalance();
                            if (!dotAnims.isEmpty()) {
                                showAddDot();
                            }
                        }));
    }

    @Override
    public void showWorkList(boolean reset, List<WorkBean> list) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The spinner stops at once; the data then arrives on its own through the page and
        // showUser.
        refreshLayout.finishRefresh();
        // Only the page on screen reloads.
        Fragment current = fragments.get(viewBinding.viewPager.getCurrentItem());
        if (current instanceof BaseFragment) {
            ((BaseFragment<?, ?, ?>) current).refreshContent();
        }
        presenter.getUserInfo();
    }
}
