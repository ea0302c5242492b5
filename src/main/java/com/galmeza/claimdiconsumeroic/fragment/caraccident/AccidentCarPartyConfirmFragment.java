/*
 * Shows the other party's car details in the accident flow and lets the user confirm them or
 * cancel the report. newInstance packs a CarInfo and a flag into the arguments. onCreate builds
 * the view model through a factory that gets the shared confirm dialog, that CarInfo, a
 * CarAccidentModel and this fragment as listener. The confirm button runs viewModel.matching after
 * a delay, and cancel runs cancelToken after a yes/no dialog. The view model answers through the
 * listener methods: progress show and hide, failure re-enables confirm, success opens
 * AccidentSendingFragment, and cancel success closes the activity.
 */
package com.galmeza.claimdiconsumeroic.fragment.caraccident;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.activity.CarAcidentActivity;
import com.galmeza.claimdiconsumeroic.databinding.FragmentCarAccidentCarPartyConfirmBinding;
import com.galmeza.claimdiconsumeroic.entity.CarInfo;
import com.galmeza.claimdiconsumeroic.fragment.BaseFragment;
import com.galmeza.claimdiconsumeroic.interfaces.ConfirmCarPartyListener;
import com.galmeza.claimdiconsumeroic.utils.Utils;
import com.galmeza.claimdiconsumeroic.view.CreateDialog;
import com.galmeza.claimdiconsumeroic.view.CustomProgressDialog;
import com.galmeza.claimdiconsumeroic.view.DialogConfirmCustom;
import com.galmeza.claimdiconsumeroic.viewModel.AccidentCarPartyConfirmViewModel;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.model.CarAccidentModel;

public class AccidentCarPartyConfirmFragment extends BaseFragment implements ConfirmCarPartyListener
{

    FragmentCarAccidentCarPartyConfirmBinding binding;
    AccidentCarPartyConfirmViewModel viewModel;
    public ObservableField<String> taskId = new ObservableField<>();
    /**
     * Starts false and is replaced in onCreate by the "is_have_carparty" argument. It is passed
     * unchanged to viewModel.matching.
     */
    Boolean isHaveCarParty = false;
    /**
     * A single dialog instance serves both the view model, through the factory, and
     * setDialogForCancel. Whatever one configures on it, the other sees.
     */
    DialogConfirmCustom dialog;

    /**
     * The keys written here must match the ones onCreate reads back.
     */
    public static AccidentCarPartyConfirmFragment newInstance(CarInfo carPartyInfo,Boolean isHaveCarParty)
    {
        AccidentCarPartyConfirmFragment fragment = new AccidentCarPartyConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("car_party_info", carPartyInfo);
        bundle.putBoolean("is_have_carparty",isHaveCarParty);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new DialogConfirmCustom(getContext());
        // getArguments is used without a null check, so the fragment must be created through
        // newInstance.
        CarInfo carPartyInfo =  getArguments().getParcelable("car_party_info");
        if(isHaveCarParty!=null)
            isHaveCarParty =  getArguments().getBoolean("is_have_carparty");
        // customProgressDialog comes from BaseFragment; only onShowProgress and onHideProgress use
        // it.
        customProgressDialog = new CustomProgressDialog(getContext());
        AccidentCarPartyConfirmViewModel.ViewModelFactory factory =
                new AccidentCarPartyConfirmViewModel.ViewModelFactory(dialog,carPartyInfo,new CarAccidentModel(getContext()),this);
        // If a ViewModel already exists for this fragment, it is returned and the factory is not
        // used, so this fragment is set as its listener.
        viewModel = ViewModelProviders.of(this, factory).get(AccidentCarPartyConfirmViewModel.class);
        viewModel.setListener(this);
        subscribeToModel();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_accident_car_party_confirm, container, false);
        binding.setViewmodel(viewModel);
        View v = binding.getRoot();
        binding.btnConfirm.setOnClickListener(b->{
            // Matching starts 1000 ms after the tap, and the connection is checked at that moment.
            // The button stays off until the call fails, so a second tap sends nothing, and the
            // call is dropped when this fragment has left meanwhile.
            b.setEnabled(false);
            new Handler().postDelayed(()->{
                if (!isAdded())
                    return;
                if (Utils.checkConnection(getContext())) {
                    viewModel.matching(isHaveCarParty);
                } else {
                    b.setEnabled(true);
                    CreateDialog createDialog = new CreateDialog(getContext());
                    createDialog.alert(getText(R.string.txt_alert_sorry_connect_internet));
                }
            },1000);
        });
        binding.btnCancel.setOnClickListener(b->{
            if (Utils.checkConnection(getContext())) {
                setDialogForCancel();
            } else {
                CreateDialog createDialog = new CreateDialog(getContext());
                    createDialog.alert(getText(R.string.txt_alert_sorry_connect_internet));
            }
        });
        ((CarAcidentActivity) getActivity()).hideToolbar();
        return v;
    }

    private void subscribeToModel()
    {

    }

    /**
     * Passes the view model's mTaskId value to AccidentSendingFragment.
     */
    private void navigateToNext()
    {
        ((CarAcidentActivity) getActivity()).showFragment(AccidentSendingFragment.newInstance(viewModel.mTaskId.get()));
    }

    @Override
    public void onInValid(String errorMsg) {

    }

    @Override
    public void onShowProgress() {
        customProgressDialog.show();
    }

    @Override
    public void onHideProgress() {
        customProgressDialog.dismiss();
    }

    /**
     * Only undoes the disable done by the confirm tap, so the user can retry. This method shows no
     * message itself.
     */
    @Override
    public void onRequestFail(ClaimDiMessage message) {
        binding.btnConfirm.setEnabled(true);
    }

    @Override
    public void onRequestSuccess() {
        navigateToNext();
    }

    @Override
    public void onCancelSuccess() {
        // A successful cancel ends the whole accident activity, not just this screen.
        getActivity().finish();
    }

    /**
     * Reconfigures the shared dialog on every call. The icon comes from viewModel.mDrawable, and
     * the accept and no-accept labels are set. OK calls cancelToken without dismissing the dialog
     * here, while reject only dismisses it. The listeners are attached after show.
     */
    public void setDialogForCancel() {
            dialog.setTitle(getString(R.string.msg_cancel_token));
            dialog.setIcon(viewModel.mDrawable.get());
            dialog.setTextRight(getString(R.string.msg_accept));
            dialog.setTextLeft(getString(R.string.msg_no_accept));
            dialog.setCancelable(true);
            dialog.show();
            dialog.setOKClicked(b->{
                viewModel.cancelToken();
            });
            dialog.setRejectClicked(b->{
                dialog.dismiss();
            });
    }
    @Override
    public void resetView() {

    }
}
