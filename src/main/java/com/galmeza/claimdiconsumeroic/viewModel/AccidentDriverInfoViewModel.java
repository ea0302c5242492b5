/*
 * Backs the driver-info step of an accident report. It loads the user's car and then the account,
 * shows them in observable fields, checks the driver fields and requests an accident token.
 * getCarDetail must succeed before requestToken or generateGrapCarInfo, because both read
 * observebleCarInfo. getCarDetail chains into getAccountInfo under one progress display. isDisplay
 * turns true only when both loads succeed. The token is saved in SharedPreferencesModule, where
 * AccidentCarPartyConfirmViewModel reads it for matching and cancel.
 */
package com.galmeza.claimdiconsumeroic.viewModel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.location.Location;
import android.widget.ImageView;

import com.galmeza.claimdiconsumeroic.LocationSingleton;
import com.galmeza.claimdiconsumeroic.common.SharedPreferencesModule;
import com.galmeza.claimdiconsumeroic.entity.CarInfo;
import com.galmeza.claimdiconsumeroic.interfaces.ViewNotifyListener;
import com.galmeza.claimdiconsumeroic.realm.database.masterdata.CarBrandDB;
import com.galmeza.claimdiconsumeroic.realm.database.masterdata.InsuranceDB;
import com.galmeza.claimdiconsumeroic.utils.CheckEmpty;
import com.galmeza.claimdiconsumeroic.utils.ImageUtils;
import com.galmeza.claimdiconsumeroic.utils.LocationUtils;
import com.galmeza.claimdiconsumeroic.utils.Logger;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.graph.GraphAccountInfo;
import com.galmeza.consumerlibrary.graph.GraphCar;
import com.galmeza.consumerlibrary.graph.GraphCarBrand;
import com.galmeza.consumerlibrary.graph.GraphInsuranceCompany;
import com.galmeza.consumerlibrary.model.AccountModel;
import com.galmeza.consumerlibrary.model.CarAccidentModel;
import com.galmeza.consumerlibrary.model.CarModel;
import com.galmeza.consumerlibrary.request.CarAccidentRequest;

public class AccidentDriverInfoViewModel extends ViewModel {

    public ObservableField<String> driverName = new ObservableField<>();
    public ObservableField<String> driverLastName = new ObservableField<>();
    public ObservableField<String> driverTel = new ObservableField<>();
    public ObservableField<String> driverFaultId = new ObservableField<>();
    /**
     * Set once from the factory's car id and read by both getCarDetail and requestToken.
     */
    public ObservableField<Long> carId = new ObservableField<>();
    public ObservableField<String> carBrandModel = new ObservableField<>();
    public ObservableField<String> carRegis = new ObservableField<>();
    public ObservableField<String> carRegisProvince = new ObservableField<>();
    public ObservableField<String> insuranceName = new ObservableField<>();
    public ObservableField<GraphCar> observebleCarInfo = new ObservableField<>();
    public ObservableField<Boolean> isDisplay = new ObservableField<>(false);

    CarAccidentModel model;
    ViewNotifyListener listener;

    /**
     * These logo paths are plain strings, not observables. They are filled in getCarDetail before
     * observebleCarInfo changes, so bindings refreshed by that change read the new paths.
     */
    public String carBrandPathImage = "";
    public String insurancePathImage = "";

    public AccidentDriverInfoViewModel(long carId, CarAccidentModel model, ViewNotifyListener listener) {
        this.carId.set(carId);
        this.model = model;
        this.listener = listener;
    }

    /** The screen made again after a turn of the device keeps this view model and listens here. */
    public void setListener(ViewNotifyListener listener) {
        this.listener = listener;
    }

