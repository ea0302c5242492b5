package com.galmeza.claimdiconsumeroic.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.R;

/**
 * A confirm dialog: an optional icon, a title, an optional message, a left (reject) and a right
 * (OK) button. The views exist from construction, so it can be filled before or after show.
 * Neither button closes the dialog by itself; the listeners decide.
 */
public class DialogConfirmCustom extends Dialog {
    private final ImageView ivIcon;
    private final TextView tvTitle;
    private final TextView tvMessage;
    private final Button btLeft;
    private final Button btRight;

    public DialogConfirmCustom(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm_custom);
        ivIcon = (ImageView) findViewById(R.id.iv_dialog_icon);
        tvTitle = (TextView) findViewById(R.id.tv_dialog_title);
        tvMessage = (TextView) findViewById(R.id.tv_dialog_message);
        btLeft = (Button) findViewById(R.id.bt_dialog_left);
        btRight = (Button) findViewById(R.id.bt_dialog_right);
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    /**
     * Title and message together; the message line shows only when it has text.
     */
    public void setDialog(String title, String message) {
        tvTitle.setText(title);
        tvMessage.setText(message);
        tvMessage.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setIcon(int resId) {
        ivIcon.setImageResource(resId);
        ivIcon.setVisibility(View.VISIBLE);
    }

    public void setTextLeft(String text) {
        btLeft.setText(text);
        btLeft.setVisibility(View.VISIBLE);
    }

    public void setTextLeftHide() {
        btLeft.setVisibility(View.GONE);
    }

    public void setTextRight(String text) {
        btRight.setText(text);
    }

    public void setOKClicked(View.OnClickListener listener) {
        btRight.setOnClickListener(listener);
    }

    public void setRejectClicked(View.OnClickListener listener) {
        btLeft.setOnClickListener(listener);
    }
}
