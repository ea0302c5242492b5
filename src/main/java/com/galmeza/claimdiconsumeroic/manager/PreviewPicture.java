/*
 * Captures, previews and stores one task picture at a time. takePhoto records the task, picture,
 * location and image type, then either opens the preview dialog for a picture that already exists
 * or launches the camera. onResultFormCamera must follow a camera run, since it reads back the
 * TakePhoto built there. A newly taken file is saved through SaveImage, which copies it into a
 * private folder, reads its EXIF into itemMeta, resizes and geotags the copy off the main thread,
 * then hands it to saveInfo, which writes the record through TaskPictureDB. The fields hold the
 * state of the current capture, so each new takePhoto or public save call replaces it.
 */
package com.galmeza.claimdiconsumeroic.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.common.TakePhoto;
import com.galmeza.claimdiconsumeroic.entity.DialogButtonPictureStyle;
import com.galmeza.claimdiconsumeroic.entity.TaskPicture;
import com.galmeza.claimdiconsumeroic.interfaces.ISavePictureCallBack;
import com.galmeza.claimdiconsumeroic.realm.database.TaskPictureDB;
import com.galmeza.claimdiconsumeroic.realm.database.masterdata.PictureTypeDB;
import com.galmeza.claimdiconsumeroic.utils.DateUtils;
import com.galmeza.claimdiconsumeroic.utils.ImageUtils;
import com.galmeza.claimdiconsumeroic.view.CreateDialog;
import com.galmeza.claimdiconsumeroic.view.CustomProgressDialog;
import com.galmeza.claimdiconsumeroic.view.DialogTakePicture;
import com.galmeza.consumerlibrary.Callback;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.graph.GraphItemMeta;
import com.galmeza.consumerlibrary.graph.GraphTaskImage;
import com.galmeza.consumerlibrary.graph.GraphTaskProgress;
import com.galmeza.consumerlibrary.graph.GraphWordCommon;
import com.galmeza.consumerlibrary.internal.Constants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PreviewPicture {
    private Activity activity;
    private TakePhoto takePhoto;
    /**
     * When true, a photo coming back from the camera is stored at once; when false it is only
     * passed to callback.
     */
    private boolean isSave = false;
    private String taskId;
    private TaskPicture taskPicture;
    private GraphTaskProgress taskProgress;
    private double latitude;
    private double longitude;
    private TaskImageType imageType;
    /**
     * Only the six-argument takePhoto changes this, so the value carries over to later
     * five-argument calls.
     */
    private boolean isShowDialogEdit = true;
    private TaskPictureDB taskPictureDB;
    private PictureTypeDB pictureTypeDB;
    private DialogTakePicture dialogTaskPicture;
    View.OnClickListener listener;
    PreviewPictureCallback callback;
    GraphWordCommon wordCommon;
    /**
     * Set by onResultFormCamera and cleared at the end of showDialog; while it is true, showDialog
     * reuses the button style from its previous run.
     */
    boolean isBackFromCamera;
    DialogButtonPictureStyle style;
    GraphTaskImage taskImage;
    /**
     * Filled only from SaveImage's constructor. saveInfo attaches whatever it holds, so a save
     * without a new photo reuses the last metadata read, or null if none was read.
     */
    GraphItemMeta itemMeta;

    public MetaDataManager metaDataManager;
    /**
     * Set only by the public save overload, and told whether the database write succeeded or
     * failed.
     */
    Callback saveCallback;
    public PreviewPicture(Activity activity){
        this.activity = activity;
        taskPictureDB = new  TaskPictureDB();
        pictureTypeDB = new PictureTypeDB();
        metaDataManager = new MetaDataManager(activity);
        wordCommon = new GraphWordCommon();
        wordCommon.setLbPopupTryAgain(activity.getString(R.string.txt_alert_t_error));
        wordCommon.setBtnOk(activity.getString(R.string.bt_ok));
    }

    public void takePhoto(String taskId, TaskPicture taskPicture, Location mLocation, TaskImageType imageType, boolean isSave, boolean isShowDialogEdit){
        this.isShowDialogEdit = isShowDialogEdit;
        takePhoto(taskId, taskPicture, mLocation, imageType, isSave);
    }

    public void takePhoto(String taskId, TaskPicture taskPicture, Location mLocation, TaskImageType imageType, boolean isSave) {
        this.taskId = taskId;
        this.taskPicture = taskPicture;
        takePhoto = new TakePhoto(activity, taskId);
        // A null location stores 0.0 for both coordinates, and saveInfo and the geotag step later
        // write these values.
        latitude = mLocation == null ? 0.0 : mLocation.getLatitude();
        longitude = mLocation == null ? 0.0 : mLocation.getLongitude();
        this.imageType = imageType;
        this.isSave = isSave;
        isBackFromCamera = false;
        // A new dialog is built on each call, so any dismiss that follows acts on this one and not
        // on a dialog from an earlier call.
        dialogTaskPicture = new DialogTakePicture(activity);
        // A rejected picture that already has a server id shows its current image with a retake
        // button, unless the dialog was turned off.
        if(checkFlowEdit() && taskPicture.getTaskImage().getPictureId() > 0){
            if(isShowDialogEdit){
                showDialog();
            }else {
                takePhoto.takePicture();
                // The picture is handed to TakePhoto after launching, and onResultFormCamera reads
                // it back from there.
                takePhoto.setTaskPicture(this.taskPicture);
            }
        }else{
            // The local path wins over the server image path; with neither, pathView stays empty
            // and the camera opens.
            String pathView="";
            if(taskPicture.getPath() != null && !taskPicture.getPath().isEmpty()){
                pathView = taskPicture.getPath();
            }else if( taskPicture.getTaskImage() != null){
                pathView = taskPicture.getTaskImage().getPath();
            }
            // Example: a picture reset by onDeleteListener has id 0, so it skips the preview and
            // goes straight to the camera even if its server image path is still set.
            if(taskPicture.getId() != 0L &&  !pathView.isEmpty()){
                if(isShowDialogEdit){
                    showDialog();
                }else {
                    takePhoto.takePicture();
                    takePhoto.setTaskPicture(this.taskPicture);
                }
            }
            else{
                takePhoto.takePicture();
                takePhoto.setTaskPicture(this.taskPicture);
            }
        }
    }

    private void showDialog(){
        taskImage = taskPicture.getTaskImage();
        dialogTaskPicture.setCancelable(false);
        if(taskPicture.getPath() != null && !taskPicture.getPath().isEmpty()){
            dialogTaskPicture.setPictureShow(taskPicture.getPath());
        }else{
            dialogTaskPicture.setPictureShow(taskImage.getPath());
        }
        // A pictureId of 0 means the image has no server id, so the dialog offers a retake on the
        // right and a delete of the local record on the left.
        if(taskImage.getPictureId() == 0){
            style = new DialogButtonPictureStyle();
            style = dialogTaskPicture.setNewTakeAPhoto(style);
            style.rightClicked = onRetakeListener;
            style.bgLeftResId = R.drawable.btn_gray_20;
            style.txtLeft = "ลบ";
            style.icLeftResId = R.drawable.ic_delete;
            style.txtLeftColorResId = R.color.colorWhite;
            style.leftClicked = onDeleteListener;
            dialogTaskPicture.init(style);
        }else if(checkFlowEdit()){
            dialogTaskPicture.setAlert(taskImage.getRejectComment());
            if(!isBackFromCamera){
                style = new DialogButtonPictureStyle();
                style.bgRightResId = R.drawable.btn_red_20;
                style.icRightResId = R.drawable.ic_camera_white;
                style.rightClicked = onRetakeListener;
                style.txtRight = wordCommon.getBtnTakePhotoAgain();
            }
            dialogTaskPicture.init(style);
        }
        dialogTaskPicture.show();
        // Reset after showing, so the next call builds a fresh style.
        isBackFromCamera = false;
    }

    View.OnClickListener onSaveListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Same split as onResultFormCamera: store now, or hand the picture back to callback
            // without saving.
            if(isSave){
                save();
            }else{
                if(callback != null) callback.onCallback(taskPicture);
                dialogTaskPicture.dismiss();
            }
        }
    };



    View.OnClickListener onRetakeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dialogTaskPicture.dismiss();
            // A retake handler given through addPreviewPictureReTake is used once and then
            // cleared, so later retakes open the built-in camera.
            if(listener != null){
                listener.onClick(view);
                listener = null;
            }else {
                takePhoto.takePicture();
                takePhoto.setTaskPicture(taskPicture);
            }
        }
    };

    View.OnClickListener onDeleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            new CreateDialog(activity)
                    .alert2Button(activity.getText(R.string.msg_delete_pic), activity.getText(R.string.bt_cancel), activity.getText(R.string.bt_ok)
                            , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    dialogTaskPicture.dismiss();
                                    // Only a successful delete resets the picture; on failure the
                                    // picture and the callback are left untouched.
                                    taskPictureDB.deleteTaskPicture(TaskPicture.toRealm(taskPicture), new Callback() {
                                        @Override
                                        public void onSuccess(ClaimDiMessage msg) {
                                            // An id of 0 and a null path make the next takePhoto
                                            // go straight to the camera.
                                            taskPicture.setId(0L);
                                            taskPicture.setPath(null);
                                            if(callback != null) callback.onCallback(taskPicture);
                                        }
                                        @Override
                                        public void onFailure(ClaimDiMessage msg) {
                                        }
                                    });
                                }
                            });
        }
    };

    private boolean checkFlowEdit(){
        // True only for an image with a server id that was explicitly rejected; a null approval
        // counts as not rejected. It reads the field taskPicture, not a parameter.
        return taskPicture.getTaskImage().getPictureId() != 0
                && taskPicture.getTaskImage().isApproved() != null
                && taskPicture.getTaskImage().isApproved() == false;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onResultFormCamera(){
        isBackFromCamera = true;
        // The new file is TakePhoto's temp file, so its path becomes the picture path that save
        // checks.
        taskPicture = takePhoto.getTaskPicture();
        taskPicture.setPath(takePhoto.getTempFile().getPath());
        if(isSave){
            save();
        }else {
            if(callback != null) callback.onCallback(taskPicture);
        }
    }

    public void save(String taskId, TaskPicture taskPicture, TaskImageType imageType, GraphTaskProgress taskProgress, Callback saveCallback){
        this.taskId = taskId;
        this.imageType = imageType;
        this.taskPicture = taskPicture;
        this.taskProgress = taskProgress;
        this.saveCallback = saveCallback;
        save();
    }

    private void save(){
        // The text "null" is treated like a missing path, so only a real file path goes through
        // SaveImage.
        if(taskPicture.getPath() != null && !taskPicture.getPath().isEmpty() && !taskPicture.getPath().equals("null")){//save and new take photo
            new SaveImage().execute();
        }
        else{//goto edit and without take photo
            saveInfo(taskPicture);
        }
    }

    private boolean copyFile(File inputPath, File outputPath) throws IOException {
        // When source and target are the same, it returns without opening streams, because opening
        // the output would truncate the file being read.
        if(inputPath.getAbsolutePath().toString().equals(outputPath.getAbsolutePath().toString())){
            return true;
        }
        try (InputStream in = new FileInputStream(inputPath);
             OutputStream out = new FileOutputStream(outputPath)) {
            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of file, which ends the loop; both streams close through
            // try-with-resources even if a write throws.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }

        return true;
    }
    private void saveInfo(TaskPicture taskPicture){
        GraphTaskImage taskImage = taskPicture.getTaskImage() == null ? new GraphTaskImage() : taskPicture.getTaskImage();
        taskImage.setLatitude(latitude);
        taskImage.setLongitude(longitude);
        // A fresh random token and the current time are set on every save, including saves that
        // keep an existing image.
        taskImage.setPicture_token(getUUID());
        taskImage.setPictureDateTaken(DateUtils.getDateTimeNow());
        taskPicture.setTaskImage(taskImage);
        taskPicture.setTaskId(taskId);
        taskPicture.setItemMeta(itemMeta);
        // For an edited resubmission of a rejected image, the parent id points at the image's own
        // id. isEdited is set on the field taskPicture, which in the SaveImage path is the same
        // object captured as picture.
        if(checkFlowEdit() && taskImage.getId() > 0){
            taskImage.setParentId(taskImage.getId());
            this.taskPicture.setIsEdited(true);
        }
        taskPictureDB.saveTaskPicture(taskPicture, new ISavePictureCallBack() {
            @Override
            public void onSuccess(TaskPicture savedPicture) {
                // The temp file is offered to the gallery only after the database write succeeds.
                if(takePhoto != null && takePhoto.getTempFile() != null){
                    takePhoto.galleryAddPic(takePhoto.getTempFile().toString());
                }
                if(PreviewPicture.this.callback != null)  PreviewPicture.this.callback.onCallback(savedPicture);
                if(saveCallback != null) saveCallback.onSuccess( new ClaimDiMessage());
                if(dialogTaskPicture != null && dialogTaskPicture.isShowing()) dialogTaskPicture.dismiss();
            }
            @Override
            public void onFailure(ClaimDiMessage errorMsg) {
                if(saveCallback != null) saveCallback.onFailure(errorMsg);
            }
        });
    }

    private class SaveImage extends AsyncTask<Void, Void, Bitmap> {
        CustomProgressDialog progressDialog;
        /**
         * Captured when the task is built, so a later change to the field does not change which
         * picture this task saves.
         */
        final TaskPicture picture = PreviewPicture.this.taskPicture;
        String pathExternal;
        String pathInternal;
        @RequiresApi(api = Build.VERSION_CODES.N)
        public SaveImage() {
            progressDialog = new CustomProgressDialog(PreviewPicture.this.activity);
            ContextWrapper cw = new ContextWrapper(PreviewPicture.this.activity.getApplicationContext());
            // getDir returns the app-private directory for the image type's folder and creates it
            // if needed; types not matched in getFolderName use an empty name.
            File directory = cw.getDir(getFolderName(), Context.MODE_PRIVATE);
            // Named by seconds since the epoch; a file left there from the same second is deleted
            // first.
            File mypath=new File(directory,System.currentTimeMillis()/1000 + ".jpg");
            if(mypath.exists()) mypath.delete();
            pathExternal = PreviewPicture.this.taskPicture.getPath();
            // Metadata is read from the original file before copying, on the thread that builds
            // the task.
            getMeta( Uri.fromFile( new File(pathExternal)));
            try {
                copyFile( new File(pathExternal), mypath);
            } catch (IOException e) {
                e.printStackTrace();
                // Without a whole copy the resize finds no file and the error path below runs.
                mypath.delete();
            }
            pathInternal = mypath.getPath();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            // get image exif
            int imageOrientation = ImageUtils.imageOreintationValidator(pathInternal);
            // The orientation is read from the private copy before the resize call and passed into
            // it.
            Bitmap bitmap = ImageUtils.resizeImageAndSaveFile(pathInternal, Constants.IMAGE_WIDTH, 0, imageOrientation);

            // The location is written after resizing, using the coordinates from takePhoto or 0.0.
            ImageUtils.geoTagImage(pathInternal, latitude, longitude);
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            progressDialog.dismiss();
            // A null bitmap means the resize failed; the original external file is kept and the
            // alert closes the activity.
            if (bitmap != null) {
                File file = new File(pathExternal);
                if (file.exists()) {
                    // The original is removed only after its copy has been resized, and the record
                    // then points at the private copy.
                    file.delete();
                }
                picture.setPath(pathInternal);
                saveInfo(picture);
            } else {
                CreateDialog dialog = new CreateDialog(activity);
                dialog.alert(wordCommon.getTitlePopupMistake(), wordCommon.getLbPopupTryAgain(), wordCommon.getBtnOk(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        activity.finish();
                    }
                });
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void getMeta(  Uri uri){
        // Null when the stream cannot be opened or read, and saveInfo then attaches null.
        itemMeta = metaDataManager.getMeta(uri);
        Log.d("test_meta", convertObjToString(itemMeta));
    }
    public static String convertObjToString(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object, new TypeToken<Object>() {
        }.getType());
    }

    public static List<String> getTaskImageDriverLicense(){
        List<String> list = new ArrayList<>();
        list.add(TaskImageType.DRIVER_LICENSE_FRONT.getCode());
        list.add(TaskImageType.DRIVER_LICENSE_BACK.getCode());
        return list;
    }

    private String getFolderName(){
        String folderName = "";
        // imageType must be set before SaveImage is built. The driver licence front and back share
        // one folder.
        if(TaskImageType.K4K.getCode().equals(imageType.getCode())){
            folderName = "k4k";
        }else if( getTaskImageDriverLicense().contains(imageType.getCode()) ){
            folderName = "dry_driver_license";
        }
        else if( TaskImageType.DAMAGE.getCode().equals(imageType.getCode()) ){
            folderName = "dry_damage";
        }
        else if( TaskImageType.CAR_REGIS.getCode().equals(imageType.getCode()) ){
            folderName = "dry_car_regis";
        }
        return folderName;
    }

    public void addPreviewPictureCallback(PreviewPictureCallback callback){
        this.callback = callback;
    }

    public void addPreviewPictureReTake(View.OnClickListener listener){
        this.listener = listener;
    }

    public static String getUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Receives the picture after a capture without saving, after a successful save, or after a
     * delete.
     */
    public interface PreviewPictureCallback{
        void onCallback(TaskPicture taskPicture);
    }
}
