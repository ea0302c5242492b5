package com.galmeza.claimdiconsumeroic.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.consumerlibrary.ClaimDiMessage;

/**
 * Builds and shows the app's alerts: one button, or two (left and right). A button closes the
 * dialog after its listener, which may be null, has run. Each call shows a new dialog and returns
 * it.
 */
public class CreateDialog {
    private final Context context;

    public CreateDialog(Context context) {
        this.context = context;
    }

    public AlertDialog alert(CharSequence message) {
        return alert(null, message, context.getText(R.string.bt_ok), null);
    }

    /**
     * The server's title and body message; with no message at all, the generic error text.
     */
    public AlertDialog alert(ClaimDiMessage message) {
        return alert(message, null);
    }

    public AlertDialog alert(ClaimDiMessage message, DialogInterface.OnClickListener listener) {
        CharSequence title = message == null ? null : message.getTitleMessage();
        CharSequence body = message == null ? null : message.getBodyMessage();
        if (body == null || body.length() == 0) {
            body = context.getText(R.string.txt_alert_t_error);
        }
        return alert(title, body, context.getText(R.string.bt_ok), listener);
    }

    public AlertDialog alert(CharSequence title, CharSequence message, CharSequence button,
                             DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(button, listener);
        if (title != null && title.length() > 0) builder.setTitle(title);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    public AlertDialog alert2Button(CharSequence message, CharSequence textLeft, CharSequence textRight,
                                    DialogInterface.OnClickListener leftListener,
                                    DialogInterface.OnClickListener rightListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(textLeft, leftListener)
                .setPositiveButton(textRight, rightListener)
                .create();
        dialog.show();
        return dialog;
    }
}
