/*
 * Full-screen preview of one captured accident photo, which arrives as the TaskPicture parcelable
 * "extra_preview" along with a task id. The image is shown from its path and handed to
 * AccidentPhotoPreviewViewModel, which runs the delete once the user confirms it. Retake starts a
 * new capture through PreviewPicture, and the camera result comes back through onActivityResult to
 * previewPicture, whose callback posts the photo's type on DeletePhotoBus. The activity subscribes
 * to that bus and finishes on any event, so a completed retake or any other sender closes the
 * preview.
 */
package com.galmeza.claimdiconsumeroic.activity;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.galmeza.claimdiconsumeroic.LocationSingleton;
import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.common.TakePhoto;
import com.galmeza.claimdiconsumeroic.common.eventbus.DeletePhotoBus;
import com.galmeza.claimdiconsumeroic.databinding.ActivityPreviewBinding;
import com.galmeza.claimdiconsumeroic.entity.TaskPicture;
import com.galmeza.claimdiconsumeroic.manager.CarAccidentManager;
import com.galmeza.claimdiconsumeroic.manager.PreviewPicture;
import com.galmeza.claimdiconsumeroic.manager.TaskImageType;
import com.galmeza.claimdiconsumeroic.realm.database.TaskPictureDB;
import com.galmeza.claimdiconsumeroic.utils.ImageUtils;
import com.galmeza.claimdiconsumeroic.view.DialogConfirmCustom;
import com.galmeza.claimdiconsumeroic.viewModel.AccidentPhotoPreviewViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class PreViewActivity extends AppCompatActivity {
    ActivityPreviewBinding binding;
    private TaskPicture taskPicture;
    private TaskPictureDB taskPictureDB;
    PreviewPicture.PreviewPictureCallback callback;
    /**
     * Holds the DeletePhotoBus subscription, cleared in onDestroy so a destroyed activity stops
     * reacting to bus events.
     */
    CompositeDisposable disposable = new CompositeDisposable();
    AccidentPhotoPreviewViewModel viewModel;
    DialogConfirmCustom dialog;
    View.OnClickListener listener;
    private TakePhoto takePhoto;
    private String taskId;
    com.galmeza.consumerlibrary.Callback saveCallback;
    PreviewPicture previewPicture;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview);
        dialog = new DialogConfirmCustom(this);
        // The launching intent must supply extra_preview, because taskPicture.getPath() is read a
        // few lines below without a null check.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskPicture = bundle.getParcelable("extra_preview");
            taskId = bundle.getString("task_id");
        }
        taskPictureDB = new TaskPictureDB();
        takePhoto = new TakePhoto(this, taskId);
        ImageUtils.displayImage(this,binding.ivPreview,taskPicture.getPath());
        viewModel = ViewModelProviders.of(this).get(AccidentPhotoPreviewViewModel.class);
        // The view model gets the same picture shown here, so its delete acts on this photo.
        viewModel.taskPicture.set(taskPicture);
        binding.ivMenuLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDialogForDelete();
            }
        });
        binding.lnRetake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retake uses the task id from CarAccidentManager, not the taskId extra. Its
                // type comes from mapping the current image's type id through
                // TaskImageType.fromCode, and it uses the last location LocationSingleton holds.
                previewPicture.takePhoto(CarAccidentManager.getInstance().getTaskId(),taskPicture,LocationSingleton.getInstance().getLocation(),
                        TaskImageType.fromCode(taskPicture.getTaskImage().getType().getId()),true,false);

                // The callback sends the new picture's type on DeletePhotoBus, and the
                // subscription below turns that into finish().
                previewPicture.addPreviewPictureCallback(new PreviewPicture.PreviewPictureCallback() {
                    @Override
                    public void onCallback(TaskPicture taskPicture) {
                        DeletePhotoBus.getInstance().send(TaskImageType.fromCode(taskPicture.getTaskImage().getType().getId()));
                    }
                });
            }
        });

        // Any event on the bus closes the preview, whatever the photo type.
        disposable.add(DeletePhotoBus.getInstance().toObservable().subscribe(new Consumer<TaskImageType>() {
            @Override
            public void accept(TaskImageType taskImageType) throws Exception {
                finish();
            }
        }));

        // Created last in onCreate. It is used only from click handlers and activity results,
        // which both come after onCreate returns.
        previewPicture = new PreviewPicture(PreViewActivity.this);
    }
    public void setDialogForDelete() {
        dialog.setTitle(getString(R.string.msg_delete_pic));
        dialog.setTextLeft(getString(R.string.bt_cancel));
        dialog.setTextRight(getString(R.string.bt_ok));
        dialog.setCancelable(true);
        dialog.show();

        // OK only calls viewModel.delete and does not dismiss the dialog here, while reject just
        // dismisses it.
        dialog.setOKClicked(view -> viewModel.delete());
        dialog.setRejectClicked(view -> dialog.dismiss());
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result returns early, so backing out of the camera leaves the current
        // preview unchanged.
        switch (resultCode) {
            case Activity.RESULT_CANCELED:return;
        }

        switch (requestCode) {
            // A camera result is passed to previewPicture, and only when it is RESULT_OK.
            case TakePhoto.REQUEST_CAMERA:
                if (resultCode == RESULT_OK) {
                    previewPicture.onResultFormCamera();
                }
                break;
        }
    }

    public interface PreviewPictureCallback{
        void onCallback(TaskPicture taskPicture);
    }

    @Override
    protected void onDestroy() {
        // Clearing before super stops bus events from calling finish() on an activity that is
        // already being destroyed.
        disposable.clear();
        super.onDestroy();
    }

}
