/*
 * Holds four shared UI texts: an OK button label, a retake-photo button label, and a mistake
 * popup's title and try-again label. Gson fills them from the keys the annotations name, and the
 * setters let code replace a text after parsing.
 */
package com.galmeza.consumerlibrary.graph;

import com.google.gson.annotations.SerializedName;

/**
 * Words shared by several screens.
 */
public class GraphWordCommon {
    /**
     * Each field stays null until a reply carries its key, so a screen that reads it before the
     * words arrive gets null.
     */
    @SerializedName("btn_ok")
    private String btnOk;
    @SerializedName("btn_take_photo_again")
    private String btnTakePhotoAgain;
    @SerializedName("title_popup_mistake")
    private String titlePopupMistake;
    @SerializedName("lb_popup_try_again")
    private String lbPopupTryAgain;

    public String getBtnOk() {
        return btnOk;
    }

    public void setBtnOk(String btnOk) {
        this.btnOk = btnOk;
    }

    public String getBtnTakePhotoAgain() {
        return btnTakePhotoAgain;
    }

    public void setBtnTakePhotoAgain(String btnTakePhotoAgain) {
        this.btnTakePhotoAgain = btnTakePhotoAgain;
    }

    public String getTitlePopupMistake() {
        return titlePopupMistake;
    }

    public void setTitlePopupMistake(String titlePopupMistake) {
        this.titlePopupMistake = titlePopupMistake;
    }

    public String getLbPopupTryAgain() {
        return lbPopupTryAgain;
    }

    public void setLbPopupTryAgain(String lbPopupTryAgain) {
        this.lbPopupTryAgain = lbPopupTryAgain;
    }
}
