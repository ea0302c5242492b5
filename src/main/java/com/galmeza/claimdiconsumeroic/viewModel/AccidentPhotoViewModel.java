/*
 * Gathers the cached accident pictures into two bound lists, one for location shots (OC01) and one
 * for damage shots (OC02), reading them from the CarAccidentManager singleton. Each list is
 * created once in the constructor and later refilled in place by the refresh methods. Because the
 * list object stays the same, the ObservableField itself raises no change event on refresh.
 */
package com.galmeza.claimdiconsumeroic.viewModel;

import android.arch.lifecycle.ViewModel;
import android.databinding.ObservableField;

import com.galmeza.claimdiconsumeroic.entity.TaskPicture;
import com.galmeza.claimdiconsumeroic.manager.CarAccidentManager;
import com.galmeza.claimdiconsumeroic.manager.TaskImageType;
import com.galmeza.claimdiconsumeroic.realm.database.TaskPictureDB;

import java.util.ArrayList;
import java.util.List;

public class AccidentPhotoViewModel extends ViewModel {

    public ObservableField<String> driverName = new ObservableField<>();
    public ObservableField<String> sendingWording = new ObservableField<>();
    public ObservableField<String> sendingPercent = new ObservableField<>();
    public ObservableField<Boolean> isDisplay = new ObservableField<>(false);

    public ObservableField<List<TaskPicture>> mTaskPictureLocation = new ObservableField<>();
    public ObservableField<List<TaskPicture>> mTaskPictureDamage = new ObservableField<>();

    /**
     * addData walks these arrays in order, so adding a type here appends its pictures after those
     * of earlier types in the same list.
     */
    public static final TaskImageType[] locationImageTypes = {TaskImageType.OC01};
    public static final TaskImageType[] damageImageTypes = {TaskImageType.OC02};
    CarAccidentManager carAccidentManager;
    TaskPictureDB taskPictureDB = new TaskPictureDB();

    public AccidentPhotoViewModel() {
        carAccidentManager = CarAccidentManager.getInstance();

        // The lists must exist before the addAll calls below and before the refresh methods, which
        // clear them without a null check.
        mTaskPictureLocation.set(new ArrayList<TaskPicture>());
        mTaskPictureDamage.set(new ArrayList<TaskPicture>());

        mTaskPictureLocation.get().addAll(addData(locationImageTypes));
        mTaskPictureDamage.get().addAll(addData(damageImageTypes));

    }

    /**
     * Fetches the manager's pictures for each type and joins them in array order. Each type is
     * passed through its code and fromCode before the lookup. For example, with {OC01} and two
     * cached OC01 pictures the result has two entries; a type with no pictures adds nothing.
     */
    public List<TaskPicture> addData(TaskImageType[] imageType){
        List<TaskPicture> taskPictures = new ArrayList<>();
        for (int i=0;i<imageType.length;i++){
            List<TaskPicture> temp = carAccidentManager.getTaskPictures(TaskImageType.fromCode(imageType[i].getCode()));
            if(temp.size()!=0){
                taskPictures.addAll(temp);
            }
        }
        return taskPictures;
    }

    /**
     * Clears and refills the same list, so anyone holding a reference to it sees the new contents.
     */
    public void refreshPictureLocation(){
        mTaskPictureLocation.get().clear();
        mTaskPictureLocation.get().addAll(addData(locationImageTypes));
    }
    public void refreshPictureDamage(){
        mTaskPictureDamage.get().clear();
        mTaskPictureDamage.get().addAll(addData(damageImageTypes));
    }
}
