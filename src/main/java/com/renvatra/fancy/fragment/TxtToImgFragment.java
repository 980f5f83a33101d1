/*
 * Shows a two-column staggered grid of style cards for one style id and opens TxtActivity when a
 * card is tapped. Cards are fetched page by page from TxtToImgPresenter. The first load,
 * pull-to-refresh and a tap on the empty view all reset page to 1 and replace the list. Scrolling
 * to the end asks for the current page and appends to the list. The presenter answers through
 * showTxt2Img, whose returned page number drives the next request and, when not positive, ends
 * paging with a footer.
 */
package com.renvatra.fancy.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.exoplayer2.upstream.DataSource;
import com.keke.lib_glide.CornerTransformation;
import com.keke.lib_glide.ImageLoader;
import com.renvatra.base.adapter.BaseViewHolder;
import com.renvatra.base.adapter.IMultiItem;
import com.renvatra.base.adapter.OnLoadMoreListener;
import com.renvatra.base.base.BaseFragment;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.util.BaseUtil;
import com.renvatra.fancy.R;
import com.renvatra.fancy.activity.TxtActivity;
import com.renvatra.fancy.adapter.EmptyStateAdapter;
import com.renvatra.fancy.bean.Txt2ImgBean;
import com.renvatra.fancy.bean.TxtBean;
import com.renvatra.fancy.presenter.TxtToImgPresenter;

import app.ui.binding.TxtToImgBinding;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.view.Txt2ImgView;

import java.util.ArrayList;
import java.util.List;

public class TxtToImgFragment extends BaseFragment<TxtToImgBinding, Txt2ImgView, TxtToImgPresenter> implements Txt2ImgView, OnRefreshListener, View.OnClickListener {
    /**
     * Next page to request. It starts at 1 and is overwritten by the page number in each response,
     * so load-more sends whatever page the server last returned.
     */
    private int page=1;
    private EmptyStateAdapter adapter;
    /**
     * Sent with every list request; the no-argument constructor leaves it at 0.
     */
    private int styleId;

    public TxtToImgFragment() {
    }

    public TxtToImgFragment(int styleId) {
        this.styleId = styleId;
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
    protected void bindView() {
        adapter=new EmptyStateAdapter();
        viewBinding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        viewBinding.recyclerView.setAdapter(adapter);

        // Passing this makes a tap on the empty view run onClick, which reloads page 1.
        adapter.setEmptyClickListener(this,getString(R.string.fancy_please_wait));
        initListeners();
    }

    private void initListeners(){
        viewBinding.refreshLayout.setOnRefreshListener(this);

        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The footer is cleared before asking for more, so an earlier end-of-list footer
                // does not stay under newly appended cards.
                adapter.removeAllFoot();
                presenter.modelStyleList(styleId,page,true);
            }
        });
    }

    @Override
    protected BasePresenter<Txt2ImgView> createPresenter() {
        return new TxtToImgPresenter();
    }

    @Override
    protected void initData() {
        page=1;
        presenter.modelStyleList(styleId,page,false);
    }

    @Override
    public void onClick(View v) {
        page=1;
        presenter.modelStyleList(styleId,page,false);
    }

    @Override
    public void showTxt2Img(Txt2ImgBean txt2ImgBean,boolean addMore) {
        // Stops the pull-to-refresh spinner for both first-page and appended results.
        viewBinding.refreshLayout.finishRefresh();
        page=txt2ImgBean.getPage();
        // A page of 0 or less marks the end: a footer is added, auto-load is switched off, and the
        // list in that response is not shown.
        if(page>0){
            showResults(addMore,txt2ImgBean.getList());
        }else {
            adapter.addFootLayout(R.layout.foot_layout);
            adapter.loadCompleted();
        }
    }

    private void showResults(boolean addMore,List<TxtBean> data) {
        List<IMultiItem> items = new ArrayList<>();

        // Cards without an image are dropped, so a page whose entries all lack images adds
        // nothing.
        for (int i=0;i<data.size();i++){
            if(!BaseUtil.isNullOrEmpty(data.get(i).getImg())){
                items.add(new TxtCardItem(data.get(i)));
            }
        }

        if (addMore) {
            adapter.addData(items);
        } else {
            adapter.setData(items);
        }
        adapter.openAutoLoadMore(true);
        // Checks the adapter's whole list, not this page, so the empty view with its 200-unit top
        // offset appears only when nothing at all is shown.
        if (adapter.getData().size()==0){
            adapter.showRefreshWithMargin(getResources().getDimensionPixelOffset(R.dimen.qb_px_200));
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page=1;
        presenter.modelStyleList(styleId,page,false);
    }

    class TxtCardItem implements IMultiItem{
        TxtBean bean;
        private DataSource.Factory factory;
        public TxtCardItem(TxtBean bean) {
            this.bean = bean;
        }

        public TxtBean getBean(){
            return bean;
        }

        @Override
        public void convert(BaseViewHolder holder, int position) {
            TextView tvProOnly=holder.findText(R.id.tv_pro_only);

            ImageLoader.getInstance().loadRoundedImageWithType(getContext(), holder.findImage(R.id.iv),
                    bean.getImg(), getResources().getDimensionPixelOffset(R.dimen.qb_px_12), CornerTransformation.CornerType.TOP);

            ConstraintLayout.LayoutParams params  = (ConstraintLayout.LayoutParams) holder.findImage(R.id.iv).getLayoutParams();
            // The height keeps the image's aspect ratio against the qb_px_169 dimension; for
            // example, height 400 and width 200 give twice qb_px_169. A zero side falls back to
            // qb_px_169 alone.
            if(bean.getHeight()!=0&&bean.getWidth()!=0){
                params.height = (int) (bean.getHeight()/ bean.getWidth()*
                        getResources().getDimensionPixelOffset(R.dimen.qb_px_169));
            }else {
                params.height=getResources().getDimensionPixelOffset(R.dimen.qb_px_169);
            }
            // Only the value 1 shows the pro-only label; any other value hides it, which also
            // resets recycled views.
            if (bean.getIsLifeVipPro() == 1){
                tvProOnly.setVisibility(View.VISIBLE);
            }else {
                tvProOnly.setVisibility(View.GONE);
            }
            // The VIP icon loads only when a value is present; with none, the view is left as it
            // was.
            if(!TextUtils.isEmpty(bean.getVip())){
                ImageLoader.getInstance().loadImageWithErrorSimple(getContext(),holder.findImage(R.id.iv_icon_vip),bean.getVip());
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TxtActivity.launch(getContext(),bean.getId(),"Text2Image_card");
                }
            });
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_txt_2_img;
        }

        @Override
        public int getSpanSize() {
            return 0;
        }
    }
}
