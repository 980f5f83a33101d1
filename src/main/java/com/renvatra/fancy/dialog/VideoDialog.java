/*
 * Plays, on a loop and without playback controls, the video whose address is stored under
 * video_url in shared preferences, in a dialog as wide as the raw screen. initData builds an
 * ExoPlayer that reads through a cache-backed source from VideoCacheSingleton, so bytes already in
 * that cache can be served again from it. The close image dismisses the dialog, and onDestroy
 * releases the player.
 */
package com.renvatra.fancy.dialog;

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

import app.ui.binding.ComparedDialogBinding;

import com.renvatra.base.base.BaseDialog;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.util.SharedPreferenceUtil;
import com.renvatra.fancy.R;
import com.renvatra.fancy.util.VideoCacheSingleton;

import me.jessyan.autosize.utils.ScreenUtils;

public class VideoDialog extends BaseDialog<ComparedDialogBinding, BaseIView, BasePresenter<BaseIView>> implements BaseIView, View.OnClickListener {

    /**
     * Built in initPlayer and released in onDestroy; it stays null if initPlayer never ran.
     */
    private SimpleExoPlayer player;

    /**
     * Ends up as the cache wrapper around the default factory, and the media source is built from
     * it.
     */
    private DataSource.Factory dataSourceFactory;


    private void initPlayer() {
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        //创建默认的TrackSelector
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
        //创建SimpleExoPlayer实例
        player = new SimpleExoPlayer.Builder(
                getActivity()).setTrackSelector(trackSelector).build();
        //设置默认不使用controller
        viewBinding.playerView.setUseController(false);
        viewBinding.playerView.requestFocus();
        viewBinding.playerView.setPlayer(player);
        //构造支持缓存的数据源
        dataSourceFactory = new DefaultDataSourceFactory(getActivity(), Util.getUserAgent(getActivity(), "applicationName"));
        // CacheDataSourceFactory serves what VideoCacheSingleton holds and otherwise reads through
        // the upstream default factory.
        dataSourceFactory = new CacheDataSourceFactory(VideoCacheSingleton.getInstance(getActivity()), dataSourceFactory);

        // REPEAT_MODE_ONE restarts the same item whenever it ends.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);

        //地址
        Uri uri = Uri.parse(SharedPreferenceUtil.getString(getActivity(), "video_url", ""));
        ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        ProgressiveMediaSource mediaSource = mediaSourceFactory.createMediaSource(uri);

        // With playWhenReady set, playback starts on its own once enough is buffered.
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);

    }

    @Override
    protected void bindView() {
        viewBinding.closeImage.setOnClickListener(this);
        
    }


    @Override
    public int getHeight() {
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_440);
    }

    @Override
    protected void initData() {
        // initPlayer uses viewBinding.playerView, so the binding must exist by the time initData
        // runs.
        initPlayer();
    }

    @Override
    public int getWidth() {
        // Index 0 of the raw screen size is its width, so the dialog spans the full physical
        // screen width.
        return ScreenUtils.getRawScreenSize(getContext())[0];
    }

    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected BaseIView getIView() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismissing does not stop the player; release happens only in onDestroy.
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check covers a player that was never built.
        if (player != null) {
            player.release();
        }
    }
}
