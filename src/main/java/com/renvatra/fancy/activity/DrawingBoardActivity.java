/*
 * Runs the text-to-image screen: the user types a prompt, picks a model from a two-row grid that
 * scrolls sideways, picks an orientation and an optional high flag, and then asks the presenter to
 * start a task. initData requests the models and the prepared styles. Presenter results come back
 * through showModelList, showDrawBoards, showNoHighCheck and showModelTask. A generate click opens
 * the one-time compare guide, opens the no-high alert, or sends the request directly. The dialog
 * callbacks onConfirm and onConfirmAlert send the same request with high forced to true.
 * selectedPosition, styleId, layoutMode and highRequested are shared by the click handlers, the
 * dialog callbacks and the presenter results.
 */
package com.renvatra.fancy.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.binding.ActivityDrawingBoardBinding;
import app.view.ModelTaskListView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.toast.Toaster;
import com.keke.lib_glide.ImageLoader;
import com.renvatra.base.adapter.BaseViewHolder;
import com.renvatra.base.adapter.IMultiItem;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.util.BaseUtil;
import com.renvatra.base.util.SaveDataManager;
import com.renvatra.base.util.SharedPreferenceUtil;
import com.renvatra.fancy.R;
import com.renvatra.fancy.adapter.EmptyStateAdapter;
import com.renvatra.fancy.bean.CheckNoHighBean;
import com.renvatra.fancy.bean.DrawBoardPrepareBean;
import com.renvatra.fancy.bean.ModelBean;
import com.renvatra.fancy.bean.ModelTaskBaseBean;
import com.renvatra.fancy.bean.PayRuleBean;
import com.renvatra.fancy.dialog.CompareDialog;
import com.renvatra.fancy.dialog.DiscordInviteDialog;
import com.renvatra.fancy.dialog.KnownDialog;
import com.renvatra.fancy.dialog.NoHighAlertDialog;
import com.renvatra.fancy.dialog.LifetimeOnlyDialog;
import com.renvatra.fancy.dialog.TryProDialog;
import com.renvatra.fancy.dialog.VideoDialog;
import com.renvatra.fancy.dialog.VipUnlockDialog;
import com.renvatra.fancy.presenter.DrawingBoardPresenter;
import com.renvatra.fancy.util.EventRsp;

import listener.DismissListener;
import listener.PayRuleListener;
import listener.PayUnlockListener;
import listener.PointConfirmListener;
import listener.VipUnlockListener;

import java.util.ArrayList;
import java.util.List;

public class DrawingBoardActivity extends AppUIActivity<ActivityDrawingBoardBinding, ModelTaskListView, DrawingBoardPresenter> implements ModelTaskListView, View.OnClickListener, VipUnlockListener, PointConfirmListener, PayRuleListener, PayUnlockListener, DismissListener {

    /**
     * Holds one ModelItem per model that has an image, and selectedPosition indexes into it.
     */
    private EmptyStateAdapter adapter;
    /**
     * Starts at 0, so before any tap isInputReady and the generate click read the first item and
     * rely on its model's own check flag.
     */
    private int selectedPosition;

    private VipUnlockDialog vipDialog;
    private CompareDialog compareDialog;
    /**
     * The id of the last tapped style tab. afterTextChanged resets it to 0 on every prompt edit,
     * so a hand-edited prompt is sent with no style.
     */
    private int styleId;
    /**
     * The last answer from checkNoHighAlert, which is refreshed on each onResume. While it is
     * null, generate skips the no-high alert.
     */
    private CheckNoHighBean checkNoHighInfo;
    private LifetimeOnlyDialog payDialog;
    /**
     * Because this is static, every instance in the process shares it, so the compare guide opens
     * at most once per process rather than once per screen.
     */
    private static boolean showCompareGuide = true;
    private NoHighAlertDialog alertDialog;
    /** The high flag the last task request sent. */
    private boolean highRequested;


    //1-竖排 2-正方形 3-横排
    private int layoutMode = 1;

