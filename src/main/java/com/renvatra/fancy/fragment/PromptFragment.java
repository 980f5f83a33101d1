/*
 * Shows the user's purchased prompt styles as a paged list driven by PromptPresenter, which
 * answers through showStyleList with the rows and showStyleCount with the next page number.
 * refreshContent resets to page 1 and asks with false, while the load-more listener asks for the
 * stored page with true. showStyleList either replaces or appends the rows. When the reported page
 * is 0 or less, showStyleCount adds a footer and stops load-more. Each style becomes a PromptItem
 * row whose use button opens TxtActivity with the style's id.
 */
package com.renvatra.fancy.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.keke.lib_glide.ImageLoader;
import com.renvatra.base.adapter.BaseViewHolder;
import com.renvatra.base.adapter.IMultiItem;
import com.renvatra.base.base.BaseFragment;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.R;
import com.renvatra.fancy.activity.TxtActivity;
import com.renvatra.fancy.adapter.EmptyStateAdapter;
import com.renvatra.fancy.bean.UserStyleListItem;
import com.renvatra.fancy.presenter.PromptPresenter;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.LayoutOnlyBinding;
import app.view.UserStyleView;

/**
 * The profile's "my purchased prompts" page: the styles the user bought, page by page. Using one
 * opens it in the text-to-image screen.
 */
public class PromptFragment extends BaseFragment<LayoutOnlyBinding, UserStyleView, PromptPresenter> implements UserStyleView, View.OnClickListener {
    /**
     * The page number the last answer reported; load-more asks for it, the first page is 1.
     */
    private int page = 1;
    /**
     * Created in bindView; refreshContent and both view callbacks use it.
     */
    private EmptyStateAdapter adapter;

    @Override
    protected BaseIView getIView() {
        return this;
    }

    @Override
    protected BasePresenter<UserStyleView> createPresenter() {
        return new PromptPresenter();
    }

    @Override
    protected void bindView() {
        adapter = new EmptyStateAdapter();
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.recyclerView.setAdapter(adapter);
        // The empty view's click goes to onClick, which reloads page 1.
        adapter.setEmptyClickListener(this, getString(R.string.fancy_please_wait));
        adapter.setOnLoadMoreListener(() -> {
            // Drops the footer from an earlier answer before asking. showStyleCount adds it back
            // if this turns out to be the last page.
            adapter.removeAllFoot();
            presenter.getMyPrompt(page, true);
        });
    }

    @Override
    protected void initData() {
        refreshContent();
    }

    @Override
    public void refreshContent() {
        super.refreshContent();
        // Resets paging so a reload always starts from the first page, whatever load-more reached.
        page = 1;
        adapter.removeAllFoot();
        presenter.getMyPrompt(page, false);
    }

    @Override
    public void onClick(View v) {
        refreshContent();
    }

    @Override
    public void showStyleList(boolean isAdd, List<UserStyleListItem> list) {
        // A null list counts as empty: a reload then clears the rows, and an append adds nothing.
        List<IMultiItem> items = new ArrayList<>();
        if (list != null) {
            for (UserStyleListItem item : list) {
                items.add(new PromptItem(item));
            }
        }
        if (isAdd) {
            adapter.addData(items);
        } else {
            adapter.setData(items);
        }
        // Load-more is turned back on after every answer; showStyleCount is what ends it with
        // loadCompleted.
        adapter.openAutoLoadMore(true);
        // Checks everything the adapter holds, not just this answer. An empty page appended after
        // ten rows shows no empty view, but an empty reload does.
        if (adapter.getData().size() == 0) {
            adapter.showRefreshWithMargin(getResources().getDimensionPixelOffset(R.dimen.qb_px_200));
        }
    }

    /**
     * Receives the answer's page number: 0 or less means there is no further page.
     */
    @Override
    public void showStyleCount(int count) {
        // For example, an answer of 3 makes the next load-more request page 3, and 0 ends paging.
        page = count;
        if (page <= 0) {
            adapter.addFootLayout(R.layout.foot_layout);
            adapter.loadCompleted();
        }
    }

    class PromptItem implements IMultiItem {
        private final UserStyleListItem bean;

        PromptItem(UserStyleListItem bean) {
            this.bean = bean;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_start_paint_recommend;
        }

        @Override
        public int getSpanSize() {
            return 0;
        }

        @Override
        public void convert(BaseViewHolder holder, int position) {
            ImageLoader.getInstance().loadImageRounded(getContext(), holder.findImage(R.id.iv), bean.getImg(), getResources().getDimensionPixelOffset(R.dimen.qb_px_16));
            holder.setText(R.id.tv_name, bean.getName());
            holder.setText(R.id.tv_content, bean.getPrompt());
            // The tab tag string is passed to TxtActivity as it stands.
            holder.find(R.id.tv_use).setOnClickListener(v -> TxtActivity.launch(getContext(), bean.getId(), "Account_unlock_tab"));
        }
    }
}
