/*
 * Lists the signed-in user's own works in a two-column staggered grid, paging by offset through
 * WorksPresenter. The list is rebuilt when EventBus reports a login or a new painting. A work
 * without a thumbnail is shown as a loading card and triggers a refresh through
 * WorksRefreshHandler after three seconds; showWorkDetail then either fills in the first card or
 * schedules another try. Delete events remove the matching card and its entry in urls. Tapping a
 * finished card opens ResultActivity, while an NSFW card opens a TryProDialog or DiscordDialog,
 * depending on its H5 flag and stored preference URLs.
 */
package com.renvatra.fancy.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.mmin18.widget.RealtimeBlurView;
import com.keke.lib_glide.CornerTransformation;
import com.keke.lib_glide.ImageLoader;
import com.renvatra.base.adapter.BaseViewHolder;
import com.renvatra.base.adapter.IMultiItem;
import com.renvatra.base.adapter.OnLoadMoreListener;
import com.renvatra.base.base.BaseFragment;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.bean.BaseMessageBean;
import com.renvatra.base.constant.MessageConstant;
import com.renvatra.base.util.BaseUtil;
import com.renvatra.base.util.SharedPreferenceUtil;
import com.renvatra.fancy.R;
import com.renvatra.fancy.activity.ResultActivity;
import com.renvatra.fancy.adapter.EmptyStateAdapter;
import com.renvatra.fancy.bean.ImgResultBean;
import com.renvatra.fancy.bean.WorkBean;
import com.renvatra.fancy.dialog.DiscordDialog;
import com.renvatra.fancy.dialog.TryProDialog;
import com.renvatra.fancy.presenter.WorksPresenter;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import app.ui.binding.LayoutOnlyBinding;

