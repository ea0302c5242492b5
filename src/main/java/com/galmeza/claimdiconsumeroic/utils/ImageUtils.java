package com.galmeza.claimdiconsumeroic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.support.media.ExifInterface;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows pictures (a URL or a file path) with Glide, and prepares a taken picture for upload:
 * orientation, size, geotag.
 */
public class ImageUtils {
    private static final int JPEG_QUALITY = 90;

    public static void displayImage(Context context, ImageView imageView, String path) {
        Glide.with(context).load(path).into(imageView);
    }

    /**
     * placeholder shows while the picture loads and when it cannot be loaded.
     */
    public static void displayImage(Context context, ImageView imageView, String path, int placeholder) {
        Glide.with(context).load(path)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * The picture cropped to a circle (profile photos).
     */
    public static void displayRoundedImage(Context context, ImageView imageView, String path) {
        Glide.with(context).load(path).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * The clockwise rotation, in degrees, that the file's EXIF orientation asks for; 0 when it
     * has none or cannot be read.
     */
    public static int imageOreintationValidator(String path) {
        try {
            return new ExifInterface(path).getRotationDegrees();
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Scales the picture down to at most maxWidth by maxHeight (0: no limit on that side), keeping
     * its proportions, turns it upright by orientation degrees, and writes it back to the same path
     * as a JPEG. Returns the new picture, or null when the file is no readable picture.
     */
    public static Bitmap resizeImageAndSaveFile(String path, int maxWidth, int maxHeight, int orientation) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;

        // Sides as they will stand once turned upright.
        boolean turned = orientation == 90 || orientation == 270;
        int width = turned ? bounds.outHeight : bounds.outWidth;
        int height = turned ? bounds.outWidth : bounds.outHeight;
        float scale = 1f;
        if (maxWidth > 0 && width > maxWidth) scale = Math.min(scale, (float) maxWidth / width);
        if (maxHeight > 0 && height > maxHeight) scale = Math.min(scale, (float) maxHeight / height);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= bounds.outWidth * scale
                && bounds.outHeight / (options.inSampleSize * 2) >= bounds.outHeight * scale) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) return null;

        Matrix matrix = new Matrix();
        float rest = (bounds.outWidth * scale) / decoded.getWidth();
        if (rest < 1f) matrix.postScale(rest, rest);
        if (orientation != 0) matrix.postRotate(orientation);
        Bitmap bitmap = matrix.isIdentity() ? decoded
                : Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);

        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            return null;
        }
        return bitmap;
    }

    /**
     * Writes the coordinates into the file's EXIF GPS tags; a file that cannot be read is left as
     * it is.
     */
    public static void geoTagImage(String path, double latitude, double longitude) {
        try {
            ExifInterface exif = new ExifInterface(path);
            exif.setLatLong(latitude, longitude);
            exif.saveAttributes();
        } catch (IOException | IllegalArgumentException e) {
            Logger.logInfo("geoTagImage: " + e.getMessage());
        }
    }
}
