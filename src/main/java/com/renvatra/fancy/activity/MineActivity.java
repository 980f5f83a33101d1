/*
 * Runs the account screen: a header with avatar, nickname, VIP days and point balance, and below
 * it a two-page pager with a tab indicator and pull-to-refresh. initView wires up the refresh
 * layout, tabs, pager and click handlers. onResume and onRefresh ask the presenter for user info,
 * and showUser fills the header from the UserBean it receives. showUser displays the balance minus
 * any pending bonuses and queues each bonus in dotAnims; the animation chain in addAddDotAnim then
 * takes the head entry, adds its points to the shown balance and starts the next notice. onDestroy
 * cancels the animator sets and unregisters from EventBus.
 */
package com.renvatra.fancy.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.ActivityMineBinding;

import com.keke.lib_glide.ImageLoader;
import com.renvatra.base.base.BaseFragment;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.base.BaseViewPagerAdapter;
import com.renvatra.base.bean.BaseMessageBean;
import com.renvatra.base.bean.UserBean;
import com.renvatra.base.util.BaseUtil;
import com.renvatra.base.util.IntentUtil;
import com.renvatra.base.util.SaveDataManager;
import com.renvatra.fancy.R;
import com.renvatra.fancy.bean.MyAddDotAnimBean;
import com.renvatra.fancy.bean.WorkBean;
import com.renvatra.fancy.fragment.PromptFragment;
import com.renvatra.fancy.fragment.WorksFragment;
import com.renvatra.fancy.interpolator.ElasticOutInterpolator;
import com.renvatra.fancy.presenter.MinePresenter;
import com.renvatra.fancy.util.Util;
import com.renvatra.fancy.widget.MyPointsNoticeView;

