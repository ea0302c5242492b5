/*
 * Both sources end in result(). The camera path takes the file TakePhoto named, and the gallery
 * path copies the picked content into a new cache file. Either file is then processed in place
 * before its path goes to the callback. The callback stored by showDialogPhoto links the dialog to
 * the later activity result, so result() does nothing until showDialogPhoto has run.
 */
package com.galmeza.claimdiconsumeroic.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.interfaces.ISelectedPhotoCallBack;
import com.galmeza.claimdiconsumeroic.utils.ImageUtils;
import com.galmeza.consumerlibrary.internal.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user pick a photo: taken with the camera (TakePhoto, request 77) or chosen from the
 * gallery (request 2), both started on the activity. The activity hands the result to result(),
 * which turns the picture upright, scales it to the profile width and gives its file path to the
 * ISelectedPhotoCallBack of showDialogPhoto.
 */
public class GoCamera {
    /**
     * Must differ from TakePhoto.REQUEST_CAMERA and any other code the activity uses, since
     * result() tells the sources apart by request code alone.
     */
    public static final int REQUEST_GALLERY = 2;

    private final Activity activity;
    private final TakePhoto takePhoto;
    private ISelectedPhotoCallBack callBack;

    public GoCamera(Activity activity) {
        this.activity = activity;
        // The profile folder name is passed as TakePhoto's taskId, so camera files are named
        // "<folder>_<millis><extension>".
        takePhoto = new TakePhoto(activity, Constants.FOLDER_IMAGE_PROFILE);
    }

    public void showDialogPhoto(ISelectedPhotoCallBack callBack) {
        this.callBack = callBack;
        CharSequence[] items = {activity.getText(R.string.txt_take_photo), activity.getText(R.string.txt_choose_gallery)};
        new AlertDialog.Builder(activity)
                .setTitle(R.string.txt_choose_photo)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is the first item, take photo; index 1 opens the gallery picker.
                        if (which == 0) {
                            takePhoto.takePicture();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            activity.startActivityForResult(intent, REQUEST_GALLERY);
                        }
                    }
                })
                .setNegativeButton(R.string.bt_cancel, null)
                .show();
    }

    /**
     * A cancelled result, or a gallery pick that cannot be read, hands nothing on.
     */
    public void result(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || callBack == null) return;
        File file = null;
        if (requestCode == TakePhoto.REQUEST_CAMERA) {
            // Null if takePicture never got past the permission check in this instance, and then
            // nothing is handed on.
            file = takePhoto.getTempFile();
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            file = copyToCache(data.getData());
        }
        // TakePhoto only names its file without creating it, so the exists check also drops a
        // camera result that wrote nothing.
        if (file == null || !file.exists()) return;
        String path = file.getPath();
        // Reads the picture's orientation first, then resizes to the profile width with 0 as the
        // height. The callback gets the same path, so it sees the file as ImageUtils left it.
        ImageUtils.resizeImageAndSaveFile(path, Constants.IMAGE_WIDTH_PROFILE, 0, ImageUtils.imageOreintationValidator(path));
        callBack.onSelected(path);
    }

    private File copyToCache(Uri uri) {
        File folder = new File(activity.getCacheDir(), Constants.FOLDER_PROFILE_IMAGE);
        folder.mkdirs();
        File file = new File(folder, System.currentTimeMillis() + Constants.IMAGE_EXTENSION);
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A failed read or write returns null, so result() hands nothing on.
            return null;
        }
        return file;
    }
}
