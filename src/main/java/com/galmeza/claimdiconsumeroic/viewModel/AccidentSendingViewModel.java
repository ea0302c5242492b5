/*
 * Uploads the accident pictures for one task id through SendPictureOIC and reports the outcome to
 * a ViewNotifyListener. The constructor tags the manager's cached pictures with the task id, and
 * upload later fetches pictures by that same id. On success the task's pictures are deleted and
 * the manager cleared; on failure isDisplay is set to true and the pictures stay for another
 * attempt. The nested factory exists so the provider can build this class with its three
 * arguments.
 */
package com.galmeza.claimdiconsumeroic.viewModel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.databinding.ObservableField;

import com.galmeza.claimdiconsumeroic.LocationSingleton;
import com.galmeza.claimdiconsumeroic.entity.TaskPicture;
import com.galmeza.claimdiconsumeroic.interfaces.ViewNotifyListener;
import com.galmeza.claimdiconsumeroic.manager.CarAccidentManager;
import com.galmeza.claimdiconsumeroic.manager.SendPictureOIC;
import com.galmeza.consumerlibrary.Callback;
import com.galmeza.consumerlibrary.ClaimDiMessage;

import java.util.List;

public class AccidentSendingViewModel extends ViewModel {

    public ObservableField<String> driverName = new ObservableField<>();
    public ObservableField<String> sendingWording = new ObservableField<>();
    public ObservableField<String> sendingPercent = new ObservableField<>();
    public ObservableField<Boolean> isDisplay = new ObservableField<>(false);
    public ObservableField<String> taskId = new ObservableField<>();

    SendPictureOIC model;
    ViewNotifyListener listener;
    CarAccidentManager carAccidentManager;

    public AccidentSendingViewModel(String taskId,SendPictureOIC model,ViewNotifyListener listener) {
        this.taskId.set(taskId);
        this.model = model;
        this.listener = listener;

        carAccidentManager = CarAccidentManager.getInstance();
        // Tagging the cached pictures here is what lets getPictureForUpload in upload find them by
        // the same task id.
        carAccidentManager.updateTaskIdForPicture(taskId);
    }

    /** The screen made again after a turn of the device keeps this view model and listens here. */
    public void setListener(ViewNotifyListener listener) {
        this.listener = listener;
    }

    public void upload(){
        // Resets the bound state before each attempt: isDisplay goes back to false and the percent
        // text to "0%".
        isDisplay.set(false);
        sendingPercent.set("0%");
        listener.onShowProgress();
        // Pictures are collected at call time, so pictures added after construction are included
        // only if the manager links them to this task id.
        List<TaskPicture> taskPictures = carAccidentManager.getPictureForUpload(taskId.get());
        // The current location from LocationSingleton is captured once per upload and sent along
        // with the pictures.
        model.initForUpload(taskId.get(), LocationSingleton.getInstance().getLocation(),taskPictures);
        // The callback is registered before startUpload, so it is in place when the upload reports
        // back.
        model.setCallBackUploaded(new Callback() {
            @Override
            public void onSuccess(ClaimDiMessage response) {
                // Deletes this task's pictures before clearing the manager, then hides progress
                // and signals success.
                carAccidentManager.deletePicture(taskId.get());
                carAccidentManager.clear();
                listener.onHideProgress();
                listener.onRequestSuccess();
            }
            @Override
            public void onFailure(ClaimDiMessage error) {
                // Only failure sets isDisplay to true; the next call to upload sets it back to
                // false.
                isDisplay.set(true);
                listener.onHideProgress();
                listener.onRequestFail(error);
            }
        });
        model.startUpload();
    }

    public static class ViewModelFactory implements ViewModelProvider.Factory {
        String taskId;
        SendPictureOIC model;
        ViewNotifyListener listener;

        public ViewModelFactory(String taskId,SendPictureOIC model,ViewNotifyListener listener) {
            this.taskId = taskId;
            this.model = model;
            this.listener = listener;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            if (modelClass.isAssignableFrom(AccidentSendingViewModel.class)) {
                return (T) new AccidentSendingViewModel(taskId,model,listener);
            }
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
