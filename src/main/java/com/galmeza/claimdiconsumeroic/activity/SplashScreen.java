/*
 * Startup screen that opens the Realm database asynchronously, waits for location permission and
 * GPS, and then prepares authentication and master data before sending the user on. Control moves
 * from the Realm callback to checkPermissionsApp and, once permission and GPS are settled, to
 * init. init resets the sync criteria when the stored version code is below 11, makes sure a
 * secret key exists, and then syncs master data. After the sync is saved to Realm, the stored user
 * id decides between MainActivity and AccountActivity. The inherited preferences object carries
 * the sync criteria, version code, secret key and user id from one launch to the next.
 */
package com.galmeza.claimdiconsumeroic.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;

import com.galmeza.claimdiconsumeroic.Config;
import com.galmeza.claimdiconsumeroic.LocationSingleton;
import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.permission.Permissions;
import com.galmeza.claimdiconsumeroic.realm.RealmConfig;
import com.galmeza.claimdiconsumeroic.realm.database.masterdata.MasterDataDB;
import com.galmeza.claimdiconsumeroic.utils.Logger;
import com.galmeza.claimdiconsumeroic.utils.Utils;
import com.galmeza.claimdiconsumeroic.view.CreateDialog;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.internal.Constants;
import com.galmeza.consumerlibrary.model.AuthenticationModel;
import com.galmeza.consumerlibrary.model.MasterDataModel;
import com.galmeza.consumerlibrary.response.MasterDataResponse;
import com.google.firebase.iid.FirebaseInstanceId;

import io.realm.Realm;
import io.realm.RealmAsyncTask;

public class SplashScreen extends BaseActivity {

    /**
     * Handle of the pending asynchronous Realm open started in onCreate.
     */
    private RealmAsyncTask realmAsyncTask;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only whether a token is present is logged; the token text itself never reaches the log.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        try {
            // Permission checks wait for the Realm instance, so the later master-data save into
            // Realm starts only after the database has opened.
            realmAsyncTask = Realm.getInstanceAsync(RealmConfig.init(SplashScreen.this), new Realm.Callback() {
                @Override
                public void onSuccess(Realm realm) {
                    checkPermissionsApp();
                }
            });
        } catch (Exception e) {
        }

        Logger.logInfo("MyFirebaseIIDService", "Refreshed token: " + (refreshedToken != null ? "received" : "null"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_screen;
    }

    /**
     * Both hooks return false, so this screen runs without a drawer toggle or toolbar.
     */
    @Override
    protected boolean useDrawerToggle() {
        return false;
    }

    @Override
    protected boolean useToolbar() {
        return false;
    }


    /**
     * init runs from here only when location permission and GPS are both already on. Otherwise it
     * is reached through permissionGranted/permissionDenied for REQUEST_LOCATION or
     * onActivityResult for REQUEST_GPS.
     */
    private void checkPermissionsApp() {
        if (permissions.checkPermissionsLocation() && Permissions.checkGPS(this)) {
            init();
        }
    }

    private void init() {
        LocationSingleton.getInstance().startLocationUpdates();
        // The library is set up here, before getSecretKey and syncMaster create their models.
        AuthenticationModel.init(SplashScreen.this, Config.MODE, "<APP_ID>");
        // The reset runs before checkHaveSecretKey, so syncMaster reads the already-cleared
        // criteria.
        checkUpdateSync();
        checkHaveSecretKey();
    }

    private void checkUpdateSync() {
        // Any stored version code below 11 clears the saved criteria. For example, a stored 10, or
        // a missing value read as 0, sends an empty criteria string on the next sync. The 11
        // written after a successful save skips this reset on later launches.
        if (preferences.getInt("pref_sync_version_code", 0) < 11) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("pref_sync_master_data", "");
            editor.apply();
        }
    }

    private void checkHaveSecretKey() {
        // A missing key reads as the empty default and triggers a fetch; any stored key goes
        // straight to syncMaster.
        if (preferences.getString("claim_id_library_secret_key", "").equals("")) {
            getSecretKey();
        } else {
            syncMaster();
        }
    }

