package com.galmeza.claimdiconsumeroic.view;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.entity.DialogButtonPictureStyle;
import com.galmeza.claimdiconsumeroic.utils.ImageUtils;

/**
 * Shows a taken or uploaded picture with up to two buttons, each styled by a
 * DialogButtonPictureStyle (background, icon, word, word colour, click), and an optional reject
 * comment. A button with no word stays hidden.
 */
public class DialogTakePicture extends Dialog {
    private final Activity activity;
    private final ImageView ivPicture;
    private final TextView tvAlert;
    private final LinearLayout lnLeft;
    private final ImageView ivLeft;
    private final TextView tvLeft;
    private final LinearLayout lnRight;
    private final ImageView ivRight;
    private final TextView tvRight;

    public DialogTakePicture(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_take_picture);
        ivPicture = (ImageView) findViewById(R.id.iv_picture);
        tvAlert = (TextView) findViewById(R.id.tv_picture_alert);
        lnLeft = (LinearLayout) findViewById(R.id.ln_picture_left);
        ivLeft = (ImageView) findViewById(R.id.iv_picture_left);
        tvLeft = (TextView) findViewById(R.id.tv_picture_left);
        lnRight = (LinearLayout) findViewById(R.id.ln_picture_right);
        ivRight = (ImageView) findViewById(R.id.iv_picture_right);
        tvRight = (TextView) findViewById(R.id.tv_picture_right);
    }

    /**
     * path is a file path or a URL.
     */
    public void setPictureShow(String path) {
        ImageUtils.displayImage(activity, ivPicture, path);
    }

    /**
     * Makes the right button the red retake button; the caller adds its click.
     */
    public DialogButtonPictureStyle setNewTakeAPhoto(DialogButtonPictureStyle style) {
        style.bgRightResId = R.drawable.btn_red_20;
        style.icRightResId = R.drawable.ic_camera_white;
        style.txtRight = activity.getString(R.string.bt_retake);
        style.txtRightColorResId = R.color.colorWhite;
        return style;
    }

    /**
     * The reject comment; an empty one hides the line.
     */
    public void setAlert(String comment) {
        tvAlert.setText(comment);
        tvAlert.setVisibility(comment == null || comment.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void init(DialogButtonPictureStyle style) {
        setButton(lnLeft, ivLeft, tvLeft, style.bgLeftResId, style.icLeftResId, style.txtLeft,
                style.txtLeftColorResId, style.leftClicked);
        setButton(lnRight, ivRight, tvRight, style.bgRightResId, style.icRightResId, style.txtRight,
                style.txtRightColorResId, style.rightClicked);
    }

    /**
     * A resource id of 0 leaves that part as the layout has it (grey left, red right, white
     * words).
     */
    private void setButton(LinearLayout button, ImageView icon, TextView text, int bgResId, int icResId,
                           String word, int colorResId, View.OnClickListener clicked) {
        if (word == null || word.isEmpty()) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        if (bgResId != 0) button.setBackgroundResource(bgResId);
        if (icResId != 0) icon.setImageResource(icResId);
        icon.setVisibility(icResId != 0 ? View.VISIBLE : View.GONE);
        text.setText(word);
        if (colorResId != 0) text.setTextColor(ContextCompat.getColor(activity, colorResId));
        button.setOnClickListener(clicked);
    }
}
