/*
 * Keeps the chosen star count in starRating and redraws all five star images on each tap; the
 * confirm button acts on that count. Every dismissal, whether by confirm or any other way, stores
 * false under the preference key sp_is_show_five_star_dialog. It uses neither a presenter nor a
 * view interface.
 */
package com.renvatra.fancy.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.binding.DialogFiveBinding;

import com.hjq.toast.Toaster;
import com.renvatra.base.base.BaseDialog;
import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.util.SharedPreferenceUtil;
import com.renvatra.fancy.R;

/**
 * Five-star rating dialog. Only a rating of 5 opens this package's store page. Any other rating,
 * including none, calls Toaster.show with a thank-you text. Every path then dismisses.
 */
public class RatingDialog extends BaseDialog<DialogFiveBinding, BaseIView, BasePresenter<BaseIView>> {
    /**
     * 0 until a star is tapped. The star handlers set it to 1 through 5, and only the confirm
     * button reads it.
     */
    private int starRating;

    public RatingDialog() {
        setGravity(Gravity.CENTER);
    }

    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        return null;
    }

    @Override
    protected BaseIView getIView() {
        // Neither a presenter nor a view interface is needed here.
        return null;
    }

    @Override
    public int getWidth() {
        return getResources().getDimensionPixelOffset(R.dimen.qb_px_311);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindView() {
        bindStarListeners();
    }

    private void bindStarListeners() {
        viewBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (starRating == 5) {
                    // The market: scheme asks an installed store app to show this package's page.
                    Uri uri = Uri.parse("market://details?id=com.renvatra.fancy");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // resolveActivity returns null when no app handles the URI. In that case
                    // nothing opens and, unlike the lower-rating branch, no toast shows, but the
                    // dialog still closes.
                    if (getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivity(intent);
                    }
                } else {
                    Toaster.show("Thank you");
                }
                // Closing here triggers onDismiss, so the preference is written after every
                // confirm.
                dismiss();
            }
        });
        viewBinding.ivStar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each star handler sets the rating to its own index N, shows stars 1 through N
                // checked and shows the rest unchecked. For example, tapping star 3 after star 5
                // unchecks stars 4 and 5.
                starRating = 1;
                viewBinding.ivStar1.setImageResource(R.mipmap.img_comment_star_checked);
                viewBinding.ivStar2.setImageResource(R.mipmap.img_comment_star_unchecked);
                viewBinding.ivStar3.setImageResource(R.mipmap.img_comment_star_unchecked);
                viewBinding.ivStar4.setImageResource(R.mipmap.img_comment_star_unchecked);
                viewBinding.ivStar5.setImageResource(R.mipmap.img_comment_star_unchecked);
            }
        });

        viewBinding.ivStar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                starRating = 2;
                viewBinding.ivStar1.setImageResource(R.mipmap.img_comment_star_checked);
                viewBinding.ivStar2.setImageResource(R.mipmap.img_comment_star_checked);
                viewBinding.ivStar3.setImageResource(R.mipmap.img_comment_star_unchecked);
                viewBinding.ivStar4.setImageResource(R.mipmap.img_comment_star_unchecked);
                viewBinding.ivStar5.setImageResource(R.mipmap.img_comment_star_unchecked);
            }
        });
        viewBinding.ivStar3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                starRating = 3;
                viewBinding.ivStar1.setImageResource(R.mipmap.img_comment_star_checked);
                viewBinding.ivStar2.setImageResource(R.mipmap.img_comment_star_checked);
                viewBinding.ivStar3.setImageResource(R.mipmap.img_comment_star_checked);
                viewBinding.ivStar4.setImageResource(R.mipmap.img_comment_star_unchecked);
                viewBinding.ivStar5.setImageResource(R.mipmap.img_comment_star_unchecked);
            }
        });
        viewBinding.ivStar4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                starRating = 4;
                viewBinding.ivStar1.setImageResource(R.mipmap.img_comment_star_checked);
                viewBinding.ivStar2.setImageResource(R.mipmap.img_comment_star_checked);
                viewBinding.ivStar3.setImageResource(R.mipmap.img_comment_star_checked);
                viewBinding.ivStar4.setImageResource(R.mipmap.img_comment_star_checked);
                viewBinding.ivStar5.setImageResource(R.mipmap.img_comment_star_unchecked);
            }
        });
        viewBinding.ivStar5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this value leads to the store branch on confirm.
                starRating = 5;
                viewBinding.ivStar1.setImageResource(R.mipmap.img_comment_star_checked);
                viewBinding.ivStar2.setImageResource(R.mipmap.img_comment_star_checked);
                viewBinding.ivStar3.setImageResource(R.mipmap.img_comment_star_checked);
                viewBinding.ivStar4.setImageResource(R.mipmap.img_comment_star_checked);
                viewBinding.ivStar5.setImageResource(R.mipmap.img_comment_star_checked);
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Written before super.onDismiss on every path that reaches onDismiss. The stored flag is
        // therefore false after the first close, whatever rating was chosen.
        SharedPreferenceUtil.put(getActivity(), "sp_is_show_five_star_dialog", false);
        super.onDismiss(dialog);
    }
}
