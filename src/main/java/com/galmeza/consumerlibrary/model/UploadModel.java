/*
 * Uploads task photos and marks a task's uploads as done. uploadImage flattens a GraphTaskImage
 * and its optional GraphItemMeta into string form fields. It attaches the file as a JPEG part and
 * posts the multipart form to "taskinfo/upload_image", and the callback gets the new picture id.
 * updateUploaded posts the stored account id and the task id as JSON to
 * "taskinfo/update_flag_upload_image" and forwards only the server message. Both rely on the
 * inherited domain, headers and preferences.
 */
package com.galmeza.consumerlibrary.model;

import android.content.Context;

import com.galmeza.consumerlibrary.BaseCallback;
import com.galmeza.consumerlibrary.Callback;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.FileToUpload;
import com.galmeza.consumerlibrary.Response;
import com.galmeza.consumerlibrary.graph.GraphItemMeta;
import com.galmeza.consumerlibrary.graph.GraphTaskImage;
import com.galmeza.consumerlibrary.internal.Constants;
import com.galmeza.consumerlibrary.response.TaskImageResponse;
import com.galmeza.consumerlibrary.response.UploadRequest;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UploadModel extends BaseModel {
    public UploadModel(Context context) {
        super(context);
    }

    /**
     * Every form value must be a string, so non-text values are converted with String.valueOf and
     * absent text fields become "".
     */
    public void uploadImage(String taskId, GraphTaskImage taskImage, GraphItemMeta meta, File file, final TaskImageCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("task_id", taskId);
        params.put("picture_type_id", taskImage.getType().getId());
        params.put("picture_parent_id", String.valueOf(taskImage.getParentId()));
        params.put("picture_desc", taskImage.getDescription() != null ? taskImage.getDescription() : "");
        params.put("picture_name", taskImage.getName() != null ? taskImage.getName() : "");
        params.put("sequence", String.valueOf(taskImage.getSeq()));
        params.put("latitude", taskImage != null ? String.valueOf(taskImage.getLatitude()) : "0");
        params.put("longitude", taskImage != null ? String.valueOf(taskImage.getLongitude()) : "0");
        params.put("damage_level_code", taskImage.getDamage_level_code() != null ? taskImage.getDamage_level_code() : "");
        params.put("picture_token", taskImage.getPicture_token());
        params.put("picture_date_taken", taskImage.getPictureDateTaken() != null ? taskImage.getPictureDateTaken() : "");
        // With no meta object, every metadata_ field is sent as "0", so the server receives the
        // same set of keys either way.
        params.put("metadata_latitude", meta != null ? String.valueOf(meta.getLatitude()) : "0");
        params.put("metadata_longitude", meta != null ? String.valueOf(meta.getLongitude()) : "0");
        params.put("metadata_timezone", meta != null ? String.valueOf(meta.getTimezone()) : "0");
        params.put("metadata_brightness_level", meta != null ? String.valueOf(meta.getBrightness_level()) : "0");
        params.put("metadata_camera_make", meta != null ? String.valueOf(meta.getCamera_make()) : "0");
        params.put("metadata_camera_model", meta != null ? String.valueOf(meta.getCamera_model()) : "0");
        params.put("metadata_dpi_width", meta != null ? String.valueOf(meta.getDpi_width()) : "0");
        params.put("metadata_dpi_height", meta != null ? String.valueOf(meta.getDpi_height()) : "0");
        params.put("metadata_pixel_x_dimension", meta != null ? String.valueOf(meta.getPixel_x_dimension()) : "0");
        params.put("metadata_pixel_y_dimension", meta != null ? String.valueOf(meta.getPixel_y_dimension()) : "0");
        params.put("metadata_image_datetime", meta != null ? String.valueOf(meta.getImage_datetime()) : "0");
        params.put("metadata_image_composing", meta != null ? String.valueOf(meta.getImage_composing()) : "0");
        // The file list always holds exactly one part here.
        ArrayList<FileToUpload> files = new ArrayList<>();
        // The file goes under the form field "image" with the JPEG media type from Constants.
        files.add(new FileToUpload(file, Constants.MEDIA_TYPE_JPEG, "image"));
        Type type = new TypeToken<Response<TaskImageResponse>>() {
        }.getType();
        new ClaimDiTask<Void, TaskImageResponse>() {
            @Override
            protected void onPostSendRequest(TaskImageResponse result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                if (callback != null) {
                    // Only the picture id from the reply is passed on, together with the server
                    // message.
                    callback.onSuccess(result.getPictureId(), message);
                }
            }
        }.postFormData(domain + "taskinfo/upload_image", headers, params, files, type, callback);
    }

    /**
     * Sets the upload flag for a task. With the Response<Void> type, the result can only be null,
     * so only the message reaches the callback.
     */
    public void updateUploaded(String taskId, final Callback callback) {
        UploadRequest uploadRequest = new UploadRequest();
        uploadRequest.setAccountId(preferences.getString("claim_id_sdk_user_id_v2", ""));
        uploadRequest.setTaskId(taskId);
        Type type = new TypeToken<Response<Void>>() {
        }.getType();
        new ClaimDiTask<UploadRequest, Void>() {
            @Override
            protected void onPostSendRequest(Void result, ClaimDiMessage message) {
                super.onPostSendRequest(result, message);
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }
        }.post(domain + "taskinfo/update_flag_upload_image", headers, uploadRequest, type, callback);
    }

    /**
     * Receives the id the server assigned to the uploaded picture.
     */
    public interface TaskImageCallback extends BaseCallback {
        void onSuccess(long pictureId, ClaimDiMessage message);
    }
}
