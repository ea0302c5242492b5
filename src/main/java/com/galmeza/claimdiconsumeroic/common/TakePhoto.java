package com.galmeza.claimdiconsumeroic.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.galmeza.claimdiconsumeroic.entity.TaskPicture;
import com.galmeza.claimdiconsumeroic.permission.Permissions;
import com.galmeza.consumerlibrary.internal.Constants;

import java.io.File;

/**
 * Starts the camera for one picture. takePicture names a new temp file in the app's pictures
 * folder and asks the camera, with request 77 on the activity, to write the picture into it
 * through the FileProvider (EXTRA_OUTPUT). When the activity gets RESULT_OK for 77, getTempFile
 * holds the picture. The task picture that the photo belongs to is kept here meanwhile.
 */
public class TakePhoto {
    public static final int REQUEST_CAMERA = 77;

    private final Activity activity;
    private final String taskId;
    private File tempFile;
    private TaskPicture taskPicture;

    public TakePhoto(Activity activity, String taskId) {
        this.activity = activity;
        this.taskId = taskId;
    }

    /**
     * Without the camera permission it is asked for instead, and the user takes the picture again
     * once it is granted.
     */
    public void takePicture() {
        if (!Permissions.checkPermissionsCamera(activity)) {
            return;
        }
        File folder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            folder = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        folder.mkdirs();
        tempFile = new File(folder, (taskId == null ? "" : taskId + "_") + System.currentTimeMillis() + Constants.IMAGE_EXTENSION);
        Uri uri = FileProvider.getUriForFile(activity, Constants.FILE_PROVIDER_AUTHORITY, tempFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public File getTempFile() {
        return tempFile;
    }

    public TaskPicture getTaskPicture() {
        return taskPicture;
    }

    public void setTaskPicture(TaskPicture taskPicture) {
        this.taskPicture = taskPicture;
    }

    /**
     * Lets the media scanner know about the file at path.
     */
    public void galleryAddPic(String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        activity.sendBroadcast(intent);
    }
}
