/*
 * Stand-in for the Android Image Cropper library (com.theartofdev.edmodo.cropper), which no registry serves
 * here: its crop screen. It shows the picked image and a Crop button, which cuts the largest centred area of
 * the asked aspect ratio, writes it to the cache in the asked format and quality and returns its file Uri.
 * Declared in the manifest.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            source = decode(getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE));
        } catch (IOException e) {
            finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.EXTRA_ERROR, e));
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        image.setImageBitmap(source);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button crop = new Button(this);
        crop.setText("Crop");
        if (getIntent().hasExtra(CropImage.EXTRA_ICON_COLOR))
            crop.setTextColor(getIntent().getIntExtra(CropImage.EXTRA_ICON_COLOR, 0));
        crop.setOnClickListener(v -> crop());
        root.addView(crop, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /** Decodes the image, scaled down by powers of two so that neither side exceeds 2048 pixels. */
    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) options.inSampleSize *= 2;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) throw new IOException("Not an image: " + uri);
            return bitmap;
        }
    }

    private void crop() {
        Intent intent = getIntent();
        int ax = intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 0), ay = intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
        int w = source.getWidth(), h = source.getHeight();
        // The crop is always the largest centred area of the asked ratio, and the user cannot move
        // or resize it, unlike the library's crop window, which the user can drag and resize. For
        // example, a 4000x3000 source with ratio 1:1 gives w = 3000 and x offset 500.
        if (ax > 0 && ay > 0) {
            if ((long) w * ay > (long) h * ax) w = (int) ((long) h * ax / ay);
            else h = (int) ((long) w * ay / ax);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(intent.hasExtra(CropImage.EXTRA_FORMAT)
                ? intent.getStringExtra(CropImage.EXTRA_FORMAT) : Bitmap.CompressFormat.JPEG.name());
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis()
                + (format == Bitmap.CompressFormat.JPEG ? ".jpg" : format == Bitmap.CompressFormat.PNG ? ".png" : ".webp"));
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(format, intent.getIntExtra(CropImage.EXTRA_QUALITY, 90), out);
        } catch (IOException e) {
            finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.EXTRA_ERROR, e));
            return;
        }
        finishWith(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_URI, Uri.fromFile(file)));
    }

    private void finishWith(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }
}
