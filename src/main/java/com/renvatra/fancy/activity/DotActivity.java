/*
 * Point-purchase screen. initData reads an event-source tag and an optional HtmlBean from the
 * intent, makes two presenter requests and logs a view event. Results come back through
 * showDotTop, which plays a looping video, and through showPayRules, which fills two price cards
 * and preselects the first. Tapping a card switches selectedRule, confirm logs a click and creates
 * an order, and onPayRuleStart branches on the user's login state.
 */
package com.renvatra.fancy.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.hjq.toast.Toaster;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.util.SaveDataManager;
import com.renvatra.fancy.R;
import com.renvatra.fancy.bean.DotTopBean;
import com.renvatra.fancy.bean.HtmlBean;
import com.renvatra.fancy.bean.PayRuleBean;
import com.renvatra.fancy.dialog.ContactDialog;
import com.renvatra.fancy.presenter.RechargePresenter;
import com.renvatra.fancy.util.EventRsp;
import com.renvatra.fancy.util.VideoCacheSingleton;

import app.ui.binding.ActivityDotBinding;
import app.view.DotTopView;

import java.util.ArrayList;
import java.util.List;

public class DotActivity extends AppUIActivity<ActivityDotBinding, DotTopView, RechargePresenter> implements DotTopView {
    private DataSource.Factory dataSourceFactory;
    private SimpleExoPlayer player;
    private String eventFrom;
    private HtmlBean htmlBean;
    /**
     * Starts empty, so card taps before the rules arrive select nothing; showPayRules replaces the
     * whole list.
     */
    private List<PayRuleBean> rules = new ArrayList<>();
    /**
     * Stays null until the rules arrive or a card is tapped; confirm does nothing while it is
     * null.
     */
    private PayRuleBean selectedRule;

    private void initClicks() {
        viewBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewBinding.ivBg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rule at this index, the earlier selection is kept but the highlight
                // still moves to this card.
                if (rules.size() > 0) {
                    selectedRule = rules.get(0);
                }
                // Highlights card one and resets card two, so only one card looks selected at a
                // time.
                viewBinding.ivBg1.setImageResource(R.drawable.shape_4d5ed575_str_5ed575);
                viewBinding.ivBg2.setImageResource(R.drawable.shape_white_str_b4b7bc);
                viewBinding.ivChoose1.setVisibility(View.VISIBLE);
                viewBinding.ivChoose2.setVisibility(View.GONE);
            }
        });
        viewBinding.ivBg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Card two maps to index 1; with a single rule, a tap here changes only the
                // highlight.
                if (rules.size() > 1) {
                    selectedRule = rules.get(1);
                }
                viewBinding.ivBg2.setImageResource(R.drawable.shape_4d5ed575_str_5ed575);
                viewBinding.ivBg1.setImageResource(R.drawable.shape_white_str_b4b7bc);
                viewBinding.ivChoose2.setVisibility(View.VISIBLE);
                viewBinding.ivChoose1.setVisibility(View.GONE);
            }
        });
        viewBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedRule == null) {
                    return;
                }
                EventRsp.PointBuyButtonClicked(eventFrom, selectedRule.getId());
                // Passes the selected rule, the fixed argument "3", and the HtmlBean's user id, or
                // null when the screen was opened without one.
                presenter.createOrder(selectedRule, "3", htmlBean == null ? null : htmlBean.getUserid());
            }
        });
    }

    /**
     * Builds a new player on each call and keeps only the latest in player, which onDestroy
     * releases.
     */
    private void playVideo(String url) {
        AdaptiveTrackSelection.Factory adaptiveTrackSelection = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector =
                new DefaultTrackSelector(adaptiveTrackSelection);
        player = new SimpleExoPlayer.Builder(getActivity()).setTrackSelector(trackSelector).build();
        viewBinding.playerView.setUseController(false);
        viewBinding.playerView.requestFocus();
        viewBinding.playerView.setPlayer(player);
        dataSourceFactory = new DefaultDataSourceFactory(getActivity(), Util.getUserAgent(getActivity(), "applicationName"));
        // Wraps the network source in the cache from VideoCacheSingleton, so cached bytes are read
        // instead of fetched again.
        dataSourceFactory = new CacheDataSourceFactory(VideoCacheSingleton.getInstance(getActivity()), dataSourceFactory);
        // REPEAT_MODE_ONE loops the single clip without end.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        Uri uri = Uri.parse(url);
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        player.prepare(mediaSource);
        // Playback starts as soon as the source is prepared, because playWhenReady is true.
        player.setPlayWhenReady(true);
        // 设置音量为 0.8（范围为 0.0 到 1.0）
        player.setVolume(0.8f);
    }

    @Override
    public void showDotTop(DotTopBean dotTopBean) {
        playVideo(dotTopBean.getUrl());
    }

    @Override
    public void showTagList(List<String> tags) {

    }

    @Override
    public void showPayRules(List<PayRuleBean> payRules) {
        // The list is stored at once, but the view updates go through runOnUiThread, which runs
        // them right away on the UI thread and posts them from any other thread.
        rules = payRules;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The first rule becomes the default, so confirm works without a tap; only the
                // first two rules are shown.
                if (payRules.size() > 0) {
                    selectedRule = payRules.get(0);
                    viewBinding.tvPrice1.setText(payRules.get(0).getGoogle_price_native());
                    viewBinding.tvName1.setText(payRules.get(0).getName());
                }
                if (payRules.size() > 1) {
                    viewBinding.tvPrice2.setText(payRules.get(1).getGoogle_price_native());
                    viewBinding.tvName2.setText(payRules.get(1).getName());
                }
            }
        });
    }

    @Override
    public void onPayRuleStart() {
        // A logged-in user gets a success toast, while a guest is sent to LoginActivity with
        // mustLogged set to true.
        if (SaveDataManager.getInstance().isLogin()) {
            Toaster.show(getString(R.string.pay_success));
            // Without an HtmlBean the screen closes; with one, a ContactDialog shows the points
            // from selectedRule's dot value.
            if (htmlBean == null) {
                finish();
            } else {
                ContactDialog contactDialog = new ContactDialog(htmlBean, getString(R.string.points_purchased, selectedRule.getDot()));
                contactDialog.show(getActivity().getSupportFragmentManager());
            }
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("mustLogged", true);
            startActivity(intent);
        }
    }

    @Override
    protected BasePresenter<DotTopView> createPresenter() {
        return new RechargePresenter();
    }

    @Override
    protected void initData() {
        // Both extras are optional; a null htmlBean changes the order's user id and what follows a
        // purchase.
        eventFrom = getIntent().getStringExtra("eventFrom");
        htmlBean = (HtmlBean) getIntent().getSerializableExtra("htmlBean");
        presenter.getNewRecommendList();
        presenter.getDotRules();
        EventRsp.pointBuyViewed(eventFrom);
    }

    @Override
    protected void initView() {
        initClicks();
    }


    @Override
    protected BaseIView getIView() {
        return this;
    }

    @Override
    protected int getTitleBarId() {
        // Zero means no title bar, so AppUIActivity skips the styling and getTitleBar returns
        // null.
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A player exists only after showDotTop has run, which is why it is checked for null.
        if (player != null) {
            player.release();
        }
    }
}
