/*
 * Hosts the car screens. On a fresh start, and only when a user id is stored in the default
 * preferences, it adds either the add-car form or one car's detail, chosen by the request code in
 * the launching intent. Fragments call saveCar to send a CarRequest through CarModel. Success
 * opens SuccessActivity and closes this screen; failure shows the server's message in a dialog.
 */
package com.galmeza.claimdiconsumeroic.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.fragment.car.AddCarDetailFragment;
import com.galmeza.claimdiconsumeroic.fragment.car.CarDetailFragment;
import com.galmeza.claimdiconsumeroic.utils.Constant;
import com.galmeza.claimdiconsumeroic.view.CustomProgressDialog;
import com.galmeza.consumerlibrary.Callback;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.graph.GraphCar;
import com.galmeza.consumerlibrary.model.CarModel;
import com.galmeza.consumerlibrary.request.CarRequest;

import java.util.List;

public class AddCarActivity extends AppCompatActivity {

    protected SharedPreferences preferences;
    /**
     * Screen to show, read from the REQUEST_CODE extra. It is 0 when the extras are missing, and 0
     * matches no case in setFlowText.
     */
    private int flow;
    public CustomProgressDialog progressDialog;
    private List<GraphCar> mCar;
    /**
     * Car shown by the CAR_DETAIL flow, read from the "car_id" extra.
     */
    private long id;
    ProgressDialog dialog;
    /**
     * Values expected in the REQUEST_CODE extra; ADD_CAR and ADD_CAR_FIRST both open the same add
     * form.
     */
    public  static final int ADD_CAR = 1;
    public  static final int CAR_DETAIL = 2;
    public static final int ADD_CAR_FIRST = 3;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car);

        preferences = PreferenceManager.getDefaultSharedPreferences(AddCarActivity.this);
        preferences.edit();

        Bundle data = getIntent().getExtras();
        if(data != null) {
            flow = data.getInt(Constant.REQUEST_CODE);
            id = data.getLong("car_id");
        }

        // Skipped on re-creation because the fragment manager restores the fragment already added;
        // adding again would stack a second copy.
        if(savedInstanceState == null){
            // With no stored user id, no fragment is added and the layout stays empty.
            if(!preferences.getString("claim_id_sdk_user_id_v2","").equals("")){
                setFlowText(flow);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result on to the hosted fragment that asked for it.
        super.onActivityResult(requestCode, resultCode, data);
    }


   public void saveCar(CarRequest carRequest, Boolean isEdit){
       // Copied into a final local for the callback; a null isEdit throws NullPointerException on
       // unboxing here.
       final boolean isEditTemp = isEdit;
       CarModel carModel = new CarModel(AddCarActivity.this);
       dialog = new ProgressDialog(AddCarActivity.this);
       dialog.show();
       // Runs asynchronously, and the progress dialog stays up until either callback cancels it.
       carModel.saveCar(carRequest, new Callback() {
           @Override
           public void onSuccess(ClaimDiMessage claimDiMessage) {
               dialog.cancel();
               Intent intent = new Intent(AddCarActivity.this, SuccessActivity.class);
               // Example: an edit sends SuccessActivity 2003 (RESULT_EDIT_CAR_SUCCESS) as both the
               // extra and the request code, while a new car sends 4105 (REQUEST_ADD_CAR).
               if(isEditTemp) {
                   intent.putExtra(Constant.REQUEST_CODE,BaseActivity.RESULT_EDIT_CAR_SUCCESS);
                   startActivityForResult(intent, BaseActivity.RESULT_EDIT_CAR_SUCCESS);
               }else {
                   intent.putExtra(Constant.REQUEST_CODE,BaseActivity.REQUEST_ADD_CAR);
                   startActivityForResult(intent,BaseActivity.REQUEST_ADD_CAR);
               }
                // Finishing here removes the form from the back stack, so backing out of
                // SuccessActivity does not return to it.
                finish();
           }

           @Override
           public void onFailure(ClaimDiMessage claimDiMessage) {
               dialog.cancel();
               // The dialog only offers to dismiss, and the form stays open for another try.
               android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(AddCarActivity.this).setMessage(claimDiMessage.getBodyMessage()).setNegativeButton("Cancel ", new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       dialog.cancel();
                   }
               });
               android.app.AlertDialog alert = alertDialog.show();
                alert.show();
           }
       });
   }
    public void setFlowText(int flow){
        switch (flow){
            case ADD_CAR:
                getSupportFragmentManager().beginTransaction().add(R.id.main_layout, AddCarDetailFragment.newInstance()).commit();
                break;
            case CAR_DETAIL:
                Bundle bundle = new Bundle();
                bundle.putLong("car_id",id);
                CarDetailFragment fragment = new CarDetailFragment();
                fragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().add(R.id.main_layout, fragment).commit();
                break;
            case ADD_CAR_FIRST:
                getSupportFragmentManager().beginTransaction().add(R.id.main_layout, AddCarDetailFragment.newInstance()).commit();

        }
    }

}
