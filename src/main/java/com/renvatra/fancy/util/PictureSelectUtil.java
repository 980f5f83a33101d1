package com.renvatra.fancy.util;

import android.app.Activity;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.renvatra.base.util.BaseUtil;

import java.util.ArrayList;

import listener.GalleryCallback;

/**
 * Picks one picture from the gallery and uploads it with ImageUtil.
 */
public class PictureSelectUtil {

    /**
     * The callback hears onUploadStart when the upload starts and onPicked with the picture's URL
     * once it is uploaded, both on the main thread. Closing the gallery without a pick or a failed
     * upload reports nothing.
     */
    public static void openGallery(Activity activity, GalleryCallback callback) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (!BaseUtil.hasList(result)) {
                            return;
                        }
                        callback.onUploadStart();
                        ImageUtil.getInstance().putImages(result, new ImageUtil.UpImageListener() {
                            @Override
                            public void onSuccess(String url) {
                                activity.runOnUiThread(() -> callback.onPicked(url));
                            }

                            @Override
                            public void onFail(String code, String message) {
                            }

                            @Override
                            public void onProgress(int progress) {
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
