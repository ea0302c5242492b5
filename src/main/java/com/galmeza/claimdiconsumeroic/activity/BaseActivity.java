/*
 * Abstract base for the app's screens that wraps each subclass layout in a shared drawer layout
 * with a toolbar, with hooks for the toolbar, drawer and back behaviour. onCreate runs in a fixed
 * order: portrait lock, preferences, the Permissions helper, getExtra, setContentView with
 * getLayoutId, then ButterKnife binding once the views exist. Permission results go to the
 * Permissions helper. Its callback starts LocationSingleton updates when location is granted, then
 * calls the subclass hooks. A subclass that calls registerLocationChanged gets the cached fix at
 * once and each later LocationChanged broadcast, until onDestroy unregisters the receiver.
 */
package com.galmeza.claimdiconsumeroic.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galmeza.claimdiconsumeroic.AppStart;
import com.galmeza.claimdiconsumeroic.LocationSingleton;
import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.interfaces.ILocationCallBack;
import com.galmeza.claimdiconsumeroic.permission.CallbackPermission;
import com.galmeza.claimdiconsumeroic.permission.Permissions;
import com.galmeza.claimdiconsumeroic.utils.Logger;
import com.galmeza.claimdiconsumeroic.view.KeyboardServices;
import com.galmeza.consumerlibrary.graph.GraphWordCommon;
import com.google.android.gms.common.ConnectionResult;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Request and result codes shared across screens, passed to startActivityForResult and as the
     * REQUEST_CODE extra.
     */
    public static int DO_NOT_MATCHING = 1000;
    public static int K4K_SUCCESS = 1001;
    public static final int REQUEST_PROFILE_PICTURE_EDIT = 3100;
    public static final int REQUEST_PROFILE_EDIT = 3101;
    public static final int REQUEST_LOGIN_SUCCESS = 3102;
    public static final int REQUEST_VERIRY_EMAIL = 3103;
    public static final int REQUEST_FORGOT_PASSWORD = 3104;
    public static final int REQUEST_CHANGE_PASSWORD = 3105;
    public static final int REQUEST_K4K_PENDING_TASK = 1004;
    public static final int REQUEST_ISP_PENDING_TASK = 1005;
    public static final int REQUEST_DRY_CLIAM_PENDING_TASK = 1006;
    public static final int REQUEST_CHOOSE_ACCIDENT = 4103;
    public static final int REQUEST_CHOOSE_BROKEN = 4104;
    public static final int REQUEST_ADD_CAR = 4105;
    public static final int REQUEST_ADD_CAR_NA_EDIT_POLICY = 4106;
    public static final int REQUEST_DELETE_CAR = 4107;
    public static final int REQUEST_DELETE_SUCCESS = 4108;
    public static final int RESULT_ADD_CAR_SUCCESS = 2002;
    public static final int RESULT_EDIT_CAR_SUCCESS = 2003;
    public static final int RESULT_FORGOT_SUCCESS = 2004;

    public static final int REQUEST_LERT_ROAD_SIDE = 5001;
    public static final int REQUEST_LERT_SUCCESS = 5002;

    public Permissions permissions;
    private Toolbar toolbar;
    private DrawerLayout fullLayout;
    private NavigationView navigationView;
    private ActionBarDrawerToggle drawerToggle;

    private ImageView ivMenuLeft;
    private FrameLayout frRight;
    protected SharedPreferences preferences;
    public GraphWordCommon wordCommon;
    /**
     * Set by registerLocationChanged; the receiver that calls it exists only after that call.
     */
    private ILocationCallBack locationCallBack;
    private boolean registerLocationChanged = false;
    private LocationChangedReceiver locationChangedReceiver;
    /**
     * Last fix handed to the callback, which may be null when LocationSingleton has no acceptable
     * fix yet.
     */
    private Location mLocation;
    private int selectedNavItemId;
    private ImageView ivAlert;
    /**
     * Layout of the subclass, inflated into the content frame of the base layout.
     */
    protected abstract int getLayoutId();

    /**
     * These hooks are read during setContentView, so overrides can rely only on state set before
     * it runs in onCreate.
     */
    protected boolean useToolbar() {
        return true;
    }

    protected boolean useDrawerToggle() {
        return false;
    }

    /**
     * Runs before setContentView, so fields read from the intent here are already set when
     * getLayoutId and the layout hooks are called.
     */
    protected void getExtra(){}

    protected boolean useBack() {
        return true;
    }


    @Override
    public void setContentView(@LayoutRes int layoutResID) {

        // Your base layout here
        fullLayout = (DrawerLayout) getLayoutInflater().inflate(R.layout.activity_base, null, false);
        FrameLayout frameLayout = (FrameLayout) fullLayout.findViewById(R.id.activity_content);
        getLayoutInflater().inflate(layoutResID, frameLayout, true);
        super.setContentView(fullLayout);

        // These lookups must follow super.setContentView, since findViewById searches the content
        // just installed.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        ivMenuLeft = (ImageView) findViewById(R.id.iv_menu_left);
        frRight = (FrameLayout) findViewById(R.id.fr_right);

        ivAlert = (ImageView) findViewById(R.id.iv_alert_verify_in_hamburger);

        if (useToolbar()) {
            setSupportActionBar(toolbar);
        } else {
            // With no action bar set, setUpNavView takes the no-drawer branch unless
            // useDrawerToggle is true.
            toolbar.setVisibility(View.GONE);
        }

        setUpNavView();
    }


    /**
     * Helper method to allow child activities setup their nav view
     */
    protected void setUpNavView() {
        // Three cases: a drawer opened by a custom hamburger icon, a locked drawer with an
        // optional back icon, or a locked drawer with nothing on the left.
        if (useDrawerToggle()) {
            drawerToggle = new ActionBarDrawerToggle(this, fullLayout, toolbar, R.string.nav_drawer_opened, R.string.nav_drawer_closed);
            fullLayout.addDrawerListener(drawerToggle);
            drawerToggle.syncState();
            // The toggle's own indicator is hidden; ivMenuLeft shows the hamburger and opens the
            // drawer instead.
            drawerToggle.setDrawerIndicatorEnabled(false);

            menuLeft(R.drawable.ic_hmbrger, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fullLayout.openDrawer(Gravity.START);
                }
            });

        } else if (useToolbar() && getSupportActionBar() != null) {

            fullLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            // The built-in up arrow is off; the back icon on ivMenuLeft calls onBackMenu, which
            // subclasses can override.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);

            if (useBack()) {
                menuLeft(R.drawable.ic_toolbar_back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackMenu();
                    }
                });
            }
        } else { // No Drawer
            fullLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        preferences  = PreferenceManager.getDefaultSharedPreferences(this);
        initCheckPermissions();
        getExtra();
        setContentView(getLayoutId());
        // Binding after setContentView lets ButterKnife find views inside the wrapped subclass
        // layout.
        ButterKnife.bind(this);
        // An empty string makes the setTitle(String) overload below return at once, so tv_title
        // keeps the text the layout gives it.
        setTitle("");

    }

    private void initCheckPermissions() {
        permissions = new Permissions(this);
        CallbackPermission callbackPermission = new CallbackPermission() {
            @Override
            public void onPermissionGranted(int request) {
                // Granting location starts the shared updates before the subclass hook runs.
                if(request == Permissions.REQUEST_LOCATION){
                    //Location Services
                    LocationSingleton.getInstance().startLocationUpdates();
                }
                permissionGranted(request);
            }

            @Override
            public void onPermissionDenied(int request) {
                permissionDenied(request);
            }
        };
        permissions.addCallbackPermission(callbackPermission);

    }

    /**
     * Overridable hooks that get the request code once the Permissions helper reports the outcome;
     * both are empty by default.
     */
    protected void permissionGranted(int request){

    }

    protected void permissionDenied(int request){

    }


    /**
     * Shows or hides the alert mark by the hamburger icon; these need setContentView to have found
     * ivAlert.
     */
    public void showNotify(){
        ivAlert.setVisibility(View.VISIBLE);
    }

    public void hideNotify(){
        ivAlert.setVisibility(View.GONE);
    }

    public boolean isShowNotify(){
        return ivAlert.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a receiver created by registerLocationChanged exists to unregister.
        if(locationChangedReceiver != null)
            LocalBroadcastManager.getInstance(AppStart.getAppContext()).unregisterReceiver(locationChangedReceiver);
    }

    public void closeNavigationView(){
        // Posting defers the close to the layout's message queue instead of closing during the
        // current call.
        fullLayout.post(new Runnable() {
            @Override
            public void run() {
                fullLayout.closeDrawers();
            }
        });
    }

    private void menuLeft(int resId, View.OnClickListener onClickListener) {
        ivMenuLeft.setImageResource(resId);
        ivMenuLeft.setOnClickListener(onClickListener);
    }

    protected void registerLocationChanged(ILocationCallBack locationCallBack){
        // Does nothing unless location permission is held and a callback is given. The callback
        // then gets the current cached fix right away, which may be null, and later fixes from
        // broadcasts.
        if(permissions.checkPermissionsLocation() && locationCallBack != null) {
            registerLocationChanged = true;
            this.locationCallBack = locationCallBack;
            IntentFilter filter = new IntentFilter();
            // Must match the action string LocationSingleton sends.
            filter.addAction("anywaretogo.claimdiconsumer.intent.action.LocationChanged");
            filter.addAction("anywaretogo.claimdiconsumer.intent.action.connectionResult");
            locationChangedReceiver = new LocationChangedReceiver();
            LocalBroadcastManager.getInstance(AppStart.getAppContext()).registerReceiver(locationChangedReceiver, filter);

            mLocation = LocationSingleton.getInstance().getLocation();
            if (this.locationCallBack != null) {
                this.locationCallBack.onLocationChanged(mLocation);
            }
        }
    }


    protected void onBackMenu(){
        setResult(RESULT_CANCELED);
        finish();
    }

    public void setTitle(String text) {
        // Null or empty text leaves the current title unchanged.
        if (text == null || text.isEmpty()) return;
        TextView textView = (TextView) findViewById(R.id.tv_title);
        textView.setText(text);
    }


    public void addMenuRight(View menu, View.OnClickListener onClickListener) {
        // A null menu hides the right-hand container instead of adding a view.
        if(menu == null) {
            frRight.setVisibility(View.GONE);
            return;
        }
        frRight.setVisibility(View.VISIBLE);
        // Views are appended, so call removeMenuRight first to replace a menu. The listener goes
        // on the container, so a tap anywhere in it fires the listener.
        frRight.addView(menu);
        if (onClickListener != null)
            frRight.setOnClickListener(onClickListener);
    }

    public void removeMenuRight() {
        frRight.removeAllViews();
    }

    @Override
    public void onBackPressed() {
        // When useBack is false, the back key is ignored entirely.
        if (useBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The Permissions helper turns the result into a call on the callback registered in
        // initCheckPermissions.
        if(this.permissions!=null) {
            this.permissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private class LocationChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A LocationChanged broadcast replaces mLocation with its "location" extra, which is
            // passed on even when null.
            if(intent != null && intent.getAction().equals("anywaretogo.claimdiconsumer.intent.action.LocationChanged")){
                mLocation = intent.getParcelableExtra("location");
                if (locationCallBack != null) {
                    locationCallBack.onLocationChanged(mLocation);
                }
            }else{
                // For a connectionResult broadcast the extra is read and the method returns, and
                // neither outcome leads to further work here.
                if(intent != null && intent.getAction().equals("anywaretogo.claimdiconsumer.intent.action.connectionResult")){
                    ConnectionResult connectionResult = intent.getParcelableExtra("connectionResult");
                    if (connectionResult != null && connectionResult.getErrorCode() == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                        return;
                    }
                }
            }
        }
    }

    public void initKeyboardServices(final RelativeLayout relativeLayout, final View view){
        // Hides the given view while the soft keyboard is shown and restores it when the keyboard
        // closes.
        final KeyboardServices keyboardServices = new KeyboardServices(this);
        keyboardServices.register(relativeLayout, new KeyboardServices.OnKeyboardChanged() {
            @Override
            public void onShown() {
                Logger.logInfo("shown");
                keyboardServices.setShownKeyboard(true);//ให้รู้ว่าแสดง keyboard อยู่
                view.setVisibility(View.GONE);
            }

            @Override
            public void onClosed() {
                Logger.logInfo("close");
                // The view is restored only after a matching shown event, so a close with no
                // earlier show leaves it as it is.
                if(keyboardServices.isShownKeyboard()){
                    view.setVisibility(View.VISIBLE);
                }
                keyboardServices.setShownKeyboard(false);
            }
        });


    }
}
