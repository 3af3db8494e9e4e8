/*
 * Stand-in for the EasyImage library (pl.aprilapps.easyphotopicker), which no registry serves here: the
 * callback EasyImage.handleActivityResult reports to.
 */
package pl.aprilapps.easyphotopicker;

public interface DefaultCallback {
    void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source);

    void onImagePickerError(Throwable error, MediaSource source);

    void onCanceled(MediaSource source);
}
