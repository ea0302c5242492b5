/*
 * Collects the first page of a car's details for a new car, or for an existing car when a GraphCar
 * arrives in the arguments: the licence plate front and back, the registration province, the
 * brand, model and car type, and an optional free-text model description. onCreate reads the
 * arguments. onCreateView attaches the plate text watchers and then the spinners, whose selection
 * callbacks store the chosen lookups in the ...ToSend fields. The Next button runs isValidate,
 * then setCarRequest turns those fields and the plate text into a CarRequest, and goToCarDetailTwo
 * passes it to AddCarDetailPartTwoFragment on the back stack. When the user comes back, the view
 * is rebuilt, and the stored carRequest reselects the spinners.
 */
package com.galmeza.claimdiconsumeroic.fragment.car;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.galmeza.claimdiconsumeroic.Config;
import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.databinding.FragmentAddCarDetailBinding;
import com.galmeza.claimdiconsumeroic.fragment.BaseFragment;
import com.galmeza.claimdiconsumeroic.spinner.SpinnerCarType;
import com.galmeza.claimdiconsumeroic.spinner.searchspinner.SearchSpinner;
import com.galmeza.claimdiconsumeroic.utils.CheckEmpty;
import com.galmeza.claimdiconsumeroic.utils.CheckPattern;
import com.galmeza.consumerlibrary.graph.BaseLookupGraph;
import com.galmeza.consumerlibrary.graph.GraphCar;
import com.galmeza.consumerlibrary.graph.GraphCarBrand;
import com.galmeza.consumerlibrary.graph.GraphCarModel;
import com.galmeza.consumerlibrary.graph.GraphCarType;
import com.galmeza.consumerlibrary.graph.GraphProvince;
import com.galmeza.consumerlibrary.model.AuthenticationModel;
import com.galmeza.consumerlibrary.request.CarRequest;

public class AddCarDetailFragment extends BaseFragment {

    public static String CAR_REQUEST = "car_request";
    /**
     * Fallback ids that setCarRequest sends when no brand or model was picked. Config.MODE chooses
     * the model fallback: ID_NO_MODEL in production, ID_NO_MODEL_TEST in any other mode.
     */
    private static String ID_NO_BRAND = "B0111";
    private static String ID_NO_MODEL = "S1706";
    private static String ID_NO_MODEL_TEST = "S1705";

    /**
     * Brand name that shows the free-text description field for any model chosen under that brand.
     */
    private static String NAME_OTHER = "Etc.";

    private FragmentAddCarDetailBinding binding;
    SharedPreferences preferences;
    /**
     * Shared instance handed out by newInstance and reset to null in onDestroy.
     */
    static AddCarDetailFragment fragment;
    SpinnerCarType spinnerCarType;
    /**
     * Background drawables swapped by valiDateSpinner (the require ones) and clearSpinner (the
     * normal ones). The Plate variants are for the province spinner inside the plate block, the
     * others for the brand, model and type spinners.
     */
    public int colorRequire = R.drawable.bd_bot_red;
    public int red = R.color.red_4_0;
    public int colorRequirePlate = R.drawable.bd_bot_white_require;
    public int colorNormal = R.drawable.bd_bot_gray;
    public int colorNormalPlate = R.drawable.bd_bot_white;
    /**
     * Car being edited. Null means a new car, which changes what the back arrow does and whether
     * setCarRequest updates this object and sets a car id.
     */
    GraphCar graphCar;
    int task;
    private boolean isEdit;
    /**
     * isManualChange marks the next front-plate change as one the watcher made itself.
     * isActiveCheckOnTextChanged gates validation on each keystroke and starts false.
     */
    boolean isManualChange , isActiveCheckOnTextChanged = false;
    /**
     * Last text seen by the plate watchers, mirrored in the plate preview.
     */
    private String textLicenseFront = "";
    private String textLicenseBack = "";
    /**
     * Current selections, written by the spinner callbacks. Null means nothing chosen, and
     * setCarRequest then sends a fallback id or clears the matching field on graphCar.
     */
    private GraphCarBrand carBrandToSend;
    private GraphCarModel carModelToSend;
    private GraphCarType carTypeToSend;
    private GraphProvince provinceToSend;
    Bundle bundle = new Bundle();

