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
    private List<String> numbers = new ArrayList<>();

    public NumberedTextAdapter(Context context, List<String> numbers) {
        this.context = context;
        this.numbers = numbers;
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        String content = numbers.get(position);
        // Numbering is one-based: position 0 with "abc" gives "1.abc".
        String number = new StringBuffer().append(position+1).append(".").append(content).toString();
        holder.findText(R.id.tv).setText(number);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context; attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_discord,parent,false);
        return new BaseViewHolder(view);
    }
}