    public void requestToken(){
        // When validation fails, no request is sent and the listener has already received
        // onInValid for the first missing field.
        if(isValidate()){
            CarAccidentRequest request = new CarAccidentRequest();
            request.setCarId(this.carId.get());
            request.setDriverFirstName(driverName.get());
            request.setDriverLastName(driverLastName.get());
            request.setDriverNumber(driverTel.get());
            request.setFaultId(this.driverFaultId.get());
            // The insurer id comes from the loaded car's policy, which requires a prior successful
            // getCarDetail.
            request.setInsId(observebleCarInfo.get().getPolicy().getInsId());
            // The last location known to LocationSingleton is sent as latitude and longitude
            // strings built by LocationUtils.
            Location location = LocationSingleton.getInstance().getLocation();
            request.setLatitude(LocationUtils.getLatitudeToString(location));
            request.setLongitude(LocationUtils.getLongitudeToString(location));
            listener.onShowProgress();
            model.requestToken(request, new CarAccidentModel.RequestTokenCallback() {
                @Override
                public void onSuccess(String token) {
                    // The token is stored before the listener is told of success, so the next
                    // screen can read it at once.
                    SharedPreferencesModule.getInstance().saveCarAccidentMyToken(token);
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
    }

    public void getCarDetail(CarModel carModel,AccountModel accountModel){
        listener.onShowProgress();
        carModel.getCar(carId.get(), new CarModel.CarCallback() {
            @Override
            public void onSuccess(GraphCar car) {
                // The registration joins the front and back parts with a space, e.g. "1AB" and
                // "1234" give "1AB 1234"; brand and model are joined as "brand/model".
                carRegis.set(car.getRegisFront()+" "+car.getRegisBack());
                carRegisProvince.set(car.getProvince().getName());
                carBrandModel.set(car.getBrand().name +"/"+car.getModel().getName());
                insuranceName.set(car.getPolicy().getInsurer().getName());
                CarBrandDB carBrandDB = new CarBrandDB();
                GraphCarBrand carBrand = carBrandDB.getCarBrand(car.getBrand().getId());
                carBrandPathImage = (carBrand !=null ? carBrand.getLogo() : "");
                InsuranceDB insuranceDB = new InsuranceDB();
                GraphInsuranceCompany insuranceCompany = insuranceDB.getInsuranceCompany(car.getPolicy().getInsurer().getId());
                insurancePathImage = insuranceCompany !=null ? insuranceCompany.getLogo() : "";
                observebleCarInfo.set(car);
                // ObservableField.set notifies only when the value changes, so notifyChange forces
                // the bindings to refresh even when an equal car is set again.
                observebleCarInfo.notifyChange();
                // Progress stays visible here; getAccountInfo hides it once the account call ends,
                // whether it succeeds or fails.
                getAccountInfo(accountModel);
            }

            @Override
            public void onFailure(ClaimDiMessage message) {
                listener.onHideProgress();
                listener.onRequestFail(message);
            }
        });
    }

    /**
     * Prefills the driver's first name, last name and phone from the account, then hides progress
     * and sets isDisplay last.
     */
    public void getAccountInfo(AccountModel model) {
        model.getAccountInfo(new AccountModel.AccountCallback() {
            @Override
            public void onSuccess(GraphAccountInfo account) {
                driverName.set(CheckEmpty.stringNotNull(account.getFirstName()));
                driverLastName.set(CheckEmpty.stringNotNull(account.getLastName()));
                driverTel.set(CheckEmpty.stringNotNull(account.getMobile_no()));
                listener.onHideProgress();
                isDisplay.set(true);
            }

            @Override
            public void onFailure(ClaimDiMessage message) {
                listener.onHideProgress();
                listener.onRequestFail(message);
            }
        });
    }

    /**
     * resetView clears earlier error marks first. Checks stop at the first missing field, so each
     * call reports at most one key, in the order DRIVER_NAME, LAST_NAME, TELL. With name and phone
     * both empty, only DRIVER_NAME is sent.
     */
    private boolean isValidate(){
        this.listener.resetView();
        boolean validate= true;
        if(!CheckEmpty.isStringNotNull(driverName.get())){
            listener.onInValid("DRIVER_NAME");
            validate = false;
        }
        else if(!CheckEmpty.isStringNotNull(driverLastName.get())){
            listener.onInValid("LAST_NAME");
            validate = false;
        }
        else if(!CheckEmpty.isStringNotNull(driverTel.get())){
            listener.onInValid("TELL");
            validate = false;
        }
        return validate;
    }

    /**
     * Builds a CarInfo from the loaded car and the current driver fields. The registration keeps
     * the "front back" form and the name joins first and last, e.g. "Somchai" and "Dee" give
     * "Somchai Dee". No token is set.
     */
    public CarInfo generateGrapCarInfo() {
        CarInfo carInfo = new CarInfo();
        GraphCar graphCar = observebleCarInfo.get();
        carInfo.setCarRegis(carRegis.get());
        carInfo.setCarBrandId(graphCar.getBrand().getId());
        carInfo.setCarBrandModelName(carBrandModel.get());
        carInfo.setCarInsuranceId(graphCar.getPolicy().getInsurer().id);
        carInfo.setCarRegisProvince(graphCar.getProvince().getName());
        carInfo.setName(driverName.get()+" "+driverLastName.get());
        return carInfo;
    }

    public String getImageBrand(){
        observebleCarInfo.get();
        return "";
    }

    @BindingAdapter("bind:imageUrl")
    public static void loadImage(ImageView view, String imageUrl) {
        Logger.logInfo("image url : "+imageUrl);
        ImageUtils.displayImage(view.getContext(),view, imageUrl);
    }

    /**
     * Passes the car id, model and listener given here to each new AccidentDriverInfoViewModel it
     * creates.
     */
    public static class ViewModelFactory implements ViewModelProvider.Factory {
        long carId;
        CarAccidentModel model;
        ViewNotifyListener listener;

        public ViewModelFactory(long carId,CarAccidentModel model,ViewNotifyListener listener) {
            this.carId = carId;
            this.model = model;
            this.listener = listener;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Only this class or a supertype of it is served; any other class makes create throw
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(AccidentDriverInfoViewModel.class)) {
                return (T) new AccidentDriverInfoViewModel(carId,model,listener);
            }
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