    /**
     * True only when an item exists at selectedPosition, its model is checked and the trimmed
     * prompt is non-empty. For example, a prompt of "  " trims to "" and gives false.
     * refreshGenerateButton uses it for styling and the generate click uses it for validation.
     */
    private boolean isInputReady() {
        ModelItem item = (ModelItem) adapter.getData(selectedPosition);
        if (item == null) {
            return false;
        }
        ModelBean model = item.getModel();
        return !TextUtils.isEmpty(viewBinding.editText.getText().toString().trim()) && model.isCheck();
    }

    @Override
    protected BasePresenter<ModelTaskListView> createPresenter() {
        return new DrawingBoardPresenter();
    }


    @Override
    protected BaseIView getIView() {
        return this;
    }


    @Override
    protected int getTitleBarId() {
        return R.id.title_bar;
    }

    @Override
    protected void initData() {
        // Both requests go out together. Their results arrive separately through showModelList and
        // showDrawBoards.
        presenter.modelAll();
        presenter.getDrawBoardPrepare();
        EventRsp.BoardPageViewed();
    }

    @Override
    protected void initView() {

        adapter = new EmptyStateAdapter();
        // Two spans with HORIZONTAL orientation lay the models out in two rows that scroll
        // sideways.
        viewBinding.recyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
        viewBinding.recyclerview.setAdapter(adapter);

        viewBinding.inHorizontal.setOnClickListener(this);
        viewBinding.inSquare.setOnClickListener(this);
        viewBinding.inVertical.setOnClickListener(this);
        viewBinding.tvGenerate.setOnClickListener(this);
        viewBinding.tvComparison.setOnClickListener(this);
        viewBinding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw, untrimmed length, so three spaces show as 3.
                viewBinding.tvNum.setText(String.valueOf(viewBinding.editText.getText().toString().length()));
                refreshGenerateButton();
                // This runs after every edit, including the setText in onTabSelected. That is why
                // onTabSelected assigns styleId only after it sets the text.
                styleId = 0;
            }
        });
        // Reads the stored count with a default of 1 and places it between two string resources. A
        // stored 2 gives prefix + "2" + suffix.
        int num = (int) SharedPreferenceUtil.get(this, "high_drawing_dot", 1);
        StringBuffer str = new StringBuffer().append(getString(R.string.fancy_point_high_2)).append(num).append(getString(R.string.fancy_point_high_3));
        viewBinding.tvHighTxt.setText(str.toString());

    }

    @Override
    public void showDrawBoards(List<DrawBoardPrepareBean> prepareBeans) {
        // A null or empty list hides the tab bar and returns before any tab or listener is added.
        if (prepareBeans != null && prepareBeans.size() > 0) {
            viewBinding.tabLayout.setVisibility(View.VISIBLE);
        }else {
            viewBinding.tabLayout.setVisibility(View.GONE);
            return;
        }
        // Each style becomes a custom tab. Passing false adds it unselected, so no tab is selected
        // at first and the prompt keeps whatever the user typed until a tab is tapped.
        for (DrawBoardPrepareBean prepareBean : prepareBeans) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.tab_style_paint_item, null);
            TextView tvTitle = tabView.findViewById(R.id.tv_title);
            tvTitle.setText(prepareBean.getName());

            // 添加tab
            viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setCustomView(tabView), false);
        }
        viewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 在这里处理tab的选中状态
                // 例如改变文本状态
                TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_title);
                tvTitle.setTextColor(getResources().getColor(R.color.white));
                tvTitle.setBackgroundResource(R.drawable.shape_5dd57a_12);
                // Tabs were added in list order, so the tab position is also the index into
                // prepareBeans. The description replaces the prompt.
                viewBinding.editText.setText(prepareBeans.get(tab.getPosition()).getDescribition());
                // This must come after setText, because setText triggers afterTextChanged, which
                // would zero styleId.
                styleId = prepareBeans.get(tab.getPosition()).getId();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 在这里处理tab的未选中状态
                // 例如还原文本状态
                TextView tvTitle =  tab.getCustomView().findViewById(R.id.tv_title);
                // Restores the unselected colors so only the selected tab looks highlighted.
                tvTitle.setTextColor(getResources().getColor(R.color.color_CCCED1));
                tvTitle.setBackgroundResource(R.drawable.shape_str_ccced1);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Changes only the color and background. The button stays clickable, and the click handler
     * checks the input again on its own.
     */
    private void refreshGenerateButton() {
        if (isInputReady()) {
            viewBinding.tvGenerate.setTextColor(getResources().getColor(R.color.white));
            viewBinding.tvGenerate.setBackground(AppCompatResources.getDrawable(this, R.drawable.shape_74d21e_5dd57a_4));
        } else {
            viewBinding.tvGenerate.setTextColor(getResources().getColor(R.color.color_B4B7BC));
            viewBinding.tvGenerate.setBackground(AppCompatResources.getDrawable(this, R.drawable.shape_f2f3f6_4));
        }
    }

    @Override
    public void showModelList(List<ModelBean> list) {
        // Appends rather than replaces, so repeated results add to the grid.
        loadModels(true, list);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK for request code 100, and only when a discord_url is stored. The
        // isOpenH5 extra picks the TryProDialog, which also needs a stored h5_url, or else the
        // DiscordInviteDialog.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            String discordUrl = (String) SharedPreferenceUtil.get(this, "discord_url", "");
            if (!TextUtils.isEmpty(discordUrl)) {
                boolean isOpenH5 = data.getBooleanExtra("isOpenH5", false);
                if (isOpenH5) {
                    String h5url = (String) SharedPreferenceUtil.get(this, "h5_url", "");
                    if (!TextUtils.isEmpty(h5url)) {
                        new TryProDialog(h5url, "Board_Low_button", true)
                                .show(getSupportFragmentManager());
                    }
                } else {
                    new DiscordInviteDialog(discordUrl, "Board_Low_button")
                            .show(getSupportFragmentManager());
                }
            }
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The three orientation cases each mark exactly one option as chosen and store its
            // code in layoutMode, which every task request sends.
            case R.id.in_vertical:
                viewBinding.inVertical.setIsChoose(true);
                viewBinding.inSquare.setIsChoose(false);
                viewBinding.inHorizontal.setIsChoose(false);
                layoutMode = 1;
                break;
            case R.id.in_square:

                viewBinding.inVertical.setIsChoose(false);
                viewBinding.inSquare.setIsChoose(true);
                viewBinding.inHorizontal.setIsChoose(false);
                layoutMode = 2;

                break;
            case R.id.in_horizontal:
                viewBinding.inVertical.setIsChoose(false);
                viewBinding.inSquare.setIsChoose(false);
                viewBinding.inHorizontal.setIsChoose(true);
                layoutMode = 3;
                break;

            case R.id.tv_generate:
                // The empty prompt is checked first so the user sees the prompt message rather
                // than the style message.
                if (TextUtils.isEmpty(viewBinding.editText.getText().toString().trim())) {
                    Toaster.show(getString(R.string.fancy_please_enter_descriptor));
                    return;
                }
                // The prompt is known to be non-empty here, so failing this check means no checked
                // model is at selectedPosition.
                if (!isInputReady()) {
                    Toaster.show(getString(R.string.fancy_select_style));
                    return;
                }
                ModelItem item = (ModelItem) adapter.getData(selectedPosition);
                ModelBean modelBean = item.getModel();
                // On the first generate with the checkbox off, only the compare guide opens and no
                // task starts. onConfirm starts it later with high set to true.
                if (showCompareGuide && !viewBinding.cbPoint.isChecked()) {
                    showCompareGuide = false;
                    compareDialog = new CompareDialog(this, modelBean.getId());
                    compareDialog.show(getSupportFragmentManager());
                    EventRsp.CompareguideWindowViewed();
                } else {
                    // When the server flagged an alert, the NoHighAlertDialog keeps the model id
                    // and the request waits for onConfirmAlert. Otherwise the request goes out now
                    // with the checkbox value.
                    if (checkNoHighInfo != null && checkNoHighInfo.isAlert()) {
                        alertDialog = new NoHighAlertDialog(this);
                        alertDialog.setModelId(modelBean.getId());
                        alertDialog.show(getSupportFragmentManager());
                    } else {
                        showLoading();
                        highRequested = viewBinding.cbPoint.isChecked();
                        presenter.modelTaskModel(modelBean.getId(), viewBinding.editText.getText().toString(), layoutMode, highRequested,styleId);
                    }
                    // Logged for both the alert path and the direct request, but not for the
                    // compare-guide path.
                    EventRsp.BoardLowButtonClicked(modelBean.getId(),styleId);
                }
                break;
            case R.id.tv_comparison:
                EventRsp.CompareButtonClicked("Board_page");
                new VideoDialog().show(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }


    /**
     * One grid row per model. It keeps the check ImageView from its latest bind so setCheckVisible
     * can toggle it without rebinding.
     */
    class ModelItem implements IMultiItem {

        ModelBean model;
        ImageView checkView;

        public ModelItem(ModelBean model) {
            this.model = model;
        }

        public ModelBean getModel() {
            return model;
        }

        public void setCheckVisible(boolean isCheck) {
            if (isCheck) {
                checkView.setVisibility(View.VISIBLE);
            } else {
                checkView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_style_paint;
        }

        @Override
        public int getSpanSize() {
            return 0;
        }

        @Override
        public void convert(BaseViewHolder holder, int position) {


            ImageView iv = holder.findImage(R.id.iv);
            ImageView ivVip = holder.findImage(R.id.iv_vip);
            TextView tvProOnly = holder.findText(R.id.tv_pro_only);
            // setCheckVisible acts on the view captured here, which is replaced each time this
            // item is bound.
            checkView = holder.findImage(R.id.iv_check);
            TextView tvName = holder.findText(R.id.tv_name);
            ImageLoader.getInstance().loadImageWithErrorSimple(DrawingBoardActivity.this, iv, model.getImg());
            tvName.setText(model.getName());
            if (!TextUtils.isEmpty(model.getVip())) {
                ImageLoader.getInstance().loadImageWithErrorSimple(getActivity(), ivVip, model.getVip());
                ivVip.setVisibility(View.VISIBLE);
            } else {
                ivVip.setVisibility(View.GONE);
            }
            if (model.isCheck()) {
                checkView.setVisibility(View.VISIBLE);
            } else {
                checkView.setVisibility(View.GONE);
            }
            // Only the value 1 shows the pro-only label. Any other value hides it.
            if (model.getIsLifeVipPro() == 1) {
                tvProOnly.setVisibility(View.VISIBLE);
            } else {
                tvProOnly.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves the selection: it clears the previous item's check view and model
                    // flag, then marks this one, using the position captured when the row was
                    // bound.
                    ModelItem previous = (ModelItem) adapter.getData(selectedPosition);
                    previous.setCheckVisible(false);
                    ((ModelItem) adapter.getData(selectedPosition)).getModel().setCheck(false);
                    selectedPosition = position;
                    model.setCheck(true);
                    checkView.setVisibility(View.VISIBLE);
                    refreshGenerateButton();
                }
            });

        }
    }

    /**
     * Drops models with an empty img. isAdd picks append or replace. Whether loading completes or
     * auto-load stays open depends on the unfiltered list. For example, three models with one
     * image missing add two rows, and the raw list of three decides the load state.
     */
    private void loadModels(boolean isAdd, List<ModelBean> list) {
        List<IMultiItem> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!BaseUtil.isNullOrEmpty(list.get(i).getImg())) {
                result.add(new ModelItem(list.get(i)));
            }
        }
        if (isAdd) {
            adapter.addData(result);
        } else {
            adapter.setData(result);
        }
        if (!BaseUtil.hasList(list)) {
            adapter.loadCompleted();
        } else {
            adapter.openAutoLoadMore(true);
        }
    }

    /**
     * A non-null alert means no task starts. The checks run in order: lifetime-only, model VIP,
     * free count. If none of the flags is true, nothing is shown. Only the free-count dialog
     * registers this activity as its dismiss listener.
     */
    @Override
    public void showModelTask(ModelTaskBaseBean bean) {
        dismissLoading();
        if (bean.getAlert() != null) {
            if (bean.getAlert().isLifeVipProAlert()) {
                payDialog = new LifetimeOnlyDialog(this, bean.getAlert().getPayRuleData());
                payDialog.show(getSupportFragmentManager());
                ModelItem item = (ModelItem) adapter.getData(selectedPosition);
                EventRsp.LifetimeOnlyWindowViewed("Board_Low_button", item.getModel().getId());
            } else if (bean.getAlert().isModelVipAlert()) {
                vipDialog = new VipUnlockDialog(false, bean.getAlert().getModelNum(), this);
                vipDialog.show(getSupportFragmentManager());
                EventRsp.YearlyVipWindowViewed("Board_Low_button");
            } else if (bean.getAlert().isFreeNumAlert()) {
                vipDialog = new VipUnlockDialog(true, bean.getAlert().getModelNum(), this);
                vipDialog.show(getSupportFragmentManager());
                vipDialog.setDismissListener(this);
                EventRsp.YearlyVipWindowViewed("Board_Low_button");
            }
        } else {
            // The high flag is the one the request sent, which the checkbox need not show.
            bean.setIsHigh(highRequested ? 1 : 0);
            // Hands the bean, with the high flag set, to WaitActivity in TXT2IMG mode along with
            // the source tag.
            WaitActivity.startForResult(this, bean, ResultActivity.TXT2IMG, "Board_Low_button");
        }
    }


    /**
     * Opens recharge with type 3 and then dismisses the most recently created VipUnlockDialog.
     */
    @Override
    public void onRechargeNowClicked() {
        RechargeActivity.start(getActivity(), 3,"Board_Low_button");
        vipDialog.dismiss();

        EventRsp.NowPayButtonClicked("Board_Low_button");
    }

    /**
     * Called after the user accepts the NoHighAlertDialog. It reuses the dialog's stored model id
     * and the current prompt, forces high to true and records that in highRequested for
     * showModelTask.
     */
    @Override
    public void onConfirmAlert() {
        showLoading();
        highRequested = true;
        presenter.modelTaskModel(alertDialog.getModelId(), viewBinding.editText.getText().toString(), layoutMode, true,styleId);
    }

    /**
     * Closes the lifetime dialog and creates an order for the chosen rule with type "3".
     */
    @Override
    public void onUnlock(PayRuleBean payRule) {
        EventRsp.LifetimeOnlyButtonClicked("Board_Low_button");
        payDialog.dismiss();
        presenter.createOrder(payRule, "3");
    }

    @Override
    public void showPayRules(List<PayRuleBean> list) {
    }

    /**
     * Only hides the loading indicator shown before the request.
     */
    @Override
    public void onTaskStart() {
        dismissLoading();

    }

    /**
     * Sends a logged-out user to login with mustLogged set. The payment event for the selected
     * model is logged whether or not the user is logged in.
     */
    @Override
    public void onPayRuleStart() {
        if (!SaveDataManager.getInstance().isLogin()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("mustLogged", true);
            startActivity(intent);
        }
        ModelItem item = (ModelItem) adapter.getData(selectedPosition);
        EventRsp.PaymentResult("Board_Low_button", item.getModel().getId());
    }

    @Override
    public void close() {
        new KnownDialog().show(getSupportFragmentManager());
    }

    /**
     * The isHigh argument is ignored. The request always sends true and uses the model id that the
     * compare dialog was built with.
     */
    @Override
    public void onConfirm(boolean isHigh) {
        EventRsp.detailClicked();
        compareDialog.dismiss();
        highRequested = true;
        presenter.modelTaskModel(compareDialog.getModelId(), viewBinding.editText.getText().toString(), layoutMode, true,styleId);
    }

    /**
     * The stored bean decides the next generate click, and isPay shows or hides the group.
     */
    @Override
    public void showNoHighCheck(CheckNoHighBean data) {
        checkNoHighInfo = data;
        if (data.isPay()) {
            viewBinding.group.setVisibility(View.VISIBLE);
        } else {
            viewBinding.group.setVisibility(View.GONE);
        }
    }

    /**
     * Re-checks on every return to the foreground, so the alert decision follows the latest server
     * state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.checkNoHighAlert();
    }
}
