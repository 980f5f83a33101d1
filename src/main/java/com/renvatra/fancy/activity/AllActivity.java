/*
 * Shows every model in a two-column staggered grid. initView builds the empty-state adapter and
 * the grid, and initData asks AllPresenter for the full list. Results come back through
 * showModelList, which wraps each model that has an image in a ModelItem. Tapping the empty view
 * requests the list again, and tapping a cell opens ModelActivity with that model's id and name.
 */
package com.renvatra.fancy.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.keke.lib_glide.CornerTransformation;
import com.keke.lib_glide.ImageLoader;
import com.renvatra.base.adapter.BaseViewHolder;
import com.renvatra.base.adapter.IMultiItem;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.util.BaseUtil;
import com.renvatra.fancy.R;
import com.renvatra.fancy.adapter.EmptyStateAdapter;
import com.renvatra.fancy.bean.ModelBean;
import com.renvatra.fancy.presenter.AllPresenter;

import binding.ActivityAllBinding;
import app.view.ModelListView;

import java.util.ArrayList;
import java.util.List;

public class AllActivity extends AppUIActivity<ActivityAllBinding, ModelListView, AllPresenter> implements ModelListView, View.OnClickListener {
    /**
     * Holds the grid rows. It is created in initView, so updateList must not run before initView
     * has.
     */
    private EmptyStateAdapter adapter;

    /**
     * Turns one batch of models into rows; isAdd appends them to the current rows, otherwise they
     * replace them.
     */
    private void updateList(boolean isAdd, List<ModelBean> data) {
        List<IMultiItem> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Models without an image URL are skipped, so a batch of five with two blank images
            // adds three rows.
            if (!BaseUtil.isNullOrEmpty(data.get(i).getImg())) {
                list.add(new ModelItem(data.get(i)));
            }
        }
        if (isAdd) {
            adapter.addData(list);
        } else {
            adapter.setData(list);
        }
        // The load-more state is chosen from the unfiltered batch, not from the rows added above.
        if (!BaseUtil.hasList(data)) {
            adapter.loadCompleted();
        } else {
            adapter.openAutoLoadMore(true);
        }
        // When the adapter holds no rows after the update, the refresh view is shown, pushed down
        // by the qb_px_200 dimension.
        if (adapter.getData().size() == 0) {
            adapter.showRefreshWithMargin(getResources().getDimensionPixelOffset(R.dimen.qb_px_200));
        }
    }

    @Override
    protected BasePresenter<ModelListView> createPresenter() {
        return new AllPresenter();
    }

    @Override
    public void showModelList(List<ModelBean> modelBeans) {
        // Always appends, so each delivered batch lands after the rows already shown.
        updateList(true, modelBeans);
    }

    @Override
    protected void initData() {
        // The response arrives through showModelList.
        presenter.modelAll();
    }

    @Override
    protected void initView() {
        setTitle(R.string.fancy_all_models);
        adapter = new EmptyStateAdapter();
        // Two vertical columns whose cells may differ in height, which the per-item image height
        // set in ModelItem depends on.
        viewBinding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        viewBinding.recyclerView.setAdapter(adapter);
        // This activity is the empty-view listener, so a tap there reaches onClick and issues a
        // new modelAll request.
        adapter.setEmptyClickListener(this, getString(R.string.fancy_please_wait));
        // The cast requires the RecyclerView's parent to be a ConstraintLayout; the margins are
        // written into the existing params object.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewBinding.recyclerView.getLayoutParams();
        layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.qb_px_6);
        layoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.qb_px_6);
        setupEmptyView();
    }

    @Override
    public void onClick(View v) {
        presenter.modelAll();
    }

    private void setupEmptyView() {
    }

    @Override
    protected BaseIView getIView() {
        return this;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.title_bar;
    }

    /**
     * Wraps one model as a grid row inflated from item_all_model and bound in convert.
     */
    class ModelItem implements IMultiItem {
        ModelBean model;

        public ModelBean getModel() {
            return model;
        }

        public ModelItem(ModelBean model) {
            this.model = model;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_all_model;
        }

        @Override
        public int getSpanSize() {
            return 0;
        }

        @Override
        public void convert(BaseViewHolder helper, int position) {
            ImageView iv = helper.findImage(R.id.iv);
            ImageView ivHot = helper.findImage(R.id.iv_hot);
            TextView tvName = helper.findText(R.id.tv_name);
            ImageView ivVip = helper.findImage(R.id.iv_vip);
            TextView tvProOnly = helper.findText(R.id.tv_pro_only);

            tvName.setText(model.getName());
            // Clears any background left from a recycled cell before the new image loads.
            iv.setBackground(null);
            // Only the top corners are rounded, with the qb_px_12 radius.
            ImageLoader.getInstance().loadRoundedImageWithType(AllActivity.this, helper.findImage(R.id.iv), model.getImg(), getResources().getDimensionPixelOffset(R.dimen.qb_px_12), CornerTransformation.CornerType.TOP);
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) helper.findImage(R.id.iv).getLayoutParams();
            // Keep the image's aspect ratio at a fixed width, falling back to a square
            if (model.getHeight() == 0 || model.getWidth() == 0) {
                // A zero width or height falls back to the base qb_px_169 height, which also keeps
                // the division below from using a zero width.
                layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.qb_px_169);
            } else {
                // For example, a model with height 400 and width 200 gets twice the qb_px_169
                // dimension.
                layoutParams.height = (int) (model.getHeight() / model.getWidth() * getResources().getDimensionPixelOffset(R.dimen.qb_px_169));
            }
            // Each branch below sets visibility both ways because a recycled cell may still show a
            // previous model's badges; the pro label appears only when isLifeVipPro is 1.
            if (model.getIsLifeVipPro() == 1) {
                tvProOnly.setVisibility(View.VISIBLE);
            } else {
                tvProOnly.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(model.getHot())) {
                ImageLoader.getInstance().loadImageWithErrorSimple(getActivity(), ivHot, model.getHot());
                ivHot.setVisibility(View.VISIBLE);
            } else {
                ivHot.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(model.getVip())) {
                ImageLoader.getInstance().loadImageWithErrorSimple(getActivity(), ivVip, model.getVip());
                ivVip.setVisibility(View.VISIBLE);
            } else {
                ivVip.setVisibility(View.GONE);
            }
            // The listener is set on every bind, so a tap opens the model currently bound to this
            // cell.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ModelActivity.start(getActivity(), model.getId(), model.getName());
                }
            });
        }
    }
}
