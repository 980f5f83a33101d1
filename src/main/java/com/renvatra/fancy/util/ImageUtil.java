package com.renvatra.fancy.util;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.renvatra.base.base.BaseApplication;
import com.renvatra.base.callback.CompleteListener;
import com.renvatra.fancy.api.UserApi;
import com.renvatra.fancy.bean.UpImageBean;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads picked pictures: for each one the server hands out an upload URL and the picture's
 * final URL (UserApi.loadUpImages); the bytes go there with an HTTP PUT and the final URL is
 * reported. Callbacks come on a background thread.
 */
public class ImageUtil {
    private static final ImageUtil INSTANCE = new ImageUtil();
    private final OkHttpClient client = new OkHttpClient();

    public interface UpImageListener {
        void onSuccess(String url);

        void onFail(String code, String message);

        void onProgress(int progress);
    }

    public static ImageUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Uploads the pictures one after another: onSuccess with each URL and onProgress with the
     * share done (0-100); the first failure ends the run with onFail.
     */
    public void putImages(List<LocalMedia> medias, UpImageListener listener) {
        putImage(medias, 0, listener);
    }

    private void putImage(List<LocalMedia> medias, int index, UpImageListener listener) {
        if (index >= medias.size()) {
            return;
        }
        UserApi.loadUpImages(new CompleteListener() {
            @Override
            public void complete(Object val) {
                UpImageBean bean = (UpImageBean) ((List<?>) val).get(0);
                Schedulers.io().scheduleDirect(() -> {
                    try {
                        upload(medias.get(index), bean.getUpload_url());
                    } catch (IOException e) {
                        listener.onFail("", e.getMessage());
                        return;
                    }
                    listener.onSuccess(bean.getImage_url());
                    listener.onProgress((index + 1) * 100 / medias.size());
                    putImage(medias, index + 1, listener);
                });
            }

            @Override
            public void codeError(int code, String err) {
                listener.onFail(String.valueOf(code), err);
            }

            @Override
            public void fail(String err) {
                listener.onFail("", err);
            }
        });
    }

    /**
     * Sends the picture (its compressed copy when there is one) with PUT; any answer but 2xx
     * fails.
     */
    private void upload(LocalMedia media, String uploadUrl) throws IOException {
        String path = media.isCompressed() ? media.getCompressPath() : media.getAvailablePath();
        RequestBody body = RequestBody.create(MediaType.parse(media.getMimeType()), readBytes(BaseApplication.mInstance, path));
        try (Response response = client.newCall(new Request.Builder().url(uploadUrl).put(body).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("upload answered " + response.code());
            }
        }
    }

    private static byte[] readBytes(Context context, String path) throws IOException {
        try (InputStream in = PictureMimeType.isContent(path)
                ? context.getContentResolver().openInputStream(Uri.parse(path))
                : new FileInputStream(path)) {
            if (in == null) {
                throw new IOException("cannot open " + path);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