    private void getSecretKey() {
        AuthenticationModel authenticationModel = new AuthenticationModel(SplashScreen.this);
        // The returned key is not used in this callback; on success the start simply continues to
        // syncMaster.
        authenticationModel.getSecretKey("<CLIENT_KEY>", "api.consumer.oic", new AuthenticationModel.SecretKeyCallback() {
            @Override
            public void onSuccess(String secretKey) {
                syncMaster();
            }

            @Override
            public void onFailure(ClaimDiMessage message) {
                // As for a failed sync with no earlier one: an alert, and the start goes no further.
                new CreateDialog(SplashScreen.this).alert(message);
            }
        });
    }

    @Override
    protected void permissionGranted(int requestCode) {
        super.permissionGranted(requestCode);
        // Grant and denial of REQUEST_LOCATION both continue to init.
        if (requestCode == Permissions.REQUEST_LOCATION) {

            init();
        }
    }

    @Override
    protected void permissionDenied(int requestCode) {
        super.permissionDenied(requestCode);
        if (requestCode == Permissions.REQUEST_LOCATION) {
            init();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With REQUEST_GPS cancelled, startup continues only if at least one location provider is
        // allowed. An empty provider list ends here.
        if (requestCode == Permissions.REQUEST_GPS) {
            if (resultCode == Activity.RESULT_CANCELED) {
                String locationProviders = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
                if (locationProviders.isEmpty()) {
                    if (!Permissions.checkGPS(SplashScreen.this)) {
                        return;
                    }
                } else {
                    init();
                }
            }
        }
    }

    private void goToLogin() {
        // finish removes the splash screen, so Back from the account screen does not return here.
        Intent i = new Intent(SplashScreen.this, AccountActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * A non-empty stored user id opens MainActivity. An empty one falls back to the account
     * screen, as does any exception while reading it, such as the ClassCastException getString
     * throws when the key holds another type.
     */
    private void checkHaveAccidAndGoPage() {
        try {
            String idSDK = preferences.getString("claim_id_sdk_user_id_v2", "");
            if (!idSDK.equals("")) {
                Intent i = new Intent(SplashScreen.this, MainActivity.class);
                startActivity(i);
                finish();
            } else {
                goToLogin();
            }
        } catch (Exception e) {
            e.printStackTrace();
            goToLogin();
        }
    }

    private void syncMaster() {

        MasterDataModel model = new MasterDataModel(SplashScreen.this);
        // Sends the stored criteria (empty after a reset), the stored language with "TH" as its
        // default, and the fixed version string "1.3.0".
        model.sync(
                preferences.getString("pref_sync_master_data", ""),
                preferences.getString("pref_sync_master_data_languages", "TH"),
                "1.3.0",
                new MasterDataModel.MasterDataCallback() {
                    @Override
                    public void onSuccess(final MasterDataResponse data) {
                        MasterDataDB db = new MasterDataDB();
                        // Preferences change only inside the save's success callback, so a failed
                        // Realm write keeps the old criteria and version code for the next launch.
                        db.saveMasterData(SplashScreen.this, data, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                SharedPreferences.Editor editor = preferences.edit();
                                // The criteria returned with this response becomes the first
                                // argument of the next sync.
                                editor.putString("pref_sync_master_data", data.getCriteria());
                                editor.putInt("pref_sync_version_code", 11);
                                editor.apply();
                                checkHaveAccidAndGoPage();

                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {

                            }
                        });


                    }

                    @Override
                    public void onFailure(final ClaimDiMessage claimDiMessage) {

                        // Runs when the alert is answered. If the status does not ask for an
                        // update, startup continues only when an earlier sync left non-empty
                        // criteria in preferences.
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // 409 means the app version is outdated
                                if (claimDiMessage != null && claimDiMessage.getStatus_code() != null && claimDiMessage.getStatus_code().equals(Constants.CODE_UPDATE_APP)) {
                                    Utils.intentToPlayStore(SplashScreen.this);
                                } else if (preferences.getString("pref_sync_master_data", null) != null && !preferences.getString("pref_sync_master_data", null).isEmpty()) {
                                    checkHaveAccidAndGoPage();
                                }
                            }
                        };

                        CreateDialog dialog = new CreateDialog(SplashScreen.this);
                        dialog.alert(claimDiMessage, listener);
                    }
                });

    }
}
