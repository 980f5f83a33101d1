/*
 * Banner adapter for work items. Each page inflates a recommendation card and loads the work's
 * image URL with rounded corners. The holder also looks up name, content and use text views, but
 * onBindView fills only the image.
 */
package com.renvatra.fancy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.keke.lib_glide.ImageLoader;
import com.renvatra.base.callback.CompleteListener;
import com.renvatra.fancy.R;
import com.renvatra.fancy.bean.WorkBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WorkBannerAdapter extends BannerAdapter<WorkBean, WorkBannerAdapter.WorkViewHolder> {
    private Context context;
    List<WorkBean> works = new ArrayList<>();

    public WorkBannerAdapter(Context context, List<WorkBean> works) {
        super(works);
        this.context = context;
        this.works = works;
    }

    @Override
    public void onBindView(WorkViewHolder holder, WorkBean data, int position, int size) {
        // The corner radius comes from the qb_px_16 dimension resource; getDimensionPixelOffset
        // converts it to whole pixels by truncating.
        ImageLoader.getInstance().loadImageRounded(context,holder.image,data.getUrl(),context.getResources().getDimensionPixelOffset(R.dimen.qb_px_16));
    }

    @Override
    public WorkViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_start_paint_recommend, parent, false);
        return new WorkViewHolder(view);
    }

    /**
     * Looks up its views once, when the holder is created, so binding needs no further
     * findViewById calls.
     */
    class WorkViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name,content,use;
        public WorkViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv);
            name= itemView.findViewById(R.id.tv_name);
            content= itemView.findViewById(R.id.tv_content);
            use = itemView.findViewById(R.id.tv_use);
        }
    }

    private CompleteListener listener;
    /**
     * Stores the listener and returns this, so the call can be chained after the constructor.
     */
    public WorkBannerAdapter setCompleteListener(CompleteListener completeListener){
        listener = completeListener;
        return this;
    }
}
