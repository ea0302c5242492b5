/*
 * Keeps a lazily created single instance that tracks the current task id and answers picture
 * queries for that id through TaskPictureDB. Pictures taken before a real id exists are saved
 * under TEMP_TASK_CARGO_CLAIM_ID. updateTaskIdForPicture moves them to a real id. deletePicture
 * removes the files and the database rows of one task. The edit-check methods look at each
 * picture's approval state, either for an image type or for an image group.
 */
package com.galmeza.claimdiconsumeroic.manager;

import com.galmeza.claimdiconsumeroic.entity.TaskPicture;
import com.galmeza.claimdiconsumeroic.realm.database.TaskPictureDB;
import com.galmeza.claimdiconsumeroic.utils.Logger;

import java.io.File;
import java.util.List;

public class CarAccidentManager {
    private static CarAccidentManager instance;
    public  static long CAR_CLAIM_ID =1;
    /**
     * New instances start with this value as their task id. Because the field is not final,
     * changing it also changes which pictures getPictureOffline and updateTaskIdForPicture find.
     */
    public static String TEMP_TASK_CARGO_CLAIM_ID= "car-01";
    private String taskId = TEMP_TASK_CARGO_CLAIM_ID;
    private TaskPictureDB taskPictureDB;

    private CarAccidentManager(){
        taskPictureDB = new TaskPictureDB();
    }

    public static CarAccidentManager getInstance(){
        if(instance == null){
            instance = new CarAccidentManager();
        }
        return instance;
    }

    public String getTaskId() {
        return  taskId;
    }

    public void  setTaskId(String _taskId){
        taskId =_taskId;
    }

    public List<TaskPicture> getTaskPictures(TaskImageType taskImageType){
        return taskPictureDB.getTaskPictures(getTaskId(), taskImageType);
    }

    /**
     * Each picture stored under the temporary id gets the new id and is saved again. After this,
     * getPictureOffline returns nothing, unless more pictures are added under the temporary id.
     */
    public void updateTaskIdForPicture(String newTaskId){
        for (TaskPicture taskPicture: getPictureOffline()) {
            taskPicture.setTaskId(newTaskId);
            taskPictureDB.saveTaskPicture(taskPicture, null);
        }
    }

    public List<TaskPicture> getPictureOffline(){
        return taskPictureDB.getTaskPictures( TEMP_TASK_CARGO_CLAIM_ID);
    }

    public List<TaskPicture> getPictureForUpload(String taskId ){
        return taskPictureDB.getTaskPictures( taskId);
    }


    /**
     * Files are removed first, and only for pictures that have a path; then every row for the task
     * is deleted. A path whose file is already gone is skipped, not treated as an error.
     */
    public void deletePicture(String _taskId){
        List<TaskPicture> pictures = taskPictureDB.getTaskPictures(_taskId);
        for (TaskPicture taskPicture : pictures ) {
            if(taskPicture.getPath() != null){
                File file = new File(taskPicture.getPath());
                if(file.exists()){
                    file.delete();
                }
            }

        }
        taskPictureDB.deleteTaskPicture(_taskId,  null);
    }

    /**
     * Clears the shared instance and blanks this object's task id. The next getInstance builds a
     * fresh manager whose id is again TEMP_TASK_CARGO_CLAIM_ID, while old references keep the
     * blank id.
     */
    public void clear(){
        instance = null;
        taskId = "";
    }

    public List<TaskPicture> getTaskPicture(TaskImageType taskImageType) {
        return taskPictureDB.getTaskPictures(getTaskId(), taskImageType);
    }

    public TaskPicture getTaskPictureDoc(TaskImageType taskImageType) {
        return taskPictureDB.getTaskPicture(getTaskId(), taskImageType);
    }

        /**
         * Returns true as soon as one picture in the group has an approval of false, and null
         * otherwise. It never returns false, so an empty group, or one where every approval is
         * null or true, gives null.
         */
        public Boolean checkGroupHaveEdit(TaskImageGroup imageGroup) {
        List<TaskPicture> tasks = taskPictureDB.getTaskPictureByGroup(getTaskId(), imageGroup);
        Boolean approved = null;
        for (int i=0 ; i<tasks.size(); i++) {
            approved = tasks.get(i).getTaskImage().isApproved();
            if(approved != null &&(approved == false)){
                return true;
            }

        }
        return null;
    }

    /**
     * Returns false for an empty group, or when a picture with an approval of false has not been
     * edited; otherwise it returns true. Example: approvals true, false (edited), null give true,
     * but one more false that is not edited gives false.
     */
    public Boolean isGroupHaveEdit(TaskImageGroup imageGroup) {
        List<TaskPicture> tasks = taskPictureDB.getTaskPictureByGroup(getTaskId(), imageGroup);
        Boolean isEdit = false;
        Boolean isApproved = false;
        if(tasks.size() == 0) {
            return isEdit;
        }
        for (int i=0 ; i<tasks.size(); i++) {
            Logger.logInfo(tasks.get(i).getTaskImage().getName());
            isEdit = tasks.get(i).isEdited();
            isApproved = tasks.get(i).getTaskImage().isApproved();
            if(isApproved != null && isApproved == false){
                if(isEdit == false){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Same rule as checkGroupHaveEdit, but over the pictures of one image type: true on the first
     * explicit false approval, null in every other case.
     */
    public Boolean checkHaveEdit(TaskImageType imageType) {
        List<TaskPicture> tasks = taskPictureDB.getTaskPictures(getTaskId(), imageType);
        Boolean approved = null;
        for (int i=0 ; i<tasks.size(); i++) {
            approved = tasks.get(i).getTaskImage().isApproved();
            if(approved != null &&(approved == false)){
                return true;
            }

        }
        return null;
    }

    /**
     * Same rule as isGroupHaveEdit, but for one image type. An empty result gives false, and an
     * unapproved picture that is not edited gives false; all other cases give true.
     */
    public Boolean isHaveEdit(TaskImageType imageType) {
        List<TaskPicture> tasks = taskPictureDB.getTaskPictures(getTaskId(), imageType);
        Boolean isEdit = false;
        Boolean isApproved = false;
        if(tasks.size() == 0) {
            return isEdit;
        }
        for (int i=0 ; i<tasks.size(); i++) {
            Logger.logInfo(tasks.get(i).getTaskImage().getName());
            isEdit = tasks.get(i).isEdited();
            isApproved = tasks.get(i).getTaskImage().isApproved();
            if(isApproved != null &&  isApproved == false ){
                if(isEdit == false){
                    return false;
                }

            }

        }
        return true;
    }
}
