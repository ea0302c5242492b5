/*
 * Maps a TaskPicture to and from a Realm row. toRealm copies the plain fields and turns the image
 * record and the metadata into JSON. toEntity parses them back into a new TaskPicture, so a change
 * to the returned object reaches the row only when TaskPictureDB saves it again.
 */
package com.galmeza.claimdiconsumeroic.realm.table;

import com.galmeza.claimdiconsumeroic.entity.TaskPicture;
import com.galmeza.consumerlibrary.graph.GraphItemMeta;
import com.galmeza.consumerlibrary.graph.GraphTaskImage;
import com.google.gson.Gson;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A stored task picture. The image record and the metadata are kept as JSON; imageType holds the
 * image record's picture type id (a TaskImageType code) so that pictures can be found by type.
 */
public class RealmTaskPicture extends RealmObject {
    /**
     * A new picture has id 0 until TaskPictureDB sets it to the highest stored id plus one.
     * copyToRealmOrUpdate then replaces any row with the same id.
     */
    @PrimaryKey
    private long id;
    private String taskId;
    private String imageType;
    private String path;
    private boolean isEdited;
    private String taskImage;
    private String itemMeta;

    public long getId() {
        return id;
    }

    public String getImageType() {
        return imageType;
    }

    public static RealmTaskPicture toRealm(TaskPicture taskPicture) {
        Gson gson = new Gson();
        RealmTaskPicture row = new RealmTaskPicture();
        row.id = taskPicture.getId();
        row.taskId = taskPicture.getTaskId();
        GraphTaskImage image = taskPicture.getTaskImage();
        // Null when the picture has no image record or no type. Such a row matches no type query,
        // and since fromCode gives null for it, it belongs to no TaskImageGroup.
        row.imageType = image != null && image.getType() != null ? image.getType().getId() : null;
        row.path = taskPicture.getPath();
        row.isEdited = taskPicture.isEdited();
        row.taskImage = image == null ? null : gson.toJson(image);
        row.itemMeta = taskPicture.getItemMeta() == null ? null : gson.toJson(taskPicture.getItemMeta());
        return row;
    }

    public TaskPicture toEntity() {
        Gson gson = new Gson();
        TaskPicture taskPicture = new TaskPicture();
        taskPicture.setId(id);
        taskPicture.setTaskId(taskId);
        taskPicture.setPath(path);
        taskPicture.setIsEdited(isEdited);
        // A null column stays null instead of becoming an empty record.
        taskPicture.setTaskImage(taskImage == null ? null : gson.fromJson(taskImage, GraphTaskImage.class));
        taskPicture.setItemMeta(itemMeta == null ? null : gson.fromJson(itemMeta, GraphItemMeta.class));
        return taskPicture;
    }
}