import app.view.WorkListView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineActivity extends AppUIActivity<ActivityMineBinding, WorkListView, MinePresenter> implements WorkListView, OnRefreshListener {

    /**
     * Queue of pending bonus notices, with the head being the notice on screen; showAddDot and the
     * scale-out callback decide when the next one starts.
     */
    private List<MyAddDotAnimBean> dotAnims = new ArrayList<>();
    /**
     * The same list is handed to the pager adapter, so an index from viewPager.getCurrentItem()
     * picks the matching fragment in onRefresh.
     */
    List<Fragment> fragments;
    /**
     * Kept as fields so onDestroy can strip the listeners from, and cancel, whichever sets were
     * created last.
     */
    private AnimatorSet scaleInSet, scaleOutSet;
    /**
     * targetDot is the full balance from the user info, and currentDot is the balance on screen;
     * currentDot starts lower by the queued bonuses and climbs toward targetDot as each notice
     * finishes.
     */
    private long targetDot, currentDot;
    /**
     * Last user passed to showUser; it stays null until the first result arrives, and the points
     * button treats null like a user with no VIP time.
     */
    private UserBean userBean;

    // Scales the notice in, holds it, scales it out and then shows the next queued bonus.
    private void addAddDotAnim(View notice) {
        // Both axes grow together from 0 to 1 over 1500 ms, shaped by the ElasticOutInterpolator.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(notice, "scaleX", 0.0F, 1.0F);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(notice, "scaleY", 0.0F, 1.0F);
        scaleInSet = new AnimatorSet();
        scaleInSet.setDuration(1500);
        scaleInSet.setInterpolator(new ElasticOutInterpolator(0.4f));
        scaleInSet.playTogether(scaleXAnim, scaleYAnim);
        scaleInSet.start();
        scaleInSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // After the scale-in ends, the notice stays at full size for another 1500 ms
                // before the scale-out runs; the delay is posted through the frame view.
                viewBinding.frame.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // The reverse of the scale-in: both axes shrink back to zero in 700 ms.
                        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(notice, "scaleX", 1.0F, 0.0F);
                        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(notice, "scaleY", 1.0F, 0.0F);
                        scaleOutSet = new AnimatorSet();
                        scaleOutSet.setDuration(700);
                        scaleOutSet.playTogether(scaleXAnim, scaleYAnim);
                        scaleOutSet.start();
                        scaleOutSet.addListener(new Animator.AnimatorListener() {

                            @Override
                            public void onAnimationStart(Animator animator) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                // The delayed runnable is not removed in onDestroy, so the binding
                                // is checked for null before any view is touched.
                                if (viewBinding == null) {
                                    return;
                                }
                                // The one shared notice view is hidden here, and showAddDot makes
                                // it visible again if another bonus follows.
                                viewBinding.clAddPoint.setVisibility(View.GONE);
                                // Adds the head bonus to the shown balance. Example: dot 120 with
                                // Dh_dot 20 and a contribution of 5 shows 95, then 115 after the
                                // first notice and 120, equal to targetDot, after the second.
                                if (BaseUtil.hasList(dotAnims)) {
                                    currentDot += dotAnims.get(0).getDot();
                                    // The text, the queue and the next notice move on while the
                                    // running total has not passed targetDot.
                                    if (currentDot <= targetDot) {
                                        viewBinding.tvVipPoints.setText(String.valueOf(currentDot));
                                        // The finished head must be removed first. showAddDot only
                                        // starts a notice when exactly one entry is queued, so the
                                        // next notice starts here only when a single entry
                                        // remains.
                                        dotAnims.remove(0);
                                        if (BaseUtil.hasList(dotAnims)) {
                                            showAddDot(dotAnims.get(0).getText());
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {
                            }
                        });
                    }
                }, 1500);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    // Only starts an animation when this is the sole queued bonus; later ones run from the end callback.
    private void showAddDot(String text) {
        // Text and visibility are set before the scale-in, so the notice animates with its own
        // label; with two or more entries this call leaves the view alone.
        if (dotAnims.size() == 1) {
            viewBinding.tvAddPoint.setText(text);
            viewBinding.clAddPoint.setVisibility(View.VISIBLE);
            addAddDotAnim(viewBinding.clAddPoint);
        }
    }

    @Override
    protected BasePresenter<WorkListView> createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Events arrive through onEvent on the main thread; onDestroy unregisters.
        EventBus.getDefault().register(this);
        viewBinding.refreshLayout.setEnableRefresh(true);
        viewBinding.refreshLayout.setEnableLoadMore(false);
        // This activity is the OnRefreshListener passed here; its onRefresh handles the refresh.
        viewBinding.refreshLayout.setOnRefreshListener(this);
        // Title order must match the fragment order in initViewPager, index 0 pairing with
        // WorksFragment and index 1 with PromptFragment, because a tapped title switches the pager
        // to its own index.
        initTabs(Arrays.asList(getString(R.string.my_paint), getString(R.string.my_purchased_prompts)));
        initViewPager();
        initClickListeners();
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
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed before cancel because cancelling an AnimatorSet also calls
        // onAnimationEnd, which would otherwise run the hide, balance and next-notice logic on a
        // closing screen.
        if (scaleInSet != null) {
            scaleInSet.removeAllListeners();
            scaleInSet.cancel();
        }
        if (scaleOutSet != null) {
            scaleOutSet.removeAllListeners();
            scaleOutSet.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // User info is requested on every resume. The login row below is set at once from locally
        // saved state, while avatar, points and VIP days are filled in by showUser.
        presenter.getUserInfo();
        if (!SaveDataManager.getInstance().isLogin()) {
            // Logged out: a placeholder avatar, and the login prompt instead of the name.
            ImageLoader.getInstance().loadResourceWithError(this, viewBinding.ivHead, R.drawable.img_user);
            viewBinding.tvLogin.setVisibility(View.VISIBLE);
            viewBinding.tvName.setVisibility(View.GONE);
        } else {
            viewBinding.tvLogin.setVisibility(View.GONE);
            viewBinding.tvName.setVisibility(View.VISIBLE);
            viewBinding.tvName.setText(SaveDataManager.getInstance().getUserBean().getNickname());
        }
    }

    private void initClickListeners() {
        viewBinding.tvLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(getActivity(), LoginActivity.class);
            }
        });
        viewBinding.ivHead.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Profile editing is only reachable while logged in; a tap while logged out does
                // nothing.
                if (!SaveDataManager.getInstance().isLogin()) {
                    return;
                }
                IntentUtil.startActivity(getActivity(), EditActivity.class);
            }
        });
        viewBinding.viewRecharge.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Show tag 3 opens RechargeActivity directly on its subscribe page; the string is
                // passed on as its eventFrom.
                RechargeActivity.start(getActivity(), 3, "account_middle_banner");
            }
        });
        viewBinding.view3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Users with no VIP time left, or any tap made before showUser has set userBean,
                // go to the subscribe page; users with VIP time go to DotActivity, with the tap's
                // source passed as eventFrom.
                if (userBean == null || userBean.getVip_surplus() == 0) {
                    RechargeActivity.start(getActivity(), 3, "points_button");
                } else {
                    Intent intent = new Intent(getActivity(), DotActivity.class);
                    intent.putExtra("eventFrom", "account_points_button");
                    startActivity(intent);
                }
            }
        });
        viewBinding.view1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RechargeActivity.start(getActivity(), 3, "account_middle_banner");
            }
        });
        viewBinding.ivMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(getActivity(), SettingActivity.class);
            }
        });
        viewBinding.viewBgPoints.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Removes the first MyPointsNoticeView found in the frame, then stops, since
                // removing a child shifts the indices of the children after it; the background
                // view is hidden either way.
                for (int i = 0; i < viewBinding.frame.getChildCount(); i++) {
                    if (viewBinding.frame.getChildAt(i) instanceof MyPointsNoticeView) {
                        viewBinding.frame.removeView(viewBinding.frame.getChildAt(i));
                        break;
                    }
                }
                viewBinding.viewBgPoints.setVisibility(View.GONE);
            }
        });
        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initTabs(List<String> titles) {
        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode makes the titles share the navigator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A 40 dp filled line with rounded corners sits behind the selected title, so the
                // indicator works as a highlight block rather than a thin underline.
                indicator.setLineHeight(UIUtil.dip2px(context, 40.0));
                indicator.setRoundRadius(getResources().getDimension(R.dimen.qb_px_20));
                indicator.setColors(Color.parseColor("#EBFFF0"));
                indicator.getPaint().setStyle(Paint.Style.FILL);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
                pagerTitleView.setNormalColor(Color.parseColor("#999999"));
                pagerTitleView.setSelectedColor(Color.parseColor("#5DD57A"));
                pagerTitleView.setTextSize(16);
                pagerTitleView.setText(titles.get(index));
                pagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so each title switches the pager to its own
                        // page.
                        viewBinding.viewPager.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }
        });
        viewBinding.magicIndicator.setNavigator(commonNavigator);
    }

    private void initViewPager() {
        // The adapter is attached to the pager before updateRes fills it with the two fragments.
        // ViewPagerHelper.bind then keeps the indicator in step with pager scrolling and page
        // changes.
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager());
        fragments = new ArrayList<>();
        fragments.add(new WorksFragment());
        fragments.add(new PromptFragment());
        viewBinding.viewPager.setAdapter(adapter);
        adapter.updateRes(fragments);
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager);
        viewBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showUser(UserBean user) {
        // Stored for the points button, which branches on the remaining VIP time.
        userBean = user;
        // Avatar and nickname are replaced only while logged in, and only with non-empty values;
        // otherwise the placeholder or saved nickname set in onResume stays.
        if (SaveDataManager.getInstance().isLogin()) {
            if (!BaseUtil.isNullOrEmpty(user.getImage())) {
                ImageLoader.getInstance().loadUserAvatar(this, viewBinding.ivHead, user.getImage(), getResources().getDimensionPixelOffset(R.dimen.qb_px_40));
            }
        }
        if (SaveDataManager.getInstance().isLogin()) {
            if (!BaseUtil.isNullOrEmpty(user.getNickname())) {
                viewBinding.tvName.setText(user.getNickname());
            }
        }
        viewBinding.tvVipDays.setText(Util.getDaysBySeconds(user.getVip_surplus()));
        // The bonus deductions below start from the full balance, and targetDot keeps that full
        // value as the cap for the animation chain.
        currentDot = user.getDot();
        targetDot = currentDot;
        // Show the balance without the new bonuses first; the animations add them back.
        if (user.getDh_dot() > 0) {
            currentDot = currentDot - user.getDh_dot();
            // Queued and shown with the same text. showAddDot starts it at once if it is the only
            // entry; otherwise it waits for the notice ahead of it.
            dotAnims.add(new MyAddDotAnimBean().setText(getString(R.string.buy_vip_give_d_dot, user.getDh_dot())).setDot(user.getDh_dot()));
            showAddDot(getString(R.string.buy_vip_give_d_dot, user.getDh_dot()));
        }
        if (SaveDataManager.getInstance().contributeDot > 0) {
            currentDot = currentDot - SaveDataManager.getInstance().contributeDot;
            dotAnims.add(new MyAddDotAnimBean().setText(getString(R.string.update_success_dot_increase_d_, SaveDataManager.getInstance().contributeDot)).setDot(SaveDataManager.getInstance().contributeDot));
            showAddDot(getString(R.string.update_success_dot_increase_d_, SaveDataManager.getInstance().contributeDot));
            // Reset after queueing, so the same contribution bonus is not queued again on the next
            // showUser call.
            SaveDataManager.getInstance().contributeDot = 0;
        }
        viewBinding.tvVipPoints.setText(String.valueOf(currentDot));
        // The VIP badge on the avatar shows only while vip_surplus is non-zero.
        if (user.getVip_surplus() == 0) {
            viewBinding.ivHeadVip.setVisibility(View.GONE);
        } else {
            viewBinding.ivHeadVip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWorkList(boolean reset, List<WorkBean> list) {

    }

    /**
     * Keeps the RGB channels and scales only alpha, truncating the result: an opaque colour (alpha
     * 255) with fraction 0.5 gives alpha 127.
     */
    public int withAlpha(int originalColor, float fraction) {
        int red = Color.red(originalColor);
        int green = Color.green(originalColor);
        int blue = Color.blue(originalColor);
        int alpha = (int) (Color.alpha(originalColor) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The spinner is closed at once rather than after the reloads below.
        refreshLayout.finishRefresh();
        int currentItem = viewBinding.viewPager.getCurrentItem();
        // getCurrentItem() can index fragments directly because the adapter shows that same list;
        // only BaseFragment pages have refreshContent.
        if (fragments.get(currentItem) instanceof BaseFragment) {
            ((BaseFragment) fragments.get(currentItem)).refreshContent();
        }
        presenter.getUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseMessageBean<Object> bean) {

    }
}
