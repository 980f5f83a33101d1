/*
 * Each load goes straight to Glide with fixed options: an ERROR_COLOR placeholder on failure,
 * CenterCrop followed by rounding, or a circle crop. The blur returns a bitmap a quarter of the
 * source's width and height, at least 1 by 1, which the ImageView scales up.
 */
package com.keke.lib_glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Stand-in for the image module com.keke.lib_glide (not served here): the app's image loader,
 * handing every load on to Glide.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    /**
     * Shown in place of a picture that fails to load.
     */
    private static final int ERROR_COLOR = 0xFFF3F6F8;

    /**
     * Receives a loaded bitmap on the main thread.
     */
    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImageWithErrorSimple(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).error(new ColorDrawable(ERROR_COLOR)).into(imageView);
    }

    public void loadBlurredImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).transform(new BlurTransformation()).into(imageView);
    }

    /**
     * Loads the picture as a bitmap; a failed load calls nothing back.
     */
    public void loadBitmap(Context context, String url, final BitmapCallback callback) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onBitmapReady(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public void loadRoundedImageWithType(Context context, ImageView imageView, String url, int radius, CornerTransformation.CornerType cornerType) {
        Glide.with(context).load(url).transform(new CenterCrop(), new CornerTransformation(radius, cornerType)).into(imageView);
    }

    public void loadImageRounded(Context context, ImageView imageView, String url, int radius) {
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    /**
     * Loads a picture cut to a circle (an avatar).
     */
    public void loadImageTransformed(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).circleCrop().into(imageView);
    }

    public void loadUserAvatar(Context context, ImageView imageView, String url, int radius) {
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius))
                .error(new ColorDrawable(ERROR_COLOR)).into(imageView);
    }

    public void loadResourceWithError(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).error(new ColorDrawable(ERROR_COLOR)).into(imageView);
    }

    public void loadResourceImage(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * Blurs a picture: scales it down and runs a box blur over it twice in each direction; the
     * view scales it up again.
     */
    private static class BlurTransformation extends BitmapTransformation {
        private static final String ID = "com.keke.lib_glide.ImageLoader.BlurTransformation";
        private static final int SAMPLING = 4;
        private static final int RADIUS = 6;

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // A 400 by 300 source gives a 100 by 75 working bitmap; each blurRows call writes its
            // output turned, so the pair inside the loop leaves pixels in row order again after
            // each round.
            int width = Math.max(1, toTransform.getWidth() / SAMPLING);
            int height = Math.max(1, toTransform.getHeight() / SAMPLING);
            Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
            int[] pixels = new int[width * height];
            int[] turned = new int[width * height];
            small.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int i = 0; i < 2; i++) {
                blurRows(pixels, turned, width, height);
                blurRows(turned, pixels, height, width);
            }
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, width, 0, 0, width, height);
            return result;
        }

        /**
         * Averages each pixel of every row over its neighbours within RADIUS and writes the rows
         * out as columns (so a second call blurs the other direction and turns the picture back).
         */
        private static void blurRows(int[] in, int[] out, int width, int height) {
            int window = 2 * RADIUS + 1;
            for (int y = 0; y < height; y++) {
                int row = y * width;
                int a = 0, r = 0, g = 0, b = 0;
                for (int i = -RADIUS; i <= RADIUS; i++) {
                    // Indices are clamped to the row, so an edge pixel counts several times in the
                    // 13-pixel window; after that the sums only drop the pixel leaving and add the
                    // one entering.
                    int p = in[row + Math.min(Math.max(i, 0), width - 1)];
                    a += p >>> 24; r += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
                }
                for (int x = 0; x < width; x++) {
                    out[x * height + y] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                    int gone = in[row + Math.max(x - RADIUS, 0)];
                    int come = in[row + Math.min(x + RADIUS + 1, width - 1)];
                    a += (come >>> 24) - (gone >>> 24);
                    r += ((come >> 16) & 0xFF) - ((gone >> 16) & 0xFF);
                    g += ((come >> 8) & 0xFF) - ((gone >> 8) & 0xFF);
                    b += (come & 0xFF) - (gone & 0xFF);
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof BlurTransformation;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        }
    }
}
