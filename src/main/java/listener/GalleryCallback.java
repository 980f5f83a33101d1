package listener;

/**
 * Answers of PictureSelectUtil.openGallery: onUploadStart when the picked picture starts uploading,
 * onPicked with its URL once the upload is done (both on the main thread).
 */
public interface GalleryCallback {
    void onPicked(String url);

    void onUploadStart();
}
