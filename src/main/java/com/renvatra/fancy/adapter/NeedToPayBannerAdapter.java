/*
 * Banner adapter that shows one image per URL. Each page inflates a layout holding a single
 * ImageView, and the image loader fills it from the URL the banner passes to onBindView.
 */
package com.renvatra.fancy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.keke.lib_glide.ImageLoader;
import com.renvatra.fancy.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NeedToPayBannerAdapter extends BannerAdapter<String, NeedToPayBannerAdapter.ImageViewHolder> {
    private Context context;
    List<String> imageUrls = new ArrayList<>();

    public NeedToPayBannerAdapter(Context context, List<String> imageUrls) {
        super(imageUrls);
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onBindView(ImageViewHolder holder, String imageUrl, int position, int size) {
        // Loads with the context given to the constructor, not the holder's context, and uses the
        // loader's error-handling variant.
        ImageLoader.getInstance().loadImageWithErrorSimple(context,holder.image,imageUrl);
    }

    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_acg_need_to_pay_banner, parent, false);
        return new ImageViewHolder(view);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv);
        }
    }
}
