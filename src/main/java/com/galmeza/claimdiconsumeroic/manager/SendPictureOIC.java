/*
 * Sends task pictures like SendPictureOnline, but without its progress dialog, and finishes by
 * updating the accident status for the task.
 */
package com.galmeza.claimdiconsumeroic.manager;

import android.app.Activity;

import com.galmeza.claimdiconsumeroic.interfaces.CallBack;
import com.galmeza.consumerlibrary.Callback;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.model.CarAccidentModel;

public class SendPictureOIC extends SendPictureOnline {
    private CarAccidentModel carAccidentModel;
    public SendPictureOIC(Activity activity) {
        super(activity);
        carAccidentModel = new CarAccidentModel(activity);
        isShowProgressDialog = false;
    }

    @Override
    public void uploadFinalData(ClaimDiMessage claimDiMessage) {
        // After the last upload the task status is updated; only success reports to
        // callBackMessage, while a failure goes to reUpload with the error.
        carAccidentModel.updateStatusAfterUploadImage(taskId, new Callback() {
            @Override
            public void onSuccess(ClaimDiMessage msg) {
                progressDialogEnd();
                if(callBackMessage != null) callBackMessage.onSuccess(null);
            }

            @Override
            public void onFailure(ClaimDiMessage msg) {
                reUpload(msg);
            }
        });
    }

    @Override
    public void syncTaskDetail(String caseNumber) {
        // The parent sync runs first, then the pictures to upload are worked out and sending
        // starts at index 0.
        super.syncTaskDetail(caseNumber);
        checkPictureTypeAndCalculateDataToUpload(mPicturesForUpload, new CallBack() {
            @Override
            public void onSuccess() {
                upload(0);
            }
        });
    }
}