    /**
     * Returns the same object until onDestroy clears it, so a second call before then gets the
     * earlier instance with its fields and arguments.
     */
    public static AddCarDetailFragment newInstance() {
        if (fragment == null) {
            fragment = new AddCarDetailFragment();
        }
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_car_detail, container, false);
        View rootView = binding.getRoot();
        // The description field stays hidden until initDataForEdit or the model callback finds a
        // model or brand that calls for it.
        binding.tilOther.setVisibility(View.GONE);
        // Listeners, spinners and text watchers are attached to each new view, whether it comes
        // back from the back stack or from saved state.
        initInstances();
        init();
        initKeyboardServices(binding.btNextDetail);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the account id that setCarRequest reads.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        if (getArguments() != null) {
            graphCar = new GraphCar();
            // getParcelable returns null when the key is absent, so graphCar stays null and the
            // screen runs in add mode. isEdit likewise falls back to false.
            graphCar = getArguments().getParcelable("car_detail");
            isEdit = getArguments().getBoolean("car_detail_edit", false);
        }
    }

    private void initInstances() {
        checkText(binding.iteCarPlate.edtLicensePlateXxx);
        checkText(binding.iteCarPlate.edtLicensePlateXxxx);
    }

    private void init() {
        // When editing, the back arrow returns to the previous fragment. When adding, it closes
        // the whole activity.
        binding.itemBar.ivMenuLeft.setOnClickListener(view -> {
            if (graphCar != null) {
                getFragmentManager().popBackStack();
            } else {
                getActivity().finish();
            }
        });
        // setCarRequest must run before goToCarDetailTwo, because the navigation sends the
        // carRequest field rather than a fresh value.
        binding.btNextDetail.setOnClickListener(view -> {
            if (isValidate()) {
                setCarRequest();
                goToCarDetailTwo();
            }
        });

        binding.itemBar.tvTitle.setText(getText(R.string.title_car_detail));
        initSpinner();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * Last request built by setCarRequest, null until Next succeeds once. It outlives the view, so
     * after returning from part two, initSpinner and initSpinnerModel reselect the brand, province
     * and model from it.
     */
    CarRequest carRequest;

    private void initSpinner() {
        // The model spinner starts with no brand filter and no preselection. The brand callback
        // rebuilds it for the chosen brand.
        initSpinnerModel("", "");
        binding.spinnerCarBrand.init(SearchSpinner.TypeSpinner.BRAND);
        binding.spinnerCarBrand.setOnSelectedItem(new SearchSpinner.CallBackSelectedItem() {
            @Override
            public <T extends BaseLookupGraph> void onSelectedItem(T response) {
                // Choosing a brand drops any chosen model and hides the description field, then
                // reloads the models for that brand id. While carRequest is set, the reload
                // reselects that request's model id.
                carBrandToSend = (GraphCarBrand) response;
                clearSpinner(binding.spinnerCarBrand,true);
                clearSpinner(binding.spinnerCarModel,true);
                binding.tilOther.setVisibility(View.GONE);
                carModelToSend = null;
                initSpinnerModel(carBrandToSend.id, "");
                binding.tvTitleCarBrand.setVisibility(View.VISIBLE);
            }
        });
        if (carRequest != null) {
            binding.spinnerCarBrand.setSelectionSpinner(carRequest.getCarBrandId());
        }

        binding.iteCarPlate.spinnerProvinceRegis.init(SearchSpinner.TypeSpinner.PROVINCE);
        binding.iteCarPlate.spinnerProvinceRegis.setOnSelectedItem(new SearchSpinner.CallBackSelectedItem() {
            @Override
            public <T extends BaseLookupGraph> void onSelectedItem(T response) {
                provinceToSend = (GraphProvince) response;
                binding.iteCarPlate.tvPreviewLicenseProvince.setText(binding.iteCarPlate.spinnerProvinceRegis.getText());
                binding.iteCarPlate.tvTitleProvince.setVisibility(View.VISIBLE);
            }
        });
        if (carRequest != null) {
            binding.iteCarPlate.spinnerProvinceRegis.setSelectionSpinner(carRequest.getCarRegisProvinceCode());
        }
        // Position 0 counts as no type: carTypeToSend is cleared, the title hidden and the normal
        // background restored.
        spinnerCarType = new SpinnerCarType(getActivity(), binding.spinnerCarType, new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    carTypeToSend = null;
                    binding.tvTitleCarType.setVisibility(View.GONE);
                    clearSpinner(binding.spinnerCarType,true);
                } else {
                    carTypeToSend = (GraphCarType) parent.getItemAtPosition(position);
                    binding.tvTitleCarType.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Runs last, so an edited car's values are applied after the selections taken from
        // carRequest.
        initDataForEdit();
    }

    /**
     * Fills the form from graphCar when editing. It needs the car to have a province, and a car
     * with a model must also have a brand, because the model list is loaded by the brand id. The
     * description field shows only when the model's isOther is TRUE; a null isOther counts as
     * false.
     */
    private void initDataForEdit() {
        if (graphCar != null) {
            binding.iteCarPlate.spinnerProvinceRegis.setSelectionSpinner(graphCar.getProvince().getName());
            if (graphCar.getCarType() != null) {
                spinnerCarType.setSelectionSpinner(graphCar.getCarType().getId());
            }
            if (graphCar.getBrand() != null) {
                binding.spinnerCarBrand.setSelectionSpinner(graphCar.getBrand().getId());
            }
            if (graphCar.getModel() != null) {
                initSpinnerModel(graphCar.getBrand().getId(), graphCar.getModel().getId());
            }
            // These setText calls fire the plate watchers, which also fill the plate preview.
            binding.iteCarPlate.edtLicensePlateXxx.setText(graphCar.getRegisFront());
            binding.iteCarPlate.edtLicensePlateXxxx.setText(graphCar.getRegisBack());
            if (graphCar.getModel() != null && Boolean.TRUE.equals(graphCar.getModel().isOther)) {
                binding.tilOther.setVisibility(View.VISIBLE);
                binding.tilOther.setError(null);
                binding.etOther.setText(CheckEmpty.stringNotNull(graphCar.getCarModelOtherDesc()));
            }else {
                binding.tilOther.setVisibility(View.GONE);
                binding.tilOther.setError(null);
                binding.etOther.setText("");
            }
        }
    }

    /**
     * Rebuilds the model spinner for brandcode and picks the selection: carRequest's model id
     * wins; otherwise the second argument is used when it is not empty. initDataForEdit passes the
     * model id there.
     */
    private void initSpinnerModel(String brandcode, String modelDesc) {
        binding.spinnerCarModel.init(SearchSpinner.TypeSpinner.MODEL,brandcode);
        binding.spinnerCarModel.setOnSelectedItem(new SearchSpinner.CallBackSelectedItem() {
            @Override
            public <T extends BaseLookupGraph> void onSelectedItem(T response) {
                // Each model choice clears the description text. The field is shown when the model
                // is flagged isOther, or when the chosen brand's name equals NAME_OTHER.
                carModelToSend = (GraphCarModel) response;
                clearSpinner(binding.spinnerCarModel,true);
                binding.tvTitleCarModel.setVisibility(View.VISIBLE);
                binding.etOther.setText("");
                if(carModelToSend.isOther!= null && carModelToSend.isOther){
                    binding.tilOther.setVisibility(View.VISIBLE);
                }else{
                    if(carBrandToSend.name.equals(NAME_OTHER)){
                        binding.tilOther.setVisibility(View.VISIBLE);
                    }else{
                        binding.tilOther.setVisibility(View.GONE);
                    }
                }
            }
        });
        if (carRequest != null) {
            binding.spinnerCarModel.setSelectionSpinner(carRequest.getCarModelId());
        } else {
            if (CheckEmpty.isStringNotNull(modelDesc)) {
                binding.spinnerCarModel.setSelectionSpinner(modelDesc);
            }
        }
    }

    /**
     * Restores a spinner's normal background: colorPrimary true for brand, model and type, false
     * for the plate-style province spinner. Context.getDrawable needs API 21, so older devices get
     * no change. A null colorPrimary throws on unboxing.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void clearSpinner(View view,Boolean colorPrimary){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
            if(colorPrimary) {
                view.setBackground(getContext().getDrawable(colorNormal));
            }else{
                view.setBackground(getContext().getDrawable(colorNormalPlate));
            }
        }
    }

    /**
     * Counterpart of clearSpinner that applies the required-field background. It marks a failed
     * check, and on devices below API 21 it shows nothing.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void valiDateSpinner(View view,Boolean colorPrimary){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
            if(colorPrimary) {
                view.setBackground(getContext().getDrawable(colorRequire));
            }else{
                view.setBackground(getContext().getDrawable(colorRequirePlate));
            }
        }
    }


    /**
     * Attaches a watcher that keeps the plate preview in step with a plate field. The front field
     * is also filtered to allowed characters.
     */
    private void checkText(EditText editText) {

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (editText == binding.iteCarPlate.edtLicensePlateXxx) {
                    // Skip the change event caused by our own setText below
                    if (isManualChange) {
                        isManualChange = false;
                        return;
                    }

                    textLicenseFront = s.toString();
                    // Drop the characters that are not a Latin letter, Thai consonant or digit
                    if (!textLicenseFront.isEmpty() && !CheckPattern.validate("[a-zA-Z\u0e01-\u0e2e0-9]+", textLicenseFront)) {
                        // This setText fires a nested onTextChanged that stores the cleaned text
                        // in textLicenseFront. The lines below then use the cleaned value, for
                        // example "AB!" becomes "AB" and "A!B" becomes "AB", with the cursor at 2.
                        binding.iteCarPlate.edtLicensePlateXxx.setText(textLicenseFront.replaceAll("[^a-zA-Z\u0e01-\u0e2e0-9]", ""));
                        binding.iteCarPlate.edtLicensePlateXxx.setSelection(textLicenseFront.length());
                    }
                    // Each pass ends by writing textLicenseFront back with the flag set. The
                    // nested onTextChanged fired by that setText sees the flag, clears it and
                    // returns. Without the flag, every setText would re-enter this method without
                    // end.
                    isManualChange = true;
                    binding.iteCarPlate.edtLicensePlateXxx.setText(textLicenseFront);
                    // Puts the cursor after the last character, so even an edit in the middle
                    // leaves the cursor at the end.
                    binding.iteCarPlate.edtLicensePlateXxx.setSelection(textLicenseFront.length());
                    binding.iteCarPlate.tvPreviewLicensePlateFront.setText(textLicenseFront);

                    if(isActiveCheckOnTextChanged) validateEdtLicensXXX();

                } else if (editText == binding.iteCarPlate.edtLicensePlateXxxx) {
                    // The back plate is not filtered; its text goes to the preview as typed.
                    textLicenseBack = binding.iteCarPlate.edtLicensePlateXxxx.getText().toString();

                    binding.iteCarPlate.tvPreviewLicensePlateBack.setText(textLicenseBack);

                    if(isActiveCheckOnTextChanged) validateEdtLicensXXXX();

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Front-field check used while typing in the front field. Both errors are cleared first so
     * only one message shows. The front field is tested first, so focus stays on it when both are
     * empty.
     */
    private boolean validateEdtLicensXXX() {
        binding.iteCarPlate.tilCarFront.setError(null);
        binding.iteCarPlate.tilCarBack.setError(null);

        if (binding.iteCarPlate.edtLicensePlateXxx.getText().toString().equals("")) {

            binding.iteCarPlate.tilCarFront.setError(getString(R.string.msg_error_car_front));
            binding.iteCarPlate.edtLicensePlateXxx.requestFocus();

            return false;
        }


        if (binding.iteCarPlate.edtLicensePlateXxxx.getText().toString().equals("")) {
            binding.iteCarPlate.tilCarBack.setError(getString(R.string.msg_error_car_back));
            binding.iteCarPlate.edtLicensePlateXxxx.requestFocus();
            return false;
        }


        return true;
    }

    /**
     * Same checks as validateEdtLicensXXX in the opposite order, so focus lands on the back field
     * being typed in when both are empty.
     */
    private boolean validateEdtLicensXXXX() {
        binding.iteCarPlate.tilCarFront.setError(null);
        binding.iteCarPlate.tilCarBack.setError(null);


        if (binding.iteCarPlate.edtLicensePlateXxxx.getText().toString().equals("")) {
            binding.iteCarPlate.tilCarBack.setError(getString(R.string.msg_error_car_back));
            binding.iteCarPlate.edtLicensePlateXxxx.requestFocus();
            return false;
        }

        if (binding.iteCarPlate.edtLicensePlateXxx.getText().toString().equals("")) {

            binding.iteCarPlate.tilCarFront.setError(getString(R.string.msg_error_car_front));
            binding.iteCarPlate.edtLicensePlateXxx.requestFocus();

            return false;
        }

        return true;
    }

    /**
     * Opens part two with the request, the edit flag and, when editing, the car's policy. Adding
     * to the back stack lets Back return here; this instance then rebuilds its view through
     * onCreateView.
     */
    public void goToCarDetailTwo() {
        Bundle bundle = new Bundle();

        if(graphCar != null) {
            bundle.putParcelable("car_policy", graphCar.getPolicy());
        }
        bundle.putParcelable("car_detail", carRequest);
        bundle.putBoolean("car_detail_edit", isEdit);
        AddCarDetailPartTwoFragment fragment = new AddCarDetailPartTwoFragment();
        fragment.setArguments(bundle);

        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.form_right, R.anim.to_left, R.anim.form_left, R.anim.to_right)
                .replace(R.id.main_layout, fragment).addToBackStack(null).commit();
    }

    /**
     * Resets the plate errors and every spinner background, then returns false at the first failed
     * check, in this order: front plate, back plate, province, description. Brand, model and type
     * are not required, because setCarRequest supplies fallbacks for them.
     */
    public boolean isValidate() {
        binding.iteCarPlate.tilCarFront.setError(null);
        binding.iteCarPlate.tilCarBack.setError(null);

        clearSpinner(binding.iteCarPlate.spinnerProvinceRegis,false);
        clearSpinner(binding.spinnerCarBrand,true);
        clearSpinner(binding.spinnerCarType,true);
        clearSpinner(binding.spinnerCarModel,true);

        if (binding.iteCarPlate.edtLicensePlateXxx.getText().toString().equals("")) {

            binding.iteCarPlate.tilCarFront.setError(getString(R.string.msg_error_car_front));
            binding.iteCarPlate.edtLicensePlateXxx.requestFocus();

            return false;
        }


        if (binding.iteCarPlate.edtLicensePlateXxxx.getText().toString().equals("")) {
            binding.iteCarPlate.tilCarBack.setError(getString(R.string.msg_error_car_back));
            binding.iteCarPlate.edtLicensePlateXxxx.requestFocus();

            return false;
        }

        // The province counts as chosen when the spinner shows any text.
        if (binding.iteCarPlate.spinnerProvinceRegis.getText().toString().equals("")) {
            valiDateSpinner(binding.iteCarPlate.spinnerProvinceRegis,false);
            binding.iteCarPlate.spinnerProvinceRegis.setTitleHintValidate(getString(R.string.txt_car_regis));
            return false;
        }

        // The description is required only when the chosen model's isOther is TRUE. The NAME_OTHER
        // brand case shows the field but does not require it.
        if(carModelToSend != null && Boolean.TRUE.equals(carModelToSend.isOther) && binding.etOther.getText().toString().equals("")){
            binding.tilOther.setError(getString(R.string.msg_error_car_other));
            binding.etOther.requestFocus();
            return false;
        }


        return true;
    }

    /**
     * Builds a new CarRequest on each call, stores it in carRequest and returns it.
     */
    public CarRequest setCarRequest() {
        // Takes the type id from whatever item the spinner shows, not from carTypeToSend. A null
        // id is sent as "0".
        String carType = ((GraphCarType) binding.spinnerCarType.getSelectedItem()).getId();
        carRequest = new CarRequest();

        // When editing, the current selections are copied into graphCar in place, and a null
        // selection clears the matching field.
        if(graphCar != null) {
            if(carBrandToSend != null){
                graphCar.setBrand(carBrandToSend);
            }else{
                graphCar.setBrand(null);
            }

            if(carTypeToSend != null){
                graphCar.setCarType(carTypeToSend);
            }else{
                graphCar.setCarType(null);
            }

            if(carModelToSend != null){
                graphCar.setModel(carModelToSend);
            }else{
                graphCar.setModel(null);
            }

            graphCar.setCarModelOtherDesc(CheckEmpty.stringNotNull(binding.etOther.getText().toString()));
        }
        // The account id falls back to an empty string when the preference is missing.
        carRequest.setAccId(preferences.getString("claim_id_sdk_user_id_v2", ""));
        if (graphCar != null) {
            carRequest.setCarId(graphCar.getCarId());
        }
        carRequest.setCarRegisFont(binding.iteCarPlate.edtLicensePlateXxx.getText().toString());
        carRequest.setCarRegisBack(binding.iteCarPlate.edtLicensePlateXxxx.getText().toString());
        // Needs provinceToSend to have been set by the province callback.
        carRequest.setCarRegisProvinceCode(provinceToSend.id);
        if (carBrandToSend != null) {
            carRequest.setCarBrandId(carBrandToSend.id);
        } else {
            carRequest.setCarBrandId(ID_NO_BRAND);
        }

        if (carModelToSend != null) {
            carRequest.setCarModelId(carModelToSend.id);
        } else {
            // For example, with no model picked and Config.MODE set to Production, the request
            // carries ID_NO_MODEL.
            if (Config.MODE.equals(AuthenticationModel.ApplicationMode.Production)) {
                carRequest.setCarModelId(ID_NO_MODEL);
            } else {
                carRequest.setCarModelId(ID_NO_MODEL_TEST);
            }
        }
        carRequest.setCarModelOther(CheckEmpty.stringNotNull(binding.etOther.getText().toString()));
        if (carType != null) {
            carRequest.setCarTypeId(carType);
        }else{
            carRequest.setCarTypeId("0");
        }
        return carRequest;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared instance, so the next newInstance call creates a fresh fragment.
        fragment = null;
    }
}
