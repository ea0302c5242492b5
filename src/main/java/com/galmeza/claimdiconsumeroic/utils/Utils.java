package com.galmeza.claimdiconsumeroic.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.permission.Permissions;
import com.galmeza.claimdiconsumeroic.view.CreateDialog;
import com.galmeza.consumerlibrary.graph.GraphDialog;
import com.galmeza.consumerlibrary.model.BaseModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Small helpers shared by the screens.
 */
public class Utils {

    /**
     * Opens this app's page in the store app, or on the web when no store app is installed.
     */
    public static void intentToPlayStore(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * The library's own check, so a screen and the request it sends agree on being online.
     */
    public static boolean checkConnection(Context context) {
        return BaseModel.isConnectingToInternet(context);
    }

    /**
     * True when the GPS provider is on. Otherwise an alert offers the location settings and false
     * is returned.
     */
    public static boolean checkGPS(final Context context) {
        if (Permissions.isGpsEnabled(context)) {
            return true;
        }
        new CreateDialog(context).alert2Button(context.getText(R.string.msg_open_gps),
                context.getText(R.string.bt_cancel), context.getText(R.string.bt_setting), null,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
        return false;
    }

    /**
     * The notice config saved as JSON, or null when there is none or it cannot be read.
     */
    public static GraphDialog convertSringToJson(String json) {
        if (json == null || json.isEmpty()) return null;
        try {
            return new Gson().fromJson(json, GraphDialog.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
