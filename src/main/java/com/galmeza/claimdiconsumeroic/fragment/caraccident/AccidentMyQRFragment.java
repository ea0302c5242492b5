/*
 * Shows the user's own QR code, built from the view model's car-accident token, and waits for the
 * other car party to be matched. A match can come from three routes: scanning the other party's QR
 * (the result arrives on ScanQRBus), a change pushed through the realtime database child listener,
 * or the "no car party" link that calls viewModel.matching(false). A scanned string is first
 * parsed as CarInfo JSON. If that parse fails, the string is treated as the other party's token
 * and that party's record is fetched through valueEventListener. The fragment is also the view
 * model's ConfirmCarPartyListener, so progress, failure and success of the no-party request come
 * back here, and success moves on to AccidentSendingFragment.
 */
package com.galmeza.claimdiconsumeroic.fragment.caraccident;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.activity.CarAcidentActivity;
import com.galmeza.claimdiconsumeroic.activity.ScannerActivity;
import com.galmeza.claimdiconsumeroic.common.QRHelper;
import com.galmeza.claimdiconsumeroic.common.SharedPreferencesModule;
import com.galmeza.claimdiconsumeroic.common.eventbus.ScanQRBus;
import com.galmeza.claimdiconsumeroic.databinding.FragmentCarAccidentMyQrBinding;
import com.galmeza.claimdiconsumeroic.entity.CarInfo;
import com.galmeza.claimdiconsumeroic.fragment.BaseFragment;
import com.galmeza.claimdiconsumeroic.interfaces.ConfirmCarPartyListener;
import com.galmeza.claimdiconsumeroic.manager.MathchingManeger;
import com.galmeza.claimdiconsumeroic.utils.Spanable;
import com.galmeza.claimdiconsumeroic.utils.Utils;
import com.galmeza.claimdiconsumeroic.view.CreateDialog;
import com.galmeza.claimdiconsumeroic.view.CustomProgressDialog;
import com.galmeza.claimdiconsumeroic.view.DialogConfirmCustom;
import com.galmeza.claimdiconsumeroic.viewModel.AccidentMyQRViewModel;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.model.CarAccidentModel;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.zxing.WriterException;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

public class AccidentMyQRFragment extends BaseFragment implements ConfirmCarPartyListener{

    /**
     * Request code sent with the scanner intent in switchToScanner.
     */
    public static int REQUEST_SCAN_QR=100;
    FragmentCarAccidentMyQrBinding binding;
    CarInfo myCarInfo;
    SharedPreferencesModule sharedPreferencesModule;
    AccidentMyQRViewModel viewModel;
    CompositeDisposable disposable = new CompositeDisposable();

    private DialogConfirmCustom dialog;
    MathchingManeger mathchingManeger;

