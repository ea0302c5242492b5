/*
 * Backs the screen that confirms the other car party of an accident. It exposes that party's
 * CarInfo to data binding, looking up the insurer name and logo and the brand logo in the local
 * masterdata tables. It also sends matching and token-cancel requests through CarAccidentModel,
 * using the user's own token saved by AccidentDriverInfoViewModel. Each request calls
 * onShowProgress first and onHideProgress before the success or failure callback. A listener must
 * therefore be set, again via setListener after the screen is rebuilt. Instances come from
 * ViewModelFactory.
 */
package com.galmeza.claimdiconsumeroic.viewModel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.widget.ImageView;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.common.SharedPreferencesModule;
import com.galmeza.claimdiconsumeroic.entity.CarInfo;
import com.galmeza.claimdiconsumeroic.interfaces.ConfirmCarPartyListener;
import com.galmeza.claimdiconsumeroic.manager.CarAccidentManager;
import com.galmeza.claimdiconsumeroic.realm.database.masterdata.CarBrandDB;
import com.galmeza.claimdiconsumeroic.realm.database.masterdata.CarModelDB;
import com.galmeza.claimdiconsumeroic.realm.database.masterdata.InsuranceDB;
import com.galmeza.claimdiconsumeroic.utils.ImageUtils;
import com.galmeza.claimdiconsumeroic.utils.Logger;
import com.galmeza.claimdiconsumeroic.view.DialogConfirmCustom;
import com.galmeza.consumerlibrary.Callback;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.graph.GraphCarBrand;
import com.galmeza.consumerlibrary.graph.GraphInsuranceCompany;
import com.galmeza.consumerlibrary.model.CarAccidentModel;

public class AccidentCarPartyConfirmViewModel extends ViewModel {

    /**
     * Holds the task id returned by a successful matching call; it stays unset otherwise.
     */
    public ObservableField<String> mTaskId = new ObservableField<>();
    public ObservableInt mErrorText = new ObservableInt(R.string.msg_delete);
    public ObservableInt mDrawable = new ObservableInt(R.drawable.ic_infomation_alert);
    CarInfo carPartyInfo;
    CarAccidentModel model;
    ConfirmCarPartyListener listener;
    DialogConfirmCustom dialog;
    InsuranceDB insuranceDB;
    CarModelDB modelDB;
    CarBrandDB brandDB;
    CarAccidentManager carAccidentManager;

    public AccidentCarPartyConfirmViewModel(CarInfo carPartyInfo,CarAccidentModel model,ConfirmCarPartyListener listener) {
        this.carPartyInfo = carPartyInfo;
        this.model = model;
        this.listener = listener;
        this.insuranceDB = new InsuranceDB();
        this.modelDB = new CarModelDB();
        this.brandDB = new CarBrandDB();
        this.carAccidentManager = CarAccidentManager.getInstance();
    }

    /** The screen made again after a turn of the device keeps this view model and listens here. */
    public void setListener(ConfirmCarPartyListener listener) {
        this.listener = listener;
    }

    public void matching(boolean hasTokenCar){
        listener.onShowProgress();
        // Without a token for the other car, an empty string is sent and hasTokenCar is false, so
        // the request carries only the user's own token.
        String tokenCar = hasTokenCar ? carPartyInfo.getToken() : "";
        model.matching(SharedPreferencesModule.getInstance().getCarAccidentMyToken(),
                tokenCar,
                hasTokenCar,
                new CarAccidentModel.MatchingCallback() {
                    @Override
                    public void onSuccess(String taskId) {
                        // The task id is stored before the listener is told, so onRequestSuccess
                        // can already read mTaskId.
                        mTaskId.set(taskId);
                        listener.onHideProgress();
                        listener.onRequestSuccess();
                    }

                    @Override
                    public void onFailure(ClaimDiMessage message) {
                        listener.onHideProgress();
                        listener.onRequestFail(message);
                    }
                });
    }

    public void cancelToken() {
        listener.onShowProgress();
        model.cancelToken(SharedPreferencesModule.getInstance().getCarAccidentMyToken(),
                new Callback() {
                    @Override
                    public void onSuccess(ClaimDiMessage message) {
                        listener.onHideProgress();
                        listener.onCancelSuccess();
                        // The temporary pictures and CarAccidentManager state are cleared only
                        // after the server confirms the cancel; on failure they are kept.
                        carAccidentManager.deletePicture(CarAccidentManager.TEMP_TASK_CARGO_CLAIM_ID);
                        carAccidentManager.clear();
                    }

                    @Override
                    public void onFailure(ClaimDiMessage message) {
                        listener.onHideProgress();
                        listener.onRequestFail(message);
                    }
                });
    }

    /**
     * These getters pass CarInfo values straight through, so unset values reach the binding as
     * null.
     */
    public String getCarBrandModel(){
        return carPartyInfo.getCarBrandModelName();
    }

    public String getCarRegis(){
        return carPartyInfo.getCarRegis();
    }

    public String getCarRegisProvince(){
        return carPartyInfo.getCarRegisProvince();
    }

    public String getDriverName(){
        return carPartyInfo.getName();
    }

    public String getCarInsurance(){
        // The insurer is looked up by id in the local table each time; an unknown id yields an
        // empty name rather than null.
        GraphInsuranceCompany company = insuranceDB.getInsuranceCompany(carPartyInfo.getCarInsuranceId());
        return company !=null ? company.getName() : "";
    }

    /**
     * Data binding routes every ImageView carrying the imageUrl attribute through this static
     * adapter, logging the URL before loading it.
     */
    @BindingAdapter("bind:imageUrl")
    public static void loadImage(ImageView view, String imageUrl) {
        Logger.logInfo("image url : "+imageUrl);
        ImageUtils.displayImage(view.getContext(),view, imageUrl);
    }

    public String getImage(){
        GraphInsuranceCompany company = insuranceDB.getInsuranceCompany(carPartyInfo.getCarInsuranceId());
        return company !=null ? company.getLogo() : "";
    }

    public String getImageBrand(){
        // The brand logo comes from the local brand table; a brand not found there gives an empty
        // path.
        GraphCarBrand carBrand = brandDB.getCarBrand(carPartyInfo.getCarBrandId());
        return carBrand !=null ? carBrand.getLogo() : "";
    }

    public static class ViewModelFactory implements ViewModelProvider.Factory {
        CarInfo carPartyInfo;
        CarAccidentModel model;
        ConfirmCarPartyListener listener;
        DialogConfirmCustom dialog;

        public ViewModelFactory(DialogConfirmCustom dialog,CarInfo carPartyInfo,CarAccidentModel model,ConfirmCarPartyListener listener) {
            this.carPartyInfo = carPartyInfo;
            this.model = model;
            this.listener = listener;
            this.dialog = dialog;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Accepts requests for this class or any supertype of it; every other class makes
            // create throw.
            if (modelClass.isAssignableFrom(AccidentCarPartyConfirmViewModel.class)) {
                return (T) new AccidentCarPartyConfirmViewModel(carPartyInfo,model,listener);
            }
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
