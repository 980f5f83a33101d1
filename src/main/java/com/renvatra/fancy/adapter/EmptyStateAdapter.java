/*
 * Adapter that handles only the empty-state view. It binds no list items; instead it fills
 * whichever empty layout is set with custom text and a click handler on the refresh view. Callers
 * set the text and listener through setEmptyClickListener, which also selects the default empty
 * layout. The base adapter then calls bindEmpty, which caches the image and refresh views so that
 * showRefreshWithMargin can change them later.
 */
package com.renvatra.fancy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvatra.base.adapter.BaseMultiAdapter;
import com.renvatra.base.adapter.BaseViewHolder;
import com.renvatra.base.util.BaseUtil;
import com.renvatra.fancy.R;

public class EmptyStateAdapter extends BaseMultiAdapter {
    ImageView emptyImage;
    TextView refreshView;
    private String emptyText;
    private View.OnClickListener emptyClickListener;
    private int emptyMargin;
    public void showRealEmptyLayout(){
        super.setEmptyLayout(R.layout.realy_emple_layout);
    }
    @Override
    public void bind(BaseViewHolder holder, int position) {

    }

    @Override
    public void setEmptyLayout(int emptyId) {
        super.setEmptyLayout(emptyId);
    }

    public void setEmptyText(String empty) {
        emptyText = empty;
    }

    @Override
    protected void bindEmpty(BaseViewHolder holder) {
        super.bindEmpty(holder);
        refreshView =holder.findText(R.id.tv_refresh);
        // With custom text, the refresh view is hidden and the image is pushed down by 100 pixels.
        // Without custom text, the layout keeps its own text and margins.
        if (!BaseUtil.isNullOrEmpty(emptyText)) {
            emptyImage = holder.findImage(R.id.iv);
            TextView emptyTextView = holder.findText(R.id.tv);
            emptyTextView.setText(emptyText);
            refreshView.setVisibility(View.GONE);
            ((ConstraintLayout.LayoutParams)emptyImage.getLayoutParams()).topMargin = 100;
        }
        // The listener is attached only when one has been set, so the two-argument setter is what
        // makes the refresh view clickable.
        if (emptyClickListener!=null){
            refreshView.setOnClickListener(emptyClickListener);
        }
    }

    /**
     * Needs a prior bindEmpty with non-empty text, since that is where refreshView and emptyImage
     * are assigned.
     */
    public void showRefreshWithMargin(int topMargin){
        refreshView.setVisibility(View.VISIBLE);
        ((ConstraintLayout.LayoutParams)emptyImage.getLayoutParams()).topMargin=topMargin;
    }

    public void setEmptyClickListener(String emptyText) {
        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }, emptyText);
    }

    public void setEmptyClickListener(View.OnClickListener listener, String emptyText) {
        emptyClickListener = listener;
        this.emptyText = emptyText;
        setEmptyLayout(R.layout.default_empty);
    }
}
