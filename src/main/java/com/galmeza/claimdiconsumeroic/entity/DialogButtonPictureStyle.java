package com.galmeza.claimdiconsumeroic.entity;

import android.view.View;

/**
 * The two buttons of the picture dialog (DialogTakePicture): for each side its background,
 * icon, text, text colour (resource ids; 0 leaves the default) and click listener.
 */
public class DialogButtonPictureStyle {
    public int bgLeftResId;
    public int icLeftResId;
    public String txtLeft;
    public int txtLeftColorResId;
    public View.OnClickListener leftClicked;

    public int bgRightResId;
    public int icRightResId;
    public String txtRight;
    public int txtRightColorResId;
    public View.OnClickListener rightClicked;
}
