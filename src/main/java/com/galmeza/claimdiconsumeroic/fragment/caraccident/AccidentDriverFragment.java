/*
 * Collects the driver's details for the accident report and moves on to the photo step. onCreate
 * reads the car id and gets or creates the view model through a factory. It asks for car details
 * only when the view model is not already showing them, and subscribes to observebleCarInfo to
 * redraw the brand and insurance images. onCreateView binds the layout, sets up the party-at-fault
 * spinner and makes Next call requestToken. The view model reports back through
 * ViewNotifyListener: resetView clears field errors, onInValid marks one field by key, failure
 * shows an alert, and success opens AccidentPhotoFragment.
 */
package com.galmeza.claimdiconsumeroic.fragment.caraccident;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.activity.CarAcidentActivity;
import com.galmeza.claimdiconsumeroic.databinding.FragmentCarAccidentDriverInfoBinding;
import com.galmeza.claimdiconsumeroic.fragment.BaseFragment;
import com.galmeza.claimdiconsumeroic.interfaces.ViewNotifyListener;
import com.galmeza.claimdiconsumeroic.spinner.SpinnerPartyAtFault;
import com.galmeza.claimdiconsumeroic.utils.ImageUtils;
import com.galmeza.claimdiconsumeroic.view.CreateDialog;
import com.galmeza.claimdiconsumeroic.view.CustomProgressDialog;
import com.galmeza.claimdiconsumeroic.viewModel.AccidentDriverInfoViewModel;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.graph.GraphCar;
import com.galmeza.consumerlibrary.graph.GraphPartyFault;
import com.galmeza.consumerlibrary.model.AccountModel;
import com.galmeza.consumerlibrary.model.CarAccidentModel;
import com.galmeza.consumerlibrary.model.CarModel;

public class AccidentDriverFragment extends BaseFragment implements ViewNotifyListener {

    FragmentCarAccidentDriverInfoBinding binding;
    AccidentDriverInfoViewModel viewModel;
    GraphCar carInfo;
    SpinnerPartyAtFault spinnerPartyAtFault;
    /**
     * Comes from the "car_id" argument. It is 0 when that argument is absent.
     */
    long carId;
    Observable.OnPropertyChangedCallback carInfoCallback;

    /**
     * Keys that the view model passes to onInValid. DRIVER_FAULT has no case there, so it marks no
     * field.
     */
    public static final String DRIVER_NAME = "DRIVER_NAME";
    public static final String DRIVER_LAST_NAME = "LAST_NAME";
    public static final String DRIVER_TELL = "TELL";
    public static final String DRIVER_FAULT = "FAULT";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_accident_driver_info, container, false);
        // viewModel is already set, because onCreate runs before onCreateView.
        binding.setViewmodel(viewModel);
        View view = binding.getRoot();
        init();
        ((CarAcidentActivity) getActivity()).setTitle(getString(R.string.txt_title_driver));
        // Next only starts the request. Validation errors and the outcome come back through
        // onInValid, onRequestFail or onRequestSuccess.
        binding.btnNext.setOnClickListener(b-> viewModel.requestToken() );
        initKeyboardServices(binding.btnNext);
        return view;
    }

    /**
     * Draws both images from the paths the view model holds right now; the subscribeToModel
     * callback redraws them once the car info changes. The spinner listener keeps driverFaultId in
     * step with the selection.
     */
    private void init() {
        ImageUtils.displayImage(getContext(), binding.ivRight, viewModel.carBrandPathImage);
        ImageUtils.displayImage(getContext(), binding.ivBot, viewModel.insurancePathImage);
        spinnerPartyAtFault = new SpinnerPartyAtFault(getActivity(), binding.spinnerPartyFault
                , new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 counts as no choice: the label is hidden and driverFaultId becomes
                // "0". Any other position stores the id of the selected GraphPartyFault; for
                // example, choosing item 2 stores that item's id.
                if (position != 0) {
                    binding.tvTitleFault.setVisibility(View.VISIBLE);
                    GraphPartyFault partyFault = (GraphPartyFault) binding.spinnerPartyFault.getSelectedItem();
                    viewModel.driverFaultId.set(partyFault.getId());
                } else {
                    binding.tvTitleFault.setVisibility(View.GONE);
                    viewModel.driverFaultId.set("0");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public static AccidentDriverFragment newInstance(long carId) {
        AccidentDriverFragment f = new AccidentDriverFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("car_id", carId);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        carId = getArguments().getLong("car_id", 0);
        AccidentDriverInfoViewModel.ViewModelFactory factory = new AccidentDriverInfoViewModel.ViewModelFactory(carId, new CarAccidentModel(getContext()), this);
        customProgressDialog = new CustomProgressDialog(getContext());
        // A ViewModel kept for this fragment is returned as is and the factory is skipped, so the
        // listener is set again to point at this instance.
        viewModel = ViewModelProviders.of(this, factory).get(AccidentDriverInfoViewModel.class);
        viewModel.setListener(this);
        // Car details are requested before any view exists, unless the kept ViewModel already
        // shows them (the fragment made again after a turn), so the driver's edits stay.
        if (!viewModel.isDisplay.get())
            viewModel.getCarDetail(new CarModel(getContext()), new AccountModel(getContext()));
        subscribeToModel();
    }

    private void subscribeToModel() {
        // Redraws the brand and insurance images whenever observebleCarInfo changes. The callback
        // is removed in onDestroy, since the view model outlives this fragment.
        carInfoCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ImageUtils.displayImage(getContext(), binding.ivRight, viewModel.carBrandPathImage);
                ImageUtils.displayImage(getContext(), binding.ivBot, viewModel.insurancePathImage);
            }
        };
        viewModel.observebleCarInfo.addOnPropertyChangedCallback(carInfoCallback);
    }

    @Override
    public void onDestroy() {
        viewModel.observebleCarInfo.removeOnPropertyChangedCallback(carInfoCallback);
        super.onDestroy();
    }

    /**
     * Hands the car info built by generateGrapCarInfo to AccidentPhotoFragment.
     */
    private void navigateToNext() {
        ((CarAcidentActivity) getActivity()).showFragment(AccidentPhotoFragment.newInstance(viewModel.generateGrapCarInfo()));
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
    public void onRequestFail(ClaimDiMessage message) {
        // The progress dialog is hidden before the alert so the two do not overlap.
        // onRequestSuccess hides it the same way before moving on.
        onHideProgress();
        showDialogFail(message);
    }

    @Override
    public void onRequestSuccess() {
        onHideProgress();
        navigateToNext();
    }

    private void showDialogFail(ClaimDiMessage message) {
        new CreateDialog(getContext()).alert(message);
    }

    @Override
    public void onInValid(String errorMsg) {
        // Each known key puts its message on one input layout. Any other key, DRIVER_FAULT
        // included, changes nothing.
        switch (errorMsg) {
            case DRIVER_NAME:
                binding.tlDriverName.setError(getText(R.string.msg_driver_name));
                break;
            case DRIVER_LAST_NAME:
                binding.tlLastName.setError(getText(R.string.msg_driver_last_name));
                break;
            case DRIVER_TELL:
                binding.tlDriverTell.setError(getText(R.string.msg_driver_tell));
                break;
            default:
                break;
        }
    }

    @Override
    public void resetView() {
        // Clears all three errors that onInValid can set.
        binding.tlDriverName.setError(null);
        binding.tlDriverTell.setError(null);
        binding.tlLastName.setError(null);
    }

}
