/*
 * Reports the file path of the photo the user picked.
 */
package com.galmeza.claimdiconsumeroic.interfaces;

public interface ISelectedPhotoCallBack {
    void onSelected(String path);
}
