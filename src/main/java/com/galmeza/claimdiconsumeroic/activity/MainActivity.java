/*
 * Main screen after sign-in: it shows MainFragment in main_layout, with a navigation drawer whose
 * header shows the account's photo and name. On create it loads the account info and subscribes
 * the device's FCM token. Tapping the header's user image opens AccountActivity for a result, and
 * that result reloads the header. Fragments with their own toolbar call setMenuClicked so the
 * drawer opens from it. Drawer items swap in home, show a coming-soon dialog, or start logout,
 * which signs the token out, wipes the stored account, preferences and local tables, and restarts
 * at SplashScreen.
 */
package com.galmeza.claimdiconsumeroic.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.databinding.ActivityMainBinding;
import com.galmeza.claimdiconsumeroic.fragment.car.MainFragment;
import com.galmeza.claimdiconsumeroic.manager.DialogManeger;
import com.galmeza.claimdiconsumeroic.realm.database.AccountDB;
import com.galmeza.claimdiconsumeroic.realm.database.DryClaimDB;
import com.galmeza.claimdiconsumeroic.realm.database.InspectionDB;
import com.galmeza.claimdiconsumeroic.realm.database.TaskPictureDB;
import com.galmeza.claimdiconsumeroic.utils.CheckEmpty;
import com.galmeza.claimdiconsumeroic.utils.ImageUtils;
import com.galmeza.claimdiconsumeroic.view.CreateDialog;
import com.galmeza.claimdiconsumeroic.view.CustomProgressDialog;
import com.galmeza.consumerlibrary.Callback;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.graph.GraphAccountInfo;
import com.galmeza.consumerlibrary.graph.GraphDialog;
import com.galmeza.consumerlibrary.model.AccountModel;
import com.google.firebase.iid.FirebaseInstanceId;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Bound to activity_main; init and the account callbacks reach the drawer and version text
     * through it.
     */
    ActivityMainBinding binding;
    private GraphDialog graphDialog;
    DialogManeger dialogManeger;
    CustomProgressDialog progressDialog;
    /**
     * Navigation header view, set in init; getAccountInfo's success callback writes into it, so it
     * must be set before that call.
     */
    private View header;
    protected SharedPreferences preferences;
    /**
     * Latest dialog built by alertDialog; its OK listener dismisses it through this field, and
     * each new call overwrites it.
     */
    AlertDialog alert;
    /**
     * Id of the home item once it has been chosen, starting at 0; only the home branch sets it.
     */
    int currend = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        dialogManeger = DialogManeger.getInstance();
        dialogManeger.initRealTimeDatabaseDialog();
        // Only on a fresh start, because on recreation the fragment manager restores MainFragment
        // itself and a second add would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_layout, MainFragment.newInstance()).commit();
        }
        // Runs after the binding exists, since init reads binding.navView.
        init();
    }

    private void init() {
        header = binding.navView.getHeaderView(0);
        header.findViewById(R.id.rl_user_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, AccountActivity.class);
                // REQUEST_PROFILE_EDIT must match the check in onActivityResult, which reloads the
                // header after the account screen returns.
                startActivityForResult(intent, BaseActivity.REQUEST_PROFILE_EDIT);
            }
        });
        // Must follow the header assignment above, because the success callback writes into
        // header.
        getAccountInfo();
        subscribe();
    }

    /**
     * Links the drawer to a fragment's toolbar: the toggle opens and closes the drawer from the
     * toolbar, and syncState makes its icon match the drawer's current state. A null toolbar does
     * nothing. Each call adds another drawer listener.
     */
    public void setMenuClicked(Toolbar toolbar) {
        if (toolbar != null) {
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, toolbar,
                    R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            binding.drawerLayout.addDrawerListener(toggle);
            toggle.syncState();

            NavigationView navigationView = findViewById(R.id.nav_view);
            navigationView.setNavigationItemSelectedListener(this);
        }
    }

    /**
     * For a plain view used as the menu button: a click opens the drawer from the start edge. A
     * reference whose static type is Toolbar selects the overload above instead.
     */
    public void setMenuClicked(View toolbar) {
        if (toolbar != null) {
            final DrawerLayout fullLayout = findViewById(R.id.drawer_layout);
            NavigationView navigationView = findViewById(R.id.nav_view);
            navigationView.setNavigationItemSelectedListener(this);
            toolbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fullLayout.openDrawer(Gravity.START);
                }
            });
        }
    }

    /**
     * Loads the account asynchronously and fills the header with the user image and name. On
     * failure nothing changes, so the header keeps whatever it showed before.
     */
    public void getAccountInfo() {
        new AccountModel(this).getAccountInfo(new AccountModel.AccountCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(GraphAccountInfo anotherUser) {

                TextView tvUser = header.findViewById(R.id.tv_user);
                ImageView iv= header.findViewById(R.id.iv_user);
                ImageUtils.displayRoundedImage(MainActivity.this, iv, anotherUser.getUserImage());
                // Each name part passes through CheckEmpty.stringNotNull before the parts are
                // joined with two spaces.
                tvUser.setText(CheckEmpty.stringNotNull(anotherUser.getFirstName()) +
                        "  " + CheckEmpty.stringNotNull(anotherUser.getLastName()));
                binding.tvVersion.setText("production: 1.3.0");
            }

            @Override
            public void onFailure(ClaimDiMessage claimMessage) {
            }
        });

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id != currend){
            if (id == R.id.nav_home) {
                currend = id;
                // A new MainFragment replaces what main_layout shows, so one home stays.
                getSupportFragmentManager().beginTransaction().replace(R.id.main_layout, MainFragment.newInstance()).commit();
            } else if (id == R.id.nav_history) {
                alertDialog(getString(R.string.msg_coming_soon));
            } else if (id == R.id.nav_noti) {
                alertDialog(getString(R.string.msg_coming_soon));
            } else if (id == R.id.nav_help) {
                alertDialog(getString(R.string.msg_coming_soon));
            } else if (id == R.id.nav_logout) {
                addLogoutClicked();
            }
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }



    /**
     * The dialog is not cancelable, so only its OK button closes it.
     */
    public void alertDialog(String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message).setCancelable(false).setPositiveButton(getString(R.string.bt_ok), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                alert.dismiss();
            }
        });

        alert = builder.create();
        alert.show();
    }

    /**
     * Asks for confirmation first: cancel only closes the dialog, and OK sends sign-out for the
     * current FCM token.
     */
    private void addLogoutClicked() {
        final CreateDialog createDialog = new CreateDialog(this);
        createDialog.alert2Button(getString(R.string.msg_confirm_logout)
                , getString(R.string.bt_cancel)
                , getString(R.string.bt_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        AccountModel accountModel = new AccountModel(MainActivity.this);
                        String tokenFCM = FirebaseInstanceId.getInstance().getToken();
                        accountModel.signOut(tokenFCM,new Callback() {
                            @Override
                            public void onSuccess(ClaimDiMessage successMessage) {
                                // On success the stored account and local data are cleared before
                                // SplashScreen starts. The launch flags plus finish() keep back
                                // from returning to this signed-in screen.
                                AccountDB accountDB = new AccountDB();
                                accountDB.clearAccount();
                                clearData();
                                Intent intent = new Intent(MainActivity.this, SplashScreen.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                            }

                            // On failure the confirm dialog closes and the server message is
                            // shown, and no local data is removed, so the user stays signed in.
                            @Override
                            public void onFailure(ClaimDiMessage claimMessage) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                dialog.dismiss();
                                createDialog.alert(claimMessage);
                            }
                        });
                    }
                });
    }

    /**
     * claim_id_sdk_user_id_v2 is the key CarActivity checks to choose between login and user
     * detail, so removing it sends that screen back to login. apply() writes the preferences
     * asynchronously, and the Realm-backed inspection, dry-claim and picture stores are then
     * emptied.
     */
    private void clearData(){
        SharedPreferences.Editor editors = preferences.edit();
        editors.remove("claim_id_sdk_user_fb_id_v2");
        editors.remove("claim_id_sdk_user_id_v2");
        editors.remove("pref_sync_master_data");
        editors.remove("pref_sync_master_data_languages");
        editors.apply();

        InspectionDB inspectionDB = new InspectionDB();
        inspectionDB.delete();
        DryClaimDB dryClaimDB = new DryClaimDB();
        dryClaimDB.delete();
        TaskPictureDB taskPictureDB = new TaskPictureDB();
        taskPictureDB.deletePictures();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // super runs first so fragments still receive results for their own requests, and only the
        // profile-edit code reloads the header.
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == BaseActivity.REQUEST_PROFILE_EDIT){
            getAccountInfo();
        }
    }

    /**
     * Registers the FCM token with the account service. Both callbacks are empty, so a failed
     * subscription goes unnoticed.
     */
    private void subscribe() {
        String tokenFCM = FirebaseInstanceId.getInstance().getToken();
        AccountModel accountModel = new AccountModel(this);
        accountModel.subscribe(tokenFCM, new Callback() {
            @Override
            public void onSuccess(ClaimDiMessage successMessage) {

            }

            @Override
            public void onFailure(ClaimDiMessage claimMessage) {

            }
        });
    }
}
