/*
 * Fills the painting tab once MainRecommendPresenter answers the modelIndex request through
 * showModelPage. That method builds one TxtToImgFragment per model, keyed by the model's id, and
 * adds an ImgToImgFragment as the last page. Both go into a ViewPager2 adapter. A
 * TabLayoutMediator then gives each page a custom tab view, with the model's name and icon or the
 * fixed image-to-image title and icon.
 */
package com.renvatra.fancy.fragment;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;
import com.keke.lib_glide.ImageLoader;
import com.renvatra.base.base.BaseFragment;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.util.IntentUtil;
import com.renvatra.fancy.R;
import com.renvatra.fancy.activity.AllActivity;
import com.renvatra.fancy.adapter.FragmentListAdapter;
import com.renvatra.fancy.bean.ModelBean;
import com.renvatra.fancy.presenter.MainRecommendPresenter;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.FragmentMainRecommendBinding;
import app.ui.binding.TabItemBinding;
import app.view.ModelListPageView;

/**
 * The home screen's painting tab: one page per recommended model with its text-to-image styles,
 * then the image-to-image page. The "all" button lists every model.
 */
public class RecommendFragment extends BaseFragment<FragmentMainRecommendBinding, ModelListPageView, MainRecommendPresenter> implements ModelListPageView {

    @Override
    protected BaseIView getIView() {
        return this;
    }

    @Override
    protected BasePresenter<ModelListPageView> createPresenter() {
        return new MainRecommendPresenter();
    }

    @Override
    protected void bindView() {
        viewBinding.ivAll.setOnClickListener(v -> IntentUtil.startActivity(getActivity(), AllActivity.class));
    }

    @Override
    protected void initData() {
        presenter.modelIndex();
    }

    @Override
    public void showModelPage(List<ModelBean> list) {
        List<Fragment> fragments = new ArrayList<>();
        for (ModelBean model : list) {
            // Each page receives only the model's id; the name and image are used for the tab
            // alone.
            fragments.add(new TxtToImgFragment(model.getId()));
        }
        // This extra page sits at index list.size(), which the tab callback below relies on to
        // tell it apart.
        fragments.add(new ImgToImgFragment());
        viewBinding.viewPager.setAdapter(new FragmentListAdapter(requireActivity(), fragments));
        // The flags are autoRefresh true and smoothScroll false. Without attach() the tabs would
        // never be created or linked to the pager.
        new TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager, true, false, (tab, position) -> {
            TabItemBinding item = TabItemBinding.inflate(getLayoutInflater());
            // With three models, positions 0 to 2 take model names and icons, and position 3 gets
            // the image-to-image tab.
            if (position < list.size()) {
                item.tvTitle.setText(list.get(position).getName());
                ImageLoader.getInstance().loadImageWithErrorSimple(getContext(), item.ivIcon, list.get(position).getImg());
            } else {
                item.tvTitle.setText(R.string.image_to_image);
                item.ivIcon.setImageResource(R.drawable.img_2_img_icon);
            }
            tab.setCustomView(item.getRoot());
        }).attach();
    }
}
