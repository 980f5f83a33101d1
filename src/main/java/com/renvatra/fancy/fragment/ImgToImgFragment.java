/*
 * Shows a two-column staggered grid of image-to-image entries loaded through ImgToImgPresenter,
 * each with an inline video preview. The presenter's img2img call is issued on first data load, on
 * pull-to-refresh and on a tap of the empty state. Each result arrives in showImg2ImgList, which
 * replaces the adapter's rows. Each row is an ImgToImgItem that builds its own ExoPlayer when its
 * play button is tapped. The fragment-wide playingPosition links the rows, so starting one clip
 * clears the play flag of the row that was playing before and rebinds it.
 */
package com.renvatra.fancy.fragment;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.renvatra.base.adapter.BaseViewHolder;
import com.renvatra.base.adapter.IMultiItem;
import com.renvatra.base.base.BaseFragment;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.util.BaseUtil;
import com.renvatra.fancy.R;
import com.renvatra.fancy.activity.ImgActivity;
import com.renvatra.fancy.adapter.EmptyStateAdapter;
import com.renvatra.fancy.bean.Img2ImgBean;
import com.renvatra.fancy.presenter.ImgToImgPresenter;
import com.renvatra.fancy.util.VideoCacheSingleton;

import app.ui.binding.ImgToImgFragmentBinding;

import app.view.Img2ImgListView;

