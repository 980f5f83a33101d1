/*
 * Writes a bitmap as a full-quality JPEG into the shared pictures collection, with the caller
 * picking the method that matches the device's Android version. saveQUp inserts a MediaStore row
 * and writes into its stream. saveBelowQ writes a file directly and then asks the media scanner to
 * index it. In both methods an I/O error is only printed, so the caller gets no result either way.
 */
package com.renvatra.fancy.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves a bitmap as a JPEG named name.jpg into the pictures album.
 */
public class DownloadUtils {

    /**
     * From Android 10 on: through MediaStore, into Pictures.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void saveQUp(Bitmap bitmap, Activity activity, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        ContentResolver resolver = activity.getContentResolver();
        // insert answers null when the row cannot be created, and then nothing is written.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return;
        }
        // try-with-resources closes the stream once compress returns, so the image data is flushed
        // before the method ends.
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Before Android 10: a file in the public pictures folder, then a media scan so the album
     * shows it.
     */
    public static void saveBelowQ(Bitmap bitmap, Activity activity, String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is ignored; it is false when the folder already exists, and the
        // write below proceeds either way.
        dir.mkdirs();
        // An existing file with the same name is truncated and overwritten by FileOutputStream.
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // Returning here skips the media scan, so a failed write is never indexed.
            return;
        }
        // The null callback means no notice arrives when the scan finishes.
        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
    }
}