    /**
     * Stores the car under "car_detail", which onCreate reads back into myCarInfo.
     */
    public static AccidentMyQRFragment newInstance(CarInfo carInfo) {
        AccidentMyQRFragment fragment = new AccidentMyQRFragment();
        Bundle args = new Bundle();
        args.putParcelable("car_detail",carInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves "car_detail" unset, so onCreate reads null into myCarInfo.
     */
    public static AccidentMyQRFragment newInstance() {
        AccidentMyQRFragment fragment = new AccidentMyQRFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_accident_my_qr, container, false);
        View view = binding.getRoot();
        binding.btnNext.setOnClickListener((v)->{
            switchToScanner();

        });
        mathchingManeger = MathchingManeger.getInstance(getContext());
        // Registers childEventListener with the realtime database for the car owner from the view
        // model; viewModel already exists here because onCreate runs before onCreateView.
        mathchingManeger.initRealTimeDatabase(getContext(),childEventListener,this.viewModel.initCarOwner());

        customProgressDialog = new CustomProgressDialog(getContext());
        // Both arguments are the same string, so the spanned part is the whole message.
        binding.tvNoCarParty.setText(Spanable.spanableText(getString(R.string.msg_click),getString(R.string.msg_click)));
        binding.tvNoCarParty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The matching request is sent only when a connection is present; otherwise only
                // an alert is shown.
                if(Utils.checkConnection(getContext())){
                    viewModel.matching(false);
                }else{
                    new CreateDialog(getContext()).alert( getText(R.string.txt_alert_sorry_connect_internet));
                }
            }
        });

        ((CarAcidentActivity) getActivity()).setTitle(getString(R.string.txt_title_qr));
        // Must run after the binding is inflated because it writes into binding.imageQr.
        initQR();
        return view;
    }

    private void navigateToNextNocarParty() {
        ((CarAcidentActivity) getActivity())
                .showFragment(AccidentSendingFragment.newInstance(viewModel.mTaskId.get()));
    }


    /**
     * Encodes the view model's token as a QR bitmap; any failure is only printed, leaving the
     * image empty.
     */
    private void initQR() {
        try {
            String qrContent = viewModel.getCarAccidentMyToken();
            Bitmap bitmap = QRHelper.encodeAsBitmap(qrContent);
            binding.imageQr.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferencesModule = SharedPreferencesModule.getInstance();
        this.myCarInfo= getArguments().getParcelable("car_detail");
        // The factory gets the car from the arguments, this fragment as listener and a new
        // CarAccidentModel, so the view model can report back through the ConfirmCarPartyListener
        // methods below.
        this.viewModel = ViewModelProviders.of(this
                ,new AccidentMyQRViewModel.ViewModelFactory(this.myCarInfo
                ,this
                ,new CarAccidentModel(getContext())))
                .get(AccidentMyQRViewModel.class);
        this.viewModel.setListener(this);

        this.viewModel.initCarOwner();

        // Each scan result string arrives here; the subscription is kept in disposable so onDetach
        // can end it.
        disposable.add(ScanQRBus.getInstance().toObservable().subscribe((res)->{
            try{
                CarInfo carInfo = new Gson().fromJson(res, CarInfo.class);
                // Both parties get the same current time in milliseconds as a string before own
                // info is published to the scanned token.
                carInfo.setCreateDate(String.valueOf(System.currentTimeMillis()));
                myCarInfo.setCreateDate(String.valueOf(System.currentTimeMillis()));
                mathchingManeger.publishToCarParty(carInfo.getToken(),myCarInfo);
                navigateToNext(carInfo, true);
            }catch (Exception e){
                // scanned content is not car info JSON, treat it as the other party's token
                try {
                    // The parsed path failed, so the raw string itself is used as the party token:
                    // own owner info is published to it, then initCarParty looks up that party's
                    // record.
                    viewModel.initCarOwner().setCreateDate(String.valueOf(System.currentTimeMillis()));
                    myCarInfo.setCreateDate(String.valueOf(System.currentTimeMillis()));
                    mathchingManeger.publishToCarParty(res,viewModel.initCarOwner());
                    initCarParty(res);
                }catch (Exception ex){
                    // Reached when publishing or lookup by raw token also throws; the user only
                    // sees a sending error.
                    new CreateDialog(getContext()).alert(getText(R.string.lb_sending_error));
                }
            }
        }));
    }

    private void switchToScanner() {
        startActivityForResult(new Intent(getContext(), ScannerActivity.class),REQUEST_SCAN_QR);
    }

    /**
     * Used by initCarParty: stores the fetched record in viewModel.carParty and navigates only
     * when it is non-null, so a missing record leaves the screen as is.
     */
    ValueEventListener valueEventListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            viewModel.carParty.set(dataSnapshot.getValue(CarInfo.class));
            if((viewModel.carParty.get() != null)){
                navigateToNext(viewModel.carParty.get(),true);
            }
        }
        @Override
        public void onCancelled(@NonNull DatabaseError error) {
            Log.d("onGetValue",error.getMessage());
        }
    };

    ChildEventListener childEventListener = new ChildEventListener() {
        @Override
        public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

        }
        @Override
        public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
            try {
                // Each of the seven keys must be present; a missing one makes toString throw, the
                // exception is printed and no navigation happens.
                Map dataMap = (Map) dataSnapshot.getValue();
                String carRegis = dataMap.get("carRegis").toString();
                String token = dataMap.get("token").toString();
                String carBrandId = dataMap.get("carBrandId").toString();
                String carBrandModelName = dataMap.get("carBrandModelName").toString();
                String carRegisProvince = dataMap.get("carRegisProvince").toString();
                String name = dataMap.get("name").toString();
                String carInsuranceId = dataMap.get("carInsuranceId").toString();

                // Only these seven fields are copied; createDate and any other field stay unset on
                // the party passed on.
                CarInfo carInfo = new CarInfo();
                carInfo.setToken(token);
                carInfo.setCarRegis(carRegis);
                carInfo.setCarBrandId(carBrandId);
                carInfo.setCarBrandModelName(carBrandModelName);
                carInfo.setCarRegisProvince(carRegisProvince);
                carInfo.setName(name);
                carInfo.setCarInsuranceId(carInsuranceId);
                navigateToNext(carInfo,true);
                Log.d("onChildChanged","onChildChanged");
            }catch(Exception e){
                e.printStackTrace();
            }

        }
        @Override
        public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

        }
        @Override
        public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

        }
        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    };

    @Override
    public void resetView() {

    }


    /**
     * Reads the party stored under this token once through valueEventListener.
     */
    public void initCarParty(String token){
        mathchingManeger.getCarparty(valueEventListener,token);
    }

    /**
     * Replaces this screen with the confirm screen for the given party.
     */
    private void navigateToNext(CarInfo carInfo,Boolean confirm) {
        ((CarAcidentActivity) getActivity())
                .showFragment(AccidentCarPartyConfirmFragment.newInstance(carInfo,confirm));
    }

    @Override
    public void onDetach() {
        // Stops the ScanQRBus subscription so later scans no longer reach a detached fragment.
        this.disposable.clear();
        super.onDetach();
    }

    @Override
    public void onShowProgress() {
        customProgressDialog.show();
    }

    @Override
    public void onHideProgress() {
        customProgressDialog.dismiss();
    }

    @Override
    public void onInValid(String s) {

    }

    @Override
    public void onRequestFail(ClaimDiMessage claimDiMessage) {
        new CreateDialog(getContext()).alert(claimDiMessage);
    }

    @Override
    public void onRequestSuccess() {
        // Called by the view model after the no-party request succeeds; the next screen gets the
        // task id the view model holds.
        navigateToNextNocarParty();
    }

    @Override
    public void onCancelSuccess() {

    }
}
