package com.renvatra.fancy.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;

import app.ui.binding.EditViewBinding;

/**
 * One-time guide laid over the text-to-image screen when its prompt panel first opens: a dimmed
 * cover showing where the prompt is written, with its character count. Done, or a tap on the
 * cover, closes it.
 */
public class CoverActivity extends AppUIActivity<EditViewBinding, BaseIView, BasePresenter<BaseIView>> implements BaseIView {

    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        return null;
    }

    @Override
    protected BaseIView getIView() {
        return this;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        viewBinding.completeText.setOnClickListener(v -> finish());
        viewBinding.background.setOnClickListener(v -> finish());
        viewBinding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                viewBinding.numEditingText.setText(String.valueOf(s.length()));
            }
        });
    }

    @Override
    protected void initData() {
        viewBinding.numEditingText.setText(String.valueOf(viewBinding.editText.getText().length()));
    }
}
