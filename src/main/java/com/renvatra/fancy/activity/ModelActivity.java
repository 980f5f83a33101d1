/*
 * Opens a text-to-image screen for one model. start packs the model id and title into the intent;
 * initView reads them back, adds a TxtToImgFragment built with that id to the container and puts
 * the title in the title bar.
 */
package com.renvatra.fancy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ui.binding.ActivityModelBinding;

import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.R;
import com.renvatra.fancy.fragment.TxtToImgFragment;
import com.renvatra.fancy.presenter.ModelPresenter;

import app.view.PlainView;

public class ModelActivity extends AppUIActivity<ActivityModelBinding, PlainView, ModelPresenter> implements PlainView {

    private int modelId;
    private String title;

    /**
     * An empty Bundle is set as the arguments, so the model id reaches the fragment only through
     * its constructor.
     */
    private void addFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        // add, not replace, so each call stacks another fragment in the container; initView calls
        // it once per creation.
        transaction.add(viewBinding.container.getId(), fragment);
        transaction.commit();
    }

    @Override
    protected BasePresenter<PlainView> createPresenter() {
        return new ModelPresenter();
    }

    public static void start(Context context, int id, String title) {
        Intent intent = new Intent(context, ModelActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // A missing id extra falls back to 0, and a missing title to null.
        modelId = getIntent().getIntExtra("id", 0);
        title = getIntent().getStringExtra("title");
        addFragment(new TxtToImgFragment(modelId));
        getTitleBar().setTitle(title);
    }

    @Override
    protected BaseIView getIView() {
        return this;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.title_bar;
    }
}
