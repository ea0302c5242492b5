/*
 * Extends BaseCallback with a success callback that hands over the saved TaskPicture.
 */
package com.galmeza.claimdiconsumeroic.interfaces;

import com.galmeza.claimdiconsumeroic.entity.TaskPicture;
import com.galmeza.consumerlibrary.BaseCallback;

public interface ISavePictureCallBack extends BaseCallback {

    void onSuccess(TaskPicture taskPicture);
}
