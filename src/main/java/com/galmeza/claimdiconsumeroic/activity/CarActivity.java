package com.galmeza.claimdiconsumeroic.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.fragment.account.LoginFragment;
import com.galmeza.claimdiconsumeroic.fragment.account.UserDetailFragment;

public class CarActivity extends AppCompatActivity {
    protected SharedPreferences preferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editors = preferences.edit();

        // This runs only on first creation. After recreation the fragment manager restores the
        // existing fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {

            // A missing or empty stored user id means nobody is signed in, so the login screen is
            // shown. Otherwise the user detail screen is shown.
            if (preferences.getString("claim_id_sdk_user_id_v2", "").equals("")) {
                getSupportFragmentManager().beginTransaction().add(R.id.main_layout, LoginFragment.newInstance()).commit();
            } else {
                getSupportFragmentManager().beginTransaction().add(R.id.main_layout, UserDetailFragment.newInstance()).commit();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super hands a fragment's own requests back to that fragment. Requests started on this
        // activity, such as the photo picker's, use only the lower 16 bits and go to the shown
        // fragment.
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode >> 16) == 0) {
            getSupportFragmentManager().findFragmentById(R.id.main_layout).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // As with results: super answers a fragment's own requests, the shown fragment gets this
        // activity's.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if ((requestCode >> 16) == 0) {
            getSupportFragmentManager().findFragmentById(R.id.main_layout).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