import com.keke.lib_glide.CornerTransformation;
import com.keke.lib_glide.ImageLoader;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ImgToImgFragment extends BaseFragment<ImgToImgFragmentBinding, Img2ImgListView, ImgToImgPresenter>
        implements Img2ImgListView, OnRefreshListener, View.OnClickListener {
    /**
     * Adapter index of the row whose clip was last started. It is read when a new clip starts and
     * when the list is replaced, and reset to 0 on replacement.
     */
    private int playingPosition;
    /**
     * Created in bindView, so updateList and the item click handlers depend on bindView having run
     * first.
     */
    private EmptyStateAdapter adapter;

    private void setupRefresh() {
        viewBinding.refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Builds rows only from beans whose video is non-empty, so entries without a clip are dropped;
     * for example 5 beans of which 2 lack a video give 3 rows. loadMore appends those rows,
     * otherwise they replace the current ones.
     */
    private void updateList(boolean loadMore, List<Img2ImgBean> im2imgBeanList) {
        List<ImgToImgItem> list = new ArrayList<>();
        for (int i = 0; i < im2imgBeanList.size(); i++) {
            if (!BaseUtil.isNullOrEmpty(im2imgBeanList.get(i).getVideo())) {
                list.add(new ImgToImgItem(im2imgBeanList.get(i)));
            }
        }
        if (loadMore) {
            adapter.addData(list);
        } else {
            // The new list replaces the items, so a clip still playing stops and positions start
            // again from 0.
            ImgToImgItem playing = (ImgToImgItem) adapter.getData(playingPosition);
            if (playing != null && playing.getData().isPlay()) {
                playing.stopPlayback();
            }
            playingPosition = 0;
            adapter.setData(list);
        }

        // The paging decision uses the unfiltered input. An empty result marks loading complete,
        // while a non-empty one re-enables auto load-more even if every bean was dropped for
        // lacking a video.
        if (!BaseUtil.hasList(im2imgBeanList)) {
            adapter.loadCompleted();
        } else {
            adapter.openAutoLoadMore(true);
        }
        // With no rows left after the update, the adapter shows its refresh state offset by the
        // qb_px_200 dimension.
        if (adapter.getData().size() == 0) {
            adapter.showRefreshWithMargin(getResources().getDimensionPixelOffset(R.dimen.qb_px_200));
        }
    }

    /**
     * Only schedules a rebind of that position; convert then redraws the row from its bean's play
     * flag.
     */
    private void refreshItem(int index) {
        adapter.notifyItemChanged(index);
    }

    /**
     * Every delivered result ends the pull-to-refresh animation and goes through updateList as a
     * replacement, not an append.
     */
    @Override
    public void showImg2ImgList(List<Img2ImgBean> im2imgBeanList) {
        viewBinding.refreshLayout.finishRefresh();
        updateList(false, im2imgBeanList);
    }

    @Override
    protected void bindView() {
        adapter = new EmptyStateAdapter();
        // Two columns stacked vertically; row heights vary because convert sizes each cover from
        // the bean's dimensions.
        viewBinding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        viewBinding.recyclerView.setAdapter(adapter);
        // A tap on the empty state reaches onClick below, which requests the list again; the
        // please-wait string is passed along with it.
        adapter.setEmptyClickListener(this, getString(R.string.fancy_please_wait));
        adapter.addFootLayout(R.layout.foot_layout);
        setupRefresh();
    }

    @Override
    protected BasePresenter<Img2ImgListView> createPresenter() {
        return new ImgToImgPresenter();
    }

    /**
     * The first request; onRefresh and the empty-state onClick repeat the same call.
     */
    @Override
    protected void initData() {
        presenter.img2img();
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected BaseIView getIView() {
        return this;
    }

    /**
     * The fragment is registered as a click listener only through setEmptyClickListener in
     * bindView, so this handles empty-state taps.
     */
    @Override
    public void onClick(View v) {
        presenter.img2img();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.img2img();
    }

    /**
     * One grid row wrapping an Img2ImgBean. convert reassigns the view fields each time it binds,
     * so they refer to the views last bound for this item. player holds the ExoPlayer created by
     * the most recent startPlayback.
     */
    class ImgToImgItem implements IMultiItem {
        ImageView cover, playButton;
        SimpleExoPlayer player;
        ProgressBar loading;
        Img2ImgBean data;
        private DataSource.Factory dataSourceFactory;

        /**
         * Builds a fresh ExoPlayer for this row on every call and attaches it to the given
         * PlayerView with its controls hidden. It then prepares the clip and starts it as soon as
         * it is ready. The listener below switches the row's cover and icons once playback
         * actually begins.
         */
        private void startPlayback(String source, PlayerView playerView) {
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            player = new SimpleExoPlayer.Builder(getContext()).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build();
            playerView.setUseController(false);
            playerView.requestFocus();
            playerView.setPlayer(player);
            //Produces DataSource instances through which media data is loaded.
            dataSourceFactory = new DefaultDataSourceFactory(getContext(),
                    Util.getUserAgent(getContext(), "exoplayer2example"),
                    bandwidthMeter);
            // Wraps the default network factory in a cache factory backed by the shared
            // VideoCacheSingleton cache, so clip data is read through that cache.
            dataSourceFactory = new CacheDataSourceFactory(VideoCacheSingleton.getInstance(getContext()), dataSourceFactory);
            // REPEAT_MODE_ONE loops the single clip until stopPlayback stops it.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            Uri uri = Uri.parse(source);

            // This is the MediaSource representing the media to be played.
            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(uri));
            // Prepare the player with the source.
            player.prepare(videoSource);
            player.setPlayWhenReady(true);
            player.setVolume(3f);
            // Only onIsPlayingChanged adds behavior; every other override just forwards to the
            // interface's default method.
            player.addListener(new Player.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                    Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                    Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                    Player.EventListener.super.onLoadingChanged(isLoading);
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
                }

                @Override
                public void onSeekProcessed() {
                    Player.EventListener.super.onSeekProcessed();
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {
                    Player.EventListener.super.onRepeatModeChanged(repeatMode);
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                    Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
                }


                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    Player.EventListener.super.onPlayerError(error);
                }

                @Override
                public void onPositionDiscontinuity(int reason) {
                    Player.EventListener.super.onPositionDiscontinuity(reason);
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                    Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
                }


                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    Player.EventListener.super.onIsPlayingChanged(isPlaying);
                    // The cover and spinner are hidden only when real playback begins, so the
                    // cover stays up during buffering. Whenever playback pauses or stops the cover
                    // returns, while the play button keeps the pause icon.
                    if (isPlaying) {
                        cover.setVisibility(View.INVISIBLE);
                        playButton.setVisibility(View.VISIBLE);
                        playButton.setImageResource(R.drawable.icon_pause);
                        loading.setVisibility(View.GONE);
                    } else {
                        cover.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        /**
         * The icon and cover are reset even when no player exists. stop is called on a player
         * that is playing or still buffering.
         */
        private void stopPlayback() {
            cover.setVisibility(View.VISIBLE);
            playButton.setImageResource(R.drawable.icon_play);
            if (player != null)
                player.stop();
        }

        public ImgToImgItem(Img2ImgBean data) {
            this.data = data;
        }

        public Img2ImgBean getData() {
            return data;
        }


        /**
         * Binds the bean to the row's views each time the adapter draws this position. It also
         * refreshes the view fields that startPlayback and stopPlayback use.
         */
        @Override
        public void convert(BaseViewHolder helper, int position) {
            cover = helper.findImage(R.id.iv);
            ImageView vipImage = helper.findImage(R.id.iv_vip);
            loading = (ProgressBar) helper.find(R.id.progressBar);

            PlayerView playerView = (PlayerView) helper.find(R.id.player_view);
            playButton = helper.findImage(R.id.iv_play);
            // The VIP badge image is loaded only when the bean carries a non-empty VIP image
            // value.
            if (!TextUtils.isEmpty(data.getVip()))
                ImageLoader.getInstance().loadImageWithErrorSimple(getContext(), vipImage, data.getVip());
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) helper.findImage(R.id.iv).getLayoutParams();
            // A zero height or width would mean dividing by zero, so the cover falls back to the
            // fixed qb_px_169 height.
            if (data.getHeightV() == 0 || data.getWidthV() == 0) {
                layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.qb_px_169);
            } else {
                // Otherwise the height scales with the bean's height-to-width ratio. For example,
                // height 400 and width 200 give a ratio of 2, so the cover is twice the qb_px_169
                // offset tall.
                layoutParams.height = (int) ((data.getHeightV() / data.getWidthV()) * getResources().getDimensionPixelOffset(R.dimen.qb_px_169));
            }
            ImageLoader.getInstance().loadRoundedImageWithType(getContext(), helper.findImage(R.id.iv), data.getVideoImg(), getResources().getDimensionPixelOffset(R.dimen.qb_px_12), CornerTransformation.CornerType.TOP);
            playButton.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
            // The row's look follows the bean's play flag, not the player. A row bound while not
            // flagged is reset through stopPlayback and its player view is hidden; this is how a
            // row cleared by another tap ends its clip.
            if (data.isPlay()) {

                playButton.setImageResource(R.drawable.icon_pause);
                playerView.setVisibility(View.VISIBLE);
            } else {
                stopPlayback();
                playerView.setVisibility(View.GONE);
            }

            // Toggles this row. A playing row stops, clears its flag and hides the player;
            // otherwise the row clears the flag of the row at playingPosition and then starts its
            // own clip.
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.isPlay()) {
                        stopPlayback();
                        data.setPlay(false);
                        playerView.setVisibility(View.GONE);
                    } else {
                        playerView.setVisibility(View.VISIBLE);
                        ImgToImgItem previousItem = (ImgToImgItem) adapter.getData(playingPosition);
                        Img2ImgBean previousBean = previousItem.getData();
                        // refreshItem only schedules the rebind, so by the time convert runs for
                        // that row its flag is already false and it stops that row's player.
                        if (previousBean.isPlay()) {
                            refreshItem(playingPosition);
                            previousBean.setPlay(false);
                        }
                        data.setPlay(true);
                        // position is the index captured when this row was bound; it becomes the
                        // row whose flag the next start will check.
                        playingPosition = position;
                        startPlayback(data.getVideo(), playerView);
                        // The spinner shows and the play button hides until onIsPlayingChanged
                        // reports real playback.
                        loading.setVisibility(View.VISIBLE);
                        playButton.setVisibility(View.GONE);
                    }


                }
            });
            // A tap anywhere else on the row opens ImgActivity with the bean's id and dot values.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImgActivity.start(getContext(), data.getId(), data.getDot());
                }
            });
        }


        @Override
        public int getLayoutRes() {
            // The layout whose ids convert looks up.
            return R.layout.item_img_2_img;
        }

        @Override
        public int getSpanSize() {
            return 0;
        }
    }

}
