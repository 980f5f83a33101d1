/*
 * Feeds a looping ticker of recharge notices. Each row shows a user's avatar, loaded from a
 * resource, and a sentence built from the user's name and a random minute count.
 */
package com.renvatra.fancy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.keke.lib_glide.ImageLoader;
import com.renvatra.base.adapter.BaseViewHolder;
import com.renvatra.base.base.BaseApplication;
import com.renvatra.fancy.R;
import com.renvatra.fancy.bean.RechargeUserBean;

import java.util.ArrayList;
import java.util.List;

public class RechargeUserAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private List<RechargeUserBean> users = new ArrayList<>();

    public RechargeUserAdapter(Context context, List<RechargeUserBean> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The modulo maps the endless position onto the list, so with three users position 7 shows
        // users[1]. The list must hold at least one user, because a size of zero makes the modulo
        // throw.
        RechargeUserBean bean = users.get(position % users.size());
        ImageLoader.getInstance().loadResourceImage(BaseApplication.mInstance,holder.findImage(R.id.iv),bean.getImg());
        // Math.random()*10 lies in [0,10), so after adding 1 and casting to int the minute count
        // runs from 1 to 10. It is drawn again each time a row is rebound.
        holder.setText(R.id.tv,bean.getName()+" 于"+((int)(Math.random()*10+1))+"分钟前开通了永久会员");
    }

    // Effectively endless list; the users repeat in a loop.
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_recharge_user, parent, false);
        return new BaseViewHolder(inflate);
    }
}
