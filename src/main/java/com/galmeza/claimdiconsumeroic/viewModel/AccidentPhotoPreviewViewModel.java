/*
 * Shows one accident picture and deletes it on request. delete first removes the image file from
 * storage, then removes the picture's database row. On database success it sends the picture's
 * image type on DeletePhotoBus so listeners can tell which group of pictures changed. taskPicture
 * starts empty and must be set by the caller before delete runs.
 */
package com.galmeza.claimdiconsumeroic.viewModel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.databinding.ObservableField;

import com.galmeza.claimdiconsumeroic.common.eventbus.DeletePhotoBus;
import com.galmeza.claimdiconsumeroic.entity.TaskPicture;
import com.galmeza.claimdiconsumeroic.interfaces.ViewNotifyListener;
import com.galmeza.claimdiconsumeroic.manager.SendPictureOIC;
import com.galmeza.claimdiconsumeroic.manager.TaskImageType;
import com.galmeza.claimdiconsumeroic.realm.database.TaskPictureDB;
import com.galmeza.consumerlibrary.Callback;
import com.galmeza.consumerlibrary.ClaimDiMessage;

import java.io.File;

public class AccidentPhotoPreviewViewModel extends ViewModel {

    public ObservableField<TaskPicture> taskPicture;
    public ObservableField<String> driverName = new ObservableField<>();
    public ObservableField<String> sendingWording = new ObservableField<>();
    public ObservableField<String> sendingPercent = new ObservableField<>();
    public ObservableField<Boolean> isDisplay = new ObservableField<>(false);

    TaskPictureDB taskPictureDB = new TaskPictureDB();

    public AccidentPhotoPreviewViewModel() {
        taskPicture = new ObservableField<>();
    }

    public void retake(){

    }

    public void delete(){
        // Needs taskPicture to hold a picture with a path; an empty field fails here with a
        // NullPointerException.
        File file = new File(taskPicture.get().getPath());
        // The file is removed only if it exists, but the database row is deleted either way, so a
        // picture whose file is already gone can still be cleared.
        if(file.exists()){
            file.delete();
        }
        taskPictureDB.deleteTaskPicture(TaskPicture.toRealm(taskPicture.get()), new Callback() {
            @Override
            public void onSuccess(ClaimDiMessage response) {
                // Maps the stored type id back to a TaskImageType through fromCode, so bus
                // listeners receive the enum value and not the raw id.
                DeletePhotoBus.getInstance().send(TaskImageType.fromCode(taskPicture.get().getTaskImage().getType().getId()));
            }
            @Override
            public void onFailure(ClaimDiMessage error) {

            }
        });
    }

    public static class ViewModelFactory implements ViewModelProvider.Factory {
        String taskId;
        SendPictureOIC model;
        ViewNotifyListener listener;

        public ViewModelFactory(String taskId, SendPictureOIC model, ViewNotifyListener listener) {
            this.taskId =taskId;
            this.model = model;
            this.listener = listener;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            if (modelClass.isAssignableFrom(AccidentPhotoPreviewViewModel.class)) {
                // The factory's stored arguments are not passed on; the view model is built with
                // its no-argument constructor.
                return (T) new AccidentPhotoPreviewViewModel();
            }
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
