/*
 * Shows a list of strings as numbered lines, each bound into a single TextView of the item layout.
 */
package com.renvatra.fancy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvatra.base.adapter.BaseViewHolder;
import com.renvatra.fancy.R;

import java.util.ArrayList;
import java.util.List;

public class NumberedTextAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private List<String> texts = new ArrayList<>();

    public NumberedTextAdapter(Context context, List<String> texts) {
        this.context = context;
        this.texts = texts;
    }

    @Override
    public int getItemCount() {
        return texts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        String content = texts.get(position);
        // Numbers start at 1, not at the zero-based position, and there is no space after the dot:
        // position 0 with text "abc" shows "1.abc".
        String numbered = new StringBuffer().append(position+1).append(".").append(content).toString();
        holder.findText(R.id.tv).setText(numbered);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context and does not attach to the parent, leaving that
        // to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_discord,parent,false);
        return new BaseViewHolder(view);
    }
}
