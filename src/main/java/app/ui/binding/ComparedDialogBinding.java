/*
 * Inflates the dialog_compared layout and exposes its close ImageView and ExoPlayer PlayerView as
 * public final fields. Both inflate overloads funnel into bind. bind checks iv_close, then
 * player_view, and constructs the binding only when both are found; otherwise it throws with the
 * first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.renvatra.fancy.R;

/**
 * Binding for R.layout.dialog_compared, with a LinearLayout root that holds a close image and a
 * PlayerView.
 */
public final class ComparedDialogBinding implements ViewBinding {
  @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final PlayerView playerView;

    private ComparedDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
            @NonNull PlayerView playerView) {
        this.root = rootView;
        this.closeImage = closeImage;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ComparedDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComparedDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; parent only supplies LayoutParams, and the manual addView
        // below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_compared, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComparedDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_close;
            // Checked first, so a layout lacking both views reports iv_close.
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.player_view;
            // The view under player_view must be a PlayerView or a subclass. Any other
            // class throws ClassCastException here instead of breaking out.
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout; the cast fails with ClassCastException
            // otherwise.
            return new ComparedDialogBinding((LinearLayout) rootView, closeImage, playerView);
        }
        // getResourceName turns the numeric ID held in id into its package:id/name form. For
        // example, the message ends in id/player_view when only the player is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