import app.view.WorkDetailView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorksFragment extends BaseFragment<LayoutOnlyBinding, WorkDetailView, WorksPresenter> implements WorkDetailView {
    /**
     * Delay before each thumbnail poll, used both when a pending card is bound and when a poll
     * still returns no thumbnail.
     */
    private static final int RETRY_DELAY_MS = 3000;

    /**
     * Download URLs of the loaded works in load order; a WorkItem's index is the position its URL
     * took here.
     */
    private ArrayList<String> urls=new ArrayList<>();
    /**
     * Zero-based page counter; the offset sent is page times pageSize.
     */
    private int page;
    private int pageSize=10;
    private EmptyStateAdapter adapter;
    private WorksRefreshHandler handler;

    @Override
    protected BaseIView getIView() {
        return this;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    private void setupLoadMore() {
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The offset grows by pageSize per load: the first load-more sets page to 1 and
                // asks for 10 items from offset 10, the next from offset 20.
                page++;
                presenter.getMyWorks(page*pageSize,pageSize,true);
            }
        });
    }

    private void addWorks(boolean addMore, List<WorkBean> data) {
        List<IMultiItem> items = new ArrayList<>();

        for (int i=0;i<data.size();i++){
            if(!BaseUtil.isNullOrEmpty(data.get(i).getDown_url())){
                // The index is taken before the add, so it equals the URL's position in urls.
                // Works with no download URL get index 0 and add nothing to urls.
                items.add(new WorkItem(data.get(i),urls.size()));
                urls.add(data.get(i).getDown_url());
            }else {
                items.add(new WorkItem(data.get(i),0));
            }
        }

        if (addMore) {
            adapter.addData(items);
        } else {
            adapter.setData(items);
        }
        // An empty response stops further load-more and a non-empty one keeps it on, so the end of
        // the list is found only by one extra empty request.
        if(!BaseUtil.hasList(data)){
            adapter.loadCompleted();
        }else {
            adapter.openAutoLoadMore(true);
        }
    }

    /**
     * Removes only the first matching entry; if a URL appears twice, the other copies stay.
     */
    private void removeUrl(String work){
        for (int i=0;i<urls.size();i++){
            if(TextUtils.equals(urls.get(i),work)){
                urls.remove(i);
                break;
            }
        }
    }

    /**
     * Asks the presenter for a refresh sized to one page; called from WorksRefreshHandler when a
     * poll fires.
     */
    public void refreshWorks(){
        presenter.getRefresh(pageSize);
    }

    @Override
    public void showWorkList(boolean addMore, List<WorkBean> workBeans) {
        addWorks(addMore,workBeans);
    }

    @Override
    protected void bindView() {
        // Registered here and unregistered in onDestroyView, so events are received only while a
        // view exists.
        EventBus.getDefault().register(this);

        adapter=new EmptyStateAdapter();
        viewBinding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        viewBinding.recyclerView.setAdapter(adapter);

        adapter.setEmptyClickListener(getString(R.string.you_have_no_paint));

        // Side margins are set on the list's existing FrameLayout params, so the list must sit
        // directly in a FrameLayout for this cast to hold.
        FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams) viewBinding.recyclerView.getLayoutParams();
        layoutParams.leftMargin=getResources().getDimensionPixelOffset(R.dimen.qb_px_6);
        layoutParams.rightMargin=getResources().getDimensionPixelOffset(R.dimen.qb_px_6);

        setupLoadMore();
        handler=new WorksRefreshHandler(this);
    }

    @Override
    protected BasePresenter<WorkDetailView> createPresenter() {
        return new WorksPresenter();
    }

    @Override
    protected void initData() {
        // The first load starts at offset 0; page keeps its current value, which is 0 on a new
        // fragment.
        presenter.getMyWorks(0,pageSize,false);
    }

    @Override
    public void showWorkDetail(WorkBean workBean) {
        // Only the first card is updated: the new bean replaces its work, and redrawing position 0
        // switches it from loading to thumbnail. Without a thumbnail the poll is rescheduled, so
        // polling continues until one arrives or the view is destroyed.
        if(!BaseUtil.isNullOrEmpty(workBean.getThumb_url())){
            WorkItem workItem = (WorkItem) adapter.getData(0);
            if (workItem!=null){
                workItem.setWork(workBean);
                adapter.notifyItemChanged(0);
            }
        }else {
            handler.sendEmptyMessageDelayed(1,RETRY_DELAY_MS);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Polls end with the view; the next view's list schedules its own.
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseMessageBean<Object> baseMessageBean) {
        // Code 2 removes a deleted work; code 10 (a painting started) and 7 (a login) reload the
        // first page.
        if(baseMessageBean.getCode()==MessageConstant.DELETE_WORK){
            // Scans for the card whose non-empty id matches the deleted work. It removes that
            // card, redraws the list, drops the URL and stops at the first match.
            for (int i=0;i<adapter.getData().size();i++){
                if(adapter.getData().get(i) instanceof WorkItem){
                    if(!BaseUtil.isNullOrEmpty(((WorkItem)adapter.getData().get(i)).getWork().getId())&&
                            ((WorkItem) adapter.getData().get(i)).getWork().getId().equals(((WorkBean) baseMessageBean.getObj()).getId())){
                        adapter.removeData(adapter.getData().get(i));
                        adapter.notifyDataSetChanged();
                        removeUrl(((WorkBean) baseMessageBean.getObj()).getUrl());
                        return;
                    }
                }
            }
        }else if(baseMessageBean.getCode()==MessageConstant.NEW_TASK_REFRESH||baseMessageBean.getCode()==MessageConstant.LOGIN_SUCCESS){
            refreshContent();
        }
    }

    @Override
    public void refreshContent() {
        // urls and page are reset along with the reload from offset 0, so indexes and offsets
        // start over with the new list.
        super.refreshContent();
        urls.clear();
        page=0;
        presenter.getMyWorks(0,pageSize,false);
    }

    /**
     * Card for one work; its dialogs are created on the first tap and kept with the card for later
     * taps.
     */
    class WorkItem implements IMultiItem{
        WorkBean work;
        TryProDialog h5Dialog;
        DiscordDialog discordDialog;
        /**
         * Position of this work's download URL in urls, or 0 when it has none.
         */
        int index;

        public WorkItem(WorkBean work ,int index) {
            this.work = work;
            this.index=index;
        }

        public WorkBean getWork() {
            return work;
        }

        public void setWork(WorkBean work) {
            this.work = work;
        }

        @Override
        public void convert(BaseViewHolder holder, int position) {
            SVGAImageView imageView= (SVGAImageView) holder.find(R.id.iv_loading);
            ImageView iv = holder.findImage(R.id.iv);
            ImageView ivMask = holder.findImage(R.id.iv_mask);
            ImageView ivHd = holder.findImage(R.id.iv_hd);
            RealtimeBlurView realtimeBlurView = (RealtimeBlurView) holder.find(R.id.rb);
            LinearLayout linearLayout=(LinearLayout) holder.find(R.id.ll);
            TextView tvNsfw=holder.findText(R.id.tv_nsfw);
            TextView tvNsfwBtn=holder.findText(R.id.tv_nsfw_btn);

            // No thumbnail means the work is still being made, so a fixed-height placeholder with
            // a looping loading animation is shown and a poll is queued. Each bind of such a card
            // posts its own message, so rebinding can queue several polls.
            if(BaseUtil.isNullOrEmpty(work.getThumb_url())){
                ivHd.setVisibility(View.GONE);
                ivMask.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.findImage(R.id.iv).getLayoutParams();
                params.height=getResources().getDimensionPixelOffset(R.dimen.qb_px_169);
                imageView.setVisibility(View.VISIBLE);
                iv.setImageResource(R.drawable.shape_f3f6f8_8);

                SVGAParser parser = SVGAParser.Companion.shareParser();
                parser.decodeFromAssets("loading.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                        SVGADrawable drawable =new SVGADrawable(videoItem);
                        imageView.setImageDrawable(drawable);
                        imageView.setLoops(-1);
                        imageView.setBackgroundColor(Color.TRANSPARENT);
                        imageView.startAnimation();
                    }

                    @Override
                    public void onError() {
                    }
                },null);
                handler.sendEmptyMessageDelayed(1,RETRY_DELAY_MS);
            }else {
                ivMask.setVisibility(View.VISIBLE);
                // Type "1" gets the text-to-image marker; any other type gets the image-to-image
                // one.
                if(TextUtils.equals(work.getType(),"1")){
                    ivMask.setImageResource(R.drawable.txt_2_img_icon);
                }else {
                    ivMask.setImageResource(R.drawable.img_2_img_icon);
                }
                if(work.getIsHigh()==1){
                    ivHd.setVisibility(View.VISIBLE);
                }else {
                    ivHd.setVisibility(View.GONE);
                }
                iv.setBackground(null);
                imageView.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.findImage(R.id.iv).getLayoutParams();
                // The height keeps the work's aspect ratio against qb_px_169; for example, height
                // 400 and width 200 give twice qb_px_169.
                params.height=(int)(work.getHeight()/work.getWidth()*getResources().getDimensionPixelOffset(R.dimen.qb_px_169));
                ImageLoader.getInstance().loadRoundedImageWithType(getContext(),holder.findImage(R.id.iv), work.getThumb_url(), getResources().getDimensionPixelOffset(R.dimen.qb_px_12), CornerTransformation.CornerType.TOP);
            }

            // NSFW works are covered by a blur and an overlay whose text depends on whether the H5
            // offer is open for this work.
            if("1".equals(work.getNsfw())){
                if(work.isOpenH5()){
                    tvNsfw.setText(getString(R.string.open_h5_show));
                    tvNsfwBtn.setText(getString(R.string.try_it_now));
                }else {
                    tvNsfw.setText(getString(R.string.nsfw_not_show));
                    tvNsfwBtn.setText(getString(R.string.join_discord_bonus));
                }
                realtimeBlurView.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.VISIBLE);
            }else {
                realtimeBlurView.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if("1".equals(work.getNsfw())){
                        // Both dialog paths need a stored discord_url; with none, a tap on an NSFW
                        // card does nothing. The H5 path also needs a stored h5_url before its
                        // dialog is created.
                        String discordUrl = (String) SharedPreferenceUtil.get(getContext(), "discord_url", "");
                        if(!TextUtils.isEmpty(discordUrl)){
                            if(work.isOpenH5()){
                                if (h5Dialog==null){
                                    String h5Url = (String) SharedPreferenceUtil.get(getContext(), "h5_url", "");
                                    if (!TextUtils.isEmpty(h5Url)){
                                        h5Dialog=new TryProDialog(h5Url,"NSFW_Mine_button",true);
                                    }
                                }
                                if (h5Dialog!=null){
                                    h5Dialog.show(getChildFragmentManager());
                                }
                            }else {
                                if (discordDialog==null){
                                    discordDialog=new DiscordDialog(discordUrl,"NSFW_Mine_button");
                                }
                                discordDialog.show(getChildFragmentManager());
                            }
                        }
                    }else {
                        // Cards still loading have no thumbnail and ignore taps; finished cards
                        // pass their id and type to ResultActivity.
                        if(!BaseUtil.isNullOrEmpty(work.getThumb_url())){
                            ImgResultBean image=new ImgResultBean();
                            image.setId(work.getId());
                            image.setType(work.getType());
                            ResultActivity.start(getActivity(),image,"Account_card");
                        }
                    }
                }
            });
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_my_works;
        }

        @Override
        public int getSpanSize() {
            return 0;
        }
    }

    /**
     * Runs on the main looper and holds the fragment weakly, so queued polls neither reach a
     * collected fragment nor keep one alive. Only message 1 is acted on.
     */
    static class WorksRefreshHandler extends Handler{
        WeakReference<WorksFragment> owner;

        WorksRefreshHandler(WorksFragment worksFragment){
            super(Looper.getMainLooper());
            this.owner=new WeakReference<>(worksFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
                if(owner.get()!=null){
                    owner.get().refreshWorks();
                }
            }
        }
    }

    /**
     * Gives every card equal top and bottom spacing and doubles the outer side by position parity.
     * With spacing 6, an even position gets left 12 and right 6, and an odd one gets left 6 and
     * right 12.
     */
    class WorkSpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public WorkSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = spacing;  // 上间距为间距大小
            outRect.bottom = spacing;
            outRect.right = spacing;
            outRect.left = spacing;

            int position = parent.getChildLayoutPosition(view);
            if (position % 2 == 0) {
                // position是偶数，排在左边
                outRect.left = spacing*2;
                outRect.right = spacing;
            } else {
                // position是奇数，排在右边
                outRect.right = spacing*2;
                outRect.left = spacing;
            }
        }
    }
}
