/*
 * Shows IMultiItem rows in a RecyclerView and uses each row's layout resource as its view type, so
 * onCreateViewHolder inflates the type directly. getItemCount, getItemViewType and
 * onBindViewHolder all read the same state: data, footLayouts, emptyLayout, autoLoadMore and the
 * listener. Every mutator except setOnLoadMoreListener calls notifyDataSetChanged, which keeps
 * these three methods in step.
 */
package com.renvatra.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.renvatra.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over IMultiItem rows, each row's layout being its view type. With no rows it shows the
 * empty layout (when one is set). After the rows come the foot layouts, then, while auto load-more
 * is open and a listener is set, the load-more row: binding it asks the listener for the next page
 * once, until new data, openAutoLoadMore or loadCompleted arrives.
 */
public abstract class BaseMultiAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final List<IMultiItem> data = new ArrayList<>();
    private final List<Integer> footLayouts = new ArrayList<>();
    /**
     * 0 means no empty layout; showsEmpty switches to the empty row only for a nonzero ID.
     */
    private int emptyLayout;
    private boolean autoLoadMore;
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;

    public abstract void bind(BaseViewHolder holder, int position);

    public void setEmptyLayout(int emptyLayout) {
        this.emptyLayout = emptyLayout;
        notifyDataSetChanged();
    }

    protected void bindEmpty(BaseViewHolder holder) {
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setData(List<? extends IMultiItem> list) {
        data.clear();
        data.addAll(list);
        loading = false;
        notifyDataSetChanged();
    }

    public void addData(List<? extends IMultiItem> list) {
        data.addAll(list);
        loading = false;
        notifyDataSetChanged();
    }

    public List<IMultiItem> getData() {
        // Returns the internal list itself, so edits made through it skip notifyDataSetChanged.
        return data;
    }

    public IMultiItem getData(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void removeData(IMultiItem item) {
        data.remove(item);
        notifyDataSetChanged();
    }

    public void openAutoLoadMore(boolean open) {
        autoLoadMore = open;
        loading = false;
        notifyDataSetChanged();
    }

    public void loadCompleted() {
        autoLoadMore = false;
        loading = false;
        notifyDataSetChanged();
    }

    public void addFootLayout(int layoutRes) {
        footLayouts.add(layoutRes);
        notifyDataSetChanged();
    }

    public void removeAllFoot() {
        footLayouts.clear();
        notifyDataSetChanged();
    }

    private boolean showsEmpty() {
        return data.isEmpty() && emptyLayout != 0;
    }

    @Override
    public int getItemCount() {
        if (showsEmpty()) {
            return 1;
        }
        // Example: 10 rows, 2 foot layouts, auto load-more on and a listener set gives 10 + 2 + 1
        // = 13. With no rows and emptyLayout set, the count is 1 whatever else is set.
        return data.size() + footLayouts.size() + (autoLoadMore && onLoadMoreListener != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) {
            return emptyLayout;
        }
        if (position < data.size()) {
            return data.get(position).getLayoutRes();
        }
        int foot = position - data.size();
        // With 10 rows and 2 foots, position 11 gives footLayouts.get(1) and position 12 gives
        // default_loadmore.
        return foot < footLayouts.size() ? footLayouts.get(foot) : R.layout.default_loadmore;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (showsEmpty()) {
            bindEmpty(holder);
        } else if (position < data.size()) {
            data.get(position).convert(holder, position);
            bind(holder, position);
        } else if (position >= data.size() + footLayouts.size() && !loading && onLoadMoreListener != null) {
            loading = true;
            // Setting loading first stops a rebind of this row from calling the listener again.
            // Posting runs onLoadMore after the current bind, so a listener that adds data and
            // notifies does not do so while RecyclerView is laying out.
            holder.itemView.post(onLoadMoreListener::onLoadMore);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        int position = holder.getBindingAdapterPosition();
        // Empty, foot and load-more rows span all columns in a staggered grid. If the holder has
        // no position (-1), only the empty case matches.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams && (showsEmpty() || position >= data.size())) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }
}
