package com.galmeza.claimdiconsumeroic.realm.database;

import com.galmeza.claimdiconsumeroic.entity.TaskPicture;
import com.galmeza.claimdiconsumeroic.interfaces.ISavePictureCallBack;
import com.galmeza.claimdiconsumeroic.manager.TaskImageGroup;
import com.galmeza.claimdiconsumeroic.manager.TaskImageType;
import com.galmeza.claimdiconsumeroic.realm.table.RealmTaskPicture;
import com.galmeza.consumerlibrary.Callback;
import com.galmeza.consumerlibrary.ClaimDiMessage;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of tasks kept on the phone, in the order they were first saved. Writes are done
 * before the method returns, and the callbacks are called before it returns too.
 */
public class TaskPictureDB extends BaseDB {

    public enum TaskPictureFieldName {
        id,
        taskId,
        imageType
    }

    /**
     * Stores the picture, replacing the stored one with its id. A picture with id 0 is new: it
     * gets the next free id, set on the object passed in.
     */
    public void saveTaskPicture(final TaskPicture taskPicture, ISavePictureCallBack callBack) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (taskPicture.getId() == 0L) {
                    long lastId = 0L;
                    for (RealmTaskPicture row
                            : realm.where(RealmTaskPicture.class).findAll()) {
                        lastId = Math.max(lastId, row.getId());
                    }
                    taskPicture.setId(lastId + 1);
                }
                realm.copyToRealmOrUpdate(TaskPicture.toRealm(taskPicture));
            }
        });
        if (callBack != null) {
            callBack.onSuccess(taskPicture);
        }
    }

    public List<TaskPicture> getTaskPictures(String taskId) {
        return toEntities(realm.where(RealmTaskPicture.class)
                .equalTo(TaskPictureFieldName.taskId.toString(), taskId)
                .findAll());
    }

    public List<TaskPicture> getTaskPictures(String taskId, TaskImageType imageType) {
        return toEntities(realm.where(RealmTaskPicture.class)
                .equalTo(TaskPictureFieldName.taskId.toString(), taskId)
                .equalTo(TaskPictureFieldName.imageType.toString(), imageType.getCode())
                .findAll());
    }

    /**
     * The first picture of the type, or null.
     */
    public TaskPicture getTaskPicture(String taskId, TaskImageType imageType) {
        List<TaskPicture> taskPictures = getTaskPictures(taskId, imageType);
        return taskPictures.isEmpty() ? null : taskPictures.get(0);
    }

    public List<TaskPicture> getTaskPictureByGroup(String taskId, TaskImageGroup imageGroup) {
        List<TaskPicture> taskPictures = new ArrayList<>();
        for (RealmTaskPicture row
                : realm.where(RealmTaskPicture.class)
                .equalTo(TaskPictureFieldName.taskId.toString(), taskId)
                .findAll()) {
            if (imageGroup.contains(TaskImageType.fromCode(row.getImageType()))) {
                taskPictures.add(row.toEntity());
            }
        }
        return taskPictures;
    }

    /**
     * Deletes the stored picture with the row's id.
     */
    public void deleteTaskPicture(final RealmTaskPicture taskPicture, Callback callback) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(RealmTaskPicture.class)
                        .equalTo(TaskPictureFieldName.id.toString(), taskPicture.getId())
                        .findAll()
                        .deleteAllFromRealm();
            }
        });
        if (callback != null) {
            callback.onSuccess(new ClaimDiMessage());
        }
    }

    /**
     * Deletes every stored picture of the task. The files are the caller's to delete.
     */
    public void deleteTaskPicture(final String taskId, Callback callback) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(RealmTaskPicture.class)
                        .equalTo(TaskPictureFieldName.taskId.toString(), taskId)
                        .findAll()
                        .deleteAllFromRealm();
            }
        });
        if (callback != null) {
            callback.onSuccess(new ClaimDiMessage());
        }
    }

    /**
     * Deletes every stored picture of every task.
     */
    public void deletePictures() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(RealmTaskPicture.class);
            }
        });
    }

    private static List<TaskPicture> toEntities(RealmResults<RealmTaskPicture> rows) {
        List<TaskPicture> taskPictures = new ArrayList<>();
        for (RealmTaskPicture row : rows) {
            taskPictures.add(row.toEntity());
        }
        return taskPictures;
    }
}
