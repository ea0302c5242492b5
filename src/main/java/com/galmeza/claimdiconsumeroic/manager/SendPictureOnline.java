package com.galmeza.claimdiconsumeroic.manager;

import android.app.Activity;
import android.location.Location;

import com.galmeza.claimdiconsumeroic.common.eventbus.SendingPercentBus;
import com.galmeza.claimdiconsumeroic.entity.TaskPicture;
import com.galmeza.claimdiconsumeroic.interfaces.CallBack;
import com.galmeza.claimdiconsumeroic.realm.database.TaskPictureDB;
import com.galmeza.claimdiconsumeroic.view.CustomProgressDialog;
import com.galmeza.consumerlibrary.Callback;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.model.UploadModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads a task's pictures one after another, sending the percentage done on SendingPercentBus,
 * then runs uploadFinalData. A failed step ends in the callback's onFailure, so the screen can offer
 * a retry; a retry skips the pictures the server already has.
 * The steps: startUpload, syncTaskDetail, then (in a subclass) checkPictureTypeAndCalculateDataToUpload
 * and upload(0).
 */
public class SendPictureOnline {
    protected Activity activity;
    protected String taskId;
    protected Location location;
    protected boolean isShowProgressDialog = true;
    protected List<TaskPicture> mPicturesForUpload = new ArrayList<>();
    protected Callback callBackMessage;
    private List<TaskPicture> picturesToSend = new ArrayList<>();
    private ClaimDiMessage lastMessage;
    private UploadModel uploadModel;
    private TaskPictureDB taskPictureDB;
    private CustomProgressDialog progressDialog;

    public SendPictureOnline(Activity activity) {
        this.activity = activity;
        this.uploadModel = new UploadModel(activity);
        this.taskPictureDB = new TaskPictureDB();
    }

    public void initForUpload(String taskId, Location location, List<TaskPicture> pictures) {
        this.taskId = taskId;
        this.location = location;
        this.mPicturesForUpload = pictures != null ? pictures : new ArrayList<TaskPicture>();
    }

    public void setCallBackUploaded(Callback callback) {
        this.callBackMessage = callback;
    }

    public void startUpload() {
        if (isShowProgressDialog) {
            progressDialog = new CustomProgressDialog(activity);
            progressDialog.show();
        }
        syncTaskDetail(taskId);
    }

    /**
     * Takes the task the pictures belong to. A subclass goes on from here to the upload.
     */
    public void syncTaskDetail(String caseNumber) {
        this.taskId = caseNumber;
    }

    /**
     * Keeps the pictures that can be sent: with a file and a picture type, and not yet uploaded
     * (picture id 0). The percentage is counted over these.
     */
    protected void checkPictureTypeAndCalculateDataToUpload(List<TaskPicture> pictures, CallBack callBack) {
        picturesToSend = new ArrayList<>();
        for (TaskPicture picture : pictures) {
            if (picture.getTaskImage() == null || picture.getTaskImage().getType() == null
                    || picture.getPath() == null || !new File(picture.getPath()).exists()) {
                continue;
            }
            if (picture.getTaskImage().getPictureId() == 0) {
                picturesToSend.add(picture);
            }
        }
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    /**
     * Sends the picture at index, then the next one; after the last, uploadFinalData.
     */
    protected void upload(final int index) {
        if (index >= picturesToSend.size()) {
            uploadFinalData(lastMessage);
            return;
        }
        final TaskPicture picture = picturesToSend.get(index);
        uploadModel.uploadImage(taskId, picture.getTaskImage(), picture.getItemMeta(), new File(picture.getPath())
                , new UploadModel.TaskImageCallback() {
            @Override
            public void onSuccess(long pictureId, ClaimDiMessage message) {
                // The server's id marks the picture as sent, so a retry does not send it again.
                picture.getTaskImage().setPictureId(pictureId);
                taskPictureDB.saveTaskPicture(picture, null);
                lastMessage = message;
                SendingPercentBus.getInstance().send(((index + 1) * 100 / picturesToSend.size()) + "%");
                upload(index + 1);
            }

            @Override
            public void onFailure(ClaimDiMessage error) {
                reUpload(error);
            }
        });
    }

    /**
     * The last step, after every picture is sent. By default it reports success.
     */
    public void uploadFinalData(ClaimDiMessage claimDiMessage) {
        progressDialogEnd();
        if (callBackMessage != null) callBackMessage.onSuccess(claimDiMessage);
    }

    /**
     * Ends this try with the failure; the caller offers to start the upload again.
     */
    protected void reUpload(ClaimDiMessage claimDiMessage) {
        progressDialogEnd();
        if (callBackMessage != null) callBackMessage.onFailure(claimDiMessage);
    }

    protected void progressDialogEnd() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
