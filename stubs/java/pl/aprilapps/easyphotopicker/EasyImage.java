/*
 * Stand-in for the EasyImage library (pl.aprilapps.easyphotopicker), which no registry serves here: the
 * members this app calls. openChooser offers the gallery and the camera in one system chooser;
 * handleActivityResult copies the picked images (or the camera's picture) into <cache>/<folder name> and
 * hands those files to the callback.
 */
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class EasyImage {

    static final int REQUEST_CODE = 0x3E11;

    private final Context context;
    private final String folderName;
    private final boolean allowMultiple;

    private EasyImage(Builder builder) {
        context = builder.context;
        folderName = builder.folderName;
        allowMultiple = builder.allowMultiple;
    }

    public static class Builder {
        private final Context context;
        private String folderName = "EasyImage";
        private boolean allowMultiple;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /** The app always passes false: picks stay in the app's cache, none go to the public gallery. */
        public Builder setCopyImagesToPublicGalleryFolder(boolean copy) {
            // The flag is ignored, so nothing reaches a public folder even when true, unlike
            // EasyImage, which copies picks into the public gallery when asked.
            return this;
        }

        public Builder setFolderName(String folderName) {
            this.folderName = folderName;
            return this;
        }

        public Builder allowMultiple(boolean allowMultiple) {
            this.allowMultiple = allowMultiple;
            return this;
        }

        public EasyImage build() {
            return new EasyImage(this);
        }
    }

    public void openChooser(Activity activity) {
        activity.startActivityForResult(chooserIntent(), REQUEST_CODE);
    }

    public void openChooser(Fragment fragment) {
        fragment.startActivityForResult(chooserIntent(), REQUEST_CODE);
    }

    private Intent chooserIntent() {
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        // Without EXTRA_OUTPUT the camera returns its picture as the "data" bitmap extra.
        return Intent.createChooser(gallery, null)
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
    }

    /** Acts only on the result of openChooser; other request codes are left to the caller. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callback) {
        if (requestCode != REQUEST_CODE) return;
        if (resultCode != Activity.RESULT_OK || data == null) {
            callback.onCanceled(MediaSource.CHOOSER);
            return;
        }
        MediaSource source = data.getData() != null || data.getClipData() != null ? MediaSource.GALLERY : MediaSource.CAMERA_IMAGE;
        try {
            File folder = new File(context.getCacheDir(), folderName);
            folder.mkdirs();
            List<MediaFile> files = new ArrayList<>();
            if (source == MediaSource.CAMERA_IMAGE) {
                // This extra holds only the camera's small thumbnail, so camera pictures come out
                // low-resolution, unlike EasyImage, which has the camera write a full-size file to
                // an output Uri.
                Bitmap picture = (Bitmap) data.getExtras().get("data");
                File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                files.add(new MediaFile(file));
            } else {
                List<Uri> uris = new ArrayList<>();
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
                } else {
                    uris.add(data.getData());
                }
                ContentResolver resolver = activity.getContentResolver();
                for (Uri uri : uris) {
                    String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
                    File file = new File(folder, "IMG_" + System.currentTimeMillis() + "_" + files.size() + "." + (extension == null ? "jpg" : extension));
                    try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                    }
                    files.add(new MediaFile(file));
                }
            }
            callback.onMediaFilesPicked(files.toArray(new MediaFile[0]), source);
        } catch (Exception e) {
            callback.onImagePickerError(e, source);
        }
    }
}
