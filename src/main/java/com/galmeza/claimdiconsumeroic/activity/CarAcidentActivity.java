/*
 * Hosts the car-accident flow as a stack of fragment screens in layout_content, starting with the
 * driver screen for the car id in the launching Intent. Screens move forward through showFragment,
 * and back comes from both the system and the toolbar's left frame into onBackPressed. Fragments
 * can retitle or hide parts of the shared toolbar, and each activity result is sent on to all
 * attached fragments.
 */
package com.galmeza.claimdiconsumeroic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.fragment.caraccident.AccidentCarPartyConfirmFragment;
import com.galmeza.claimdiconsumeroic.fragment.caraccident.AccidentDriverFragment;
import com.galmeza.claimdiconsumeroic.fragment.caraccident.AccidentSendingFragment;

public class CarAcidentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_accident);
        // The launching Intent must carry extras, because getExtras() is dereferenced directly. A
        // missing "car_id" falls back to 0. On recreation the restored screens stay, so the first one
        // is added only on a fresh start.
        if (savedInstanceState == null)
            showFragment(AccidentDriverFragment.newInstance(getIntent().getExtras().getLong("car_id",0)));
        ((FrameLayout) findViewById(R.id.fr_left)).setOnClickListener(v -> onBackPressed());
    }

    /**
     * The simple class name becomes the fragment tag. A back stack entry is added only when a
     * fragment is already attached: the first call from onCreate sees zero fragments, so backing
     * out of the driver screen finishes the activity instead of leaving an empty container.
     * commitAllowingStateLoss lets a step commit after state has been saved, but such a step can
     * be lost if the activity is recreated.
     */
    public void showFragment(Fragment fragment){
        String fragmentName = fragment.getClass().getSimpleName();
        FragmentTransaction tr = getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, fragment, fragmentName);
        if (getSupportFragmentManager().getFragments().size() > 0)
            tr.addToBackStack(null);

        tr.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {

        // No back stack entries means only the first screen is shown, so back leaves the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        } else {

            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.layout_content);

            if(currentFragment instanceof AccidentCarPartyConfirmFragment || currentFragment instanceof AccidentSendingFragment){
                // back is ignored on the confirm and sending screens
            }else {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    public void setTitle(String title){
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    public void hideToolbar(){
        findViewById(R.id.item_bar).setVisibility(View.GONE);
    }

    public void hideToolbarLeft(){
        // The left frame is looked up from the root view, so it is found wherever it sits in the
        // layout.
        findViewById(R.id.item_bar).getRootView().findViewById(R.id.fr_left).setVisibility(View.GONE);
    }

    public void showToolbarLeft(){
        findViewById(R.id.item_bar).getRootView().findViewById(R.id.fr_left).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each fragment gets every result with no request-code check, so each fragment must filter
        // by its own code.
        for(Fragment f : getSupportFragmentManager().getFragments())
            f.onActivityResult(requestCode, resultCode, data);
    }
}
