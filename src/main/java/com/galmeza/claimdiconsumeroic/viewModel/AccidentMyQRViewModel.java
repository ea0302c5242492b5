/*
 * Holds the user's car details and the match result for the accident QR screen, and asks the
 * accident model to match the stored accident token with another party. matching shows progress
 * through the listener, then hides it and reports success or failure from the model's callback. On
 * success the returned task id is put into mTaskId for bound views. The nested factory passes the
 * car, listener and model into the constructor, because the provider's default creation path needs
 * a no-argument constructor.
 */
package com.galmeza.claimdiconsumeroic.viewModel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.databinding.ObservableField;

import com.galmeza.claimdiconsumeroic.common.SharedPreferencesModule;
import com.galmeza.claimdiconsumeroic.entity.CarInfo;
import com.galmeza.claimdiconsumeroic.interfaces.ConfirmCarPartyListener;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.model.CarAccidentModel;

public class AccidentMyQRViewModel extends ViewModel {

    public ObservableField<String> mTaskId = new ObservableField<>();
    /**
     * The car given at construction. initCarOwner reads it on every call, so it must hold a
     * non-null CarInfo first.
     */
    ObservableField<CarInfo> carInfo = new ObservableField();
    public ObservableField<CarInfo> carParty = new ObservableField();

    private ConfirmCarPartyListener listener;
    CarAccidentModel model;

    public AccidentMyQRViewModel(CarInfo mCarInfo, ConfirmCarPartyListener listener, CarAccidentModel model) {
        this.carInfo.set(mCarInfo);
        this.listener = listener;
        this.model = model;
    }

    /** The screen made again after a turn of the device keeps this view model and listens here. */
    public void setListener(ConfirmCarPartyListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the stored accident token unchanged.
     */
    public String getCarAccidentMyToken(){
        return SharedPreferencesModule.getInstance().getCarAccidentMyToken();
    }

    /**
     * Builds a new CarInfo from the stored accident token plus six fields copied from carInfo:
     * registration, brand id, model name, insurance id, registration province and name. Any other
     * field keeps the value a fresh CarInfo starts with, and the held carInfo is left untouched.
     */
    public CarInfo initCarOwner(){
       CarInfo carInfo = new CarInfo();
       carInfo.setToken(SharedPreferencesModule.getInstance().getCarAccidentMyToken());
       carInfo.setCarRegis(this.carInfo.get().getCarRegis());
       carInfo.setCarBrandId(this.carInfo.get().getCarBrandId());
       carInfo.setCarBrandModelName(this.carInfo.get().getCarBrandModelName());

       carInfo.setCarInsuranceId(this.carInfo.get().getCarInsuranceId());
       carInfo.setCarRegisProvince(this.carInfo.get().getCarRegisProvince());
       carInfo.setName(this.carInfo.get().getName());
       return carInfo;
    }

    public void matching(boolean hasCarParty){
        // Progress is shown before the request, and both callbacks hide it, so the indicator ends
        // on either outcome.
        listener.onShowProgress();
        // The stored token is read at call time, not at construction, and hasCarParty is forwarded
        // unchanged to the model.
        model.matching(SharedPreferencesModule.getInstance().getCarAccidentMyToken(),"",hasCarParty, new CarAccidentModel.MatchingCallback() {
            @Override
            public void onSuccess(String taskId) {
               // The task id is stored before onRequestSuccess, so the listener can already read
               // mTaskId when it is told of success.
               mTaskId.set(taskId);
                listener.onHideProgress();
                listener.onRequestSuccess();
            }

            @Override
            public void onFailure(ClaimDiMessage error) {
                listener.onHideProgress();
                listener.onRequestFail(error);
            }
        });
    }

    public static class ViewModelFactory implements ViewModelProvider.Factory {
        CarInfo carInfo;
        ConfirmCarPartyListener listener;
        CarAccidentModel model;
        public ViewModelFactory(CarInfo carInfo,ConfirmCarPartyListener confirmCarPartyListener ,CarAccidentModel carAccidentModel) {
            this.carInfo = carInfo;
            this.listener = confirmCarPartyListener;
            this.model = carAccidentModel;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Only this class or one of its supertypes gets an instance. Any other requested class
            // throws.
            if (modelClass.isAssignableFrom(AccidentMyQRViewModel.class)) {
                return (T) new AccidentMyQRViewModel(carInfo,listener,model);
            }
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
