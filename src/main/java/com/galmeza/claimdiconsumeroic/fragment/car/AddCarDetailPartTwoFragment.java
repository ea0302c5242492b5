/*
 * Collects the insurance part of a car form (insurer, policy type, policy code, start and end
 * dates) and hands it back to AddCarActivity. onCreate reads a prefilled policy, the car request
 * built earlier and an edit flag from the arguments. onCreateView then builds the spinners,
 * prefills them when editing and wires the save button. On save, isValidate checks the inputs and
 * setCarRequest turns the views into a new GraphPolicy. That policy is set on the car request,
 * which goes to the activity's saveCar with the edit flag. One shared instance lives in a static
 * field until onDestroy clears it.
 */
package com.galmeza.claimdiconsumeroic.fragment.car;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.activity.AddCarActivity;
import com.galmeza.claimdiconsumeroic.databinding.FragmentCarDetailPartTwoBinding;
import com.galmeza.claimdiconsumeroic.spinner.SpinnerCarPolicyType;
import com.galmeza.claimdiconsumeroic.spinner.searchspinner.SearchSpinner;
import com.galmeza.claimdiconsumeroic.utils.CheckEmpty;
import com.galmeza.claimdiconsumeroic.utils.DateUtils;
import com.galmeza.claimdiconsumeroic.view.DatePickerDialogClass;
import com.galmeza.consumerlibrary.graph.BaseLookupGraph;
import com.galmeza.consumerlibrary.graph.GraphCarPolicyType;
import com.galmeza.consumerlibrary.graph.GraphInsuranceCompany;
import com.galmeza.consumerlibrary.graph.GraphPolicy;
import com.galmeza.consumerlibrary.request.CarRequest;

public class AddCarDetailPartTwoFragment extends Fragment {
    private FragmentCarDetailPartTwoBinding binding;
    private boolean isEdit;
    /**
     * Holds the instance that newInstance returns; onDestroy resets it to null so the next call
     * builds a fresh one.
     */
    static AddCarDetailPartTwoFragment fragment;
    int task;
    SpinnerCarPolicyType spinnerCarPolicyType;
    /**
     * Spinner backgrounds: colorRequire marks a missing required choice and colorNormal is the
     * plain state.
     */
    public int colorRequire = R.drawable.bd_bot_red;
    public int colorNormal = R.drawable.bd_bot_gray;
    GraphPolicy graphPolicy;
    /**
     * Assigned only by the insurer spinner's selection callback, and read by setCarRequest for the
     * insurer id.
     */
    GraphInsuranceCompany insuranceCompanytoSend;
    GraphCarPolicyType carPolicyTypeToSend;
    CarRequest carRequest;

    public static AddCarDetailPartTwoFragment newInstance() {
        // A new fragment is made only on the first call or after onDestroy; otherwise the same
        // object comes back with the arguments and fields it already holds.
        if (fragment == null) {
            fragment = new AddCarDetailPartTwoFragment();
        }
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
       binding = DataBindingUtil.inflate(inflater,R.layout.fragment_car_detail_part_two, container, false);
        View view = binding.getRoot();
        // init must come first: it builds the spinners and prefills them, and initDataForEdit
        // needs spinnerCarPolicyType to exist.
        init();
        initInstances();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies task from the shared instance, building that instance if needed; when this object
        // is the shared instance, the value is its own.
        task = newInstance().task;
        // Without arguments, graphPolicy and carRequest stay null and isEdit stays false, so
        // nothing is prefilled.
        if (getArguments()!=null){
            graphPolicy= new GraphPolicy();
            graphPolicy = getArguments().getParcelable("car_policy");
            carRequest = getArguments().getParcelable("car_detail");
            isEdit = getArguments().getBoolean("car_detail_edit", false);

        }
    }

    private void initInstances() {
     binding.btSaveCar.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
             // The car request from the earlier step is updated in place with the policy and then
             // passed up; the cast holds only while the host is AddCarActivity.
             if(isValidate()) {
                 carRequest.setPolicy(setCarRequest());
                 ((AddCarActivity) getActivity()).saveCar(carRequest,isEdit);
             }
         }
     });
    }


    private void init(){
        binding.itemBar.tvTitle.setText(getText(R.string.title_car_policy));
        binding.itemBar.ivMenuLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow pops this step and returns to the previous part of the form.
                getFragmentManager().popBackStack();
            }
        });
        initSpinner();
        // Both date fields share one listener, which tells them apart by the view that was
        // clicked.
        binding.edtEndPolicyDate.setOnClickListener(dateClickedListener);
        binding.edtStartPolicyDate.setOnClickListener(dateClickedListener);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    private void initSpinner(){
        binding.spinnerCarPolicy.setTitleHint("เลือกประกันภัยรถ");
        binding.spinnerCarPolicy.init(SearchSpinner.TypeSpinner.INSURANCE);
        // Picking an insurer stores it for setCarRequest, resets the red error background and
        // shows the field's title label.
        binding.spinnerCarPolicy.setOnSelectedItem(new SearchSpinner.CallBackSelectedItem() {
            @Override
            public <T extends BaseLookupGraph> void onSelectedItem(T item) {
                insuranceCompanytoSend = ((GraphInsuranceCompany)item);
                clearSpinner(binding.spinnerCarPolicy);
                binding.tvTitlePolicy.setVisibility(View.VISIBLE);
            }
        });
        spinnerCarPolicyType=new SpinnerCarPolicyType(getActivity(),binding.spinnerCarPolicyType, new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                binding.tvTitlePolicyType.setVisibility(View.VISIBLE);
                // Position 0 counts as no choice, so the title hides and the red background is
                // reset; any other position shows the title.
                if(position == 0) {
                    binding.tvTitlePolicyType.setVisibility(View.GONE);
                    clearSpinner(binding.spinnerCarPolicyType);
                }else {
                    binding.tvTitlePolicyType.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Runs last so both spinners exist before they are preselected from graphPolicy.
        initDataForEdit();
    }
    private void initDataForEdit(){
        // Only a policy passed in the arguments triggers prefilling: the spinners are selected by
        // insurer id and policy type id, and each text value passes through
        // CheckEmpty.stringNotNull.
        if (graphPolicy!=null){
            binding.spinnerCarPolicy.setSelectionSpinner(graphPolicy.getInsId());
            if (graphPolicy.getCarPolicyType()!=null)
                spinnerCarPolicyType.setSelectionSpinner(CheckEmpty.stringNotNull(graphPolicy.getCarPolicyType().getId()));
            binding.etPolicy.setText(CheckEmpty.stringNotNull(graphPolicy.getCode()));
            binding.edtStartPolicyDate.setText(CheckEmpty.stringNotNull(graphPolicy.getStartDate()));
            binding.edtEndPolicyDate.setText(CheckEmpty.stringNotNull(graphPolicy.getEndDate()));
        }
    }
    View.OnClickListener dateClickedListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            DatePickerDialogClass dpdc = new DatePickerDialogClass();
            Bundle args = new Bundle();
            // The start date is capped at today, and the end date may not be earlier than today;
            // each picker opens on the field's current text.
            if (view.equals(binding.edtStartPolicyDate)) {
                args.putBoolean(DatePickerDialogClass.IS_MAX_CURRENT,true);
                args.putString(DatePickerDialogClass.DEFAULT_VALUE,binding.edtStartPolicyDate.getText().toString());
            }else if (view.equals(binding.edtEndPolicyDate)) {
                args.putBoolean(DatePickerDialogClass.IS_MIN_CURRENT,true);
                args.putString(DatePickerDialogClass.DEFAULT_VALUE,binding.edtEndPolicyDate.getText().toString());
            }
            dpdc.setArguments(args);
            dpdc.show(getFragmentManager(),"Date Picker Dialog");
            // The chosen date string is written back to whichever field opened the picker.
            dpdc.setOnDateSetListener(new DatePickerDialogClass.OnDateSetListener() {
                @Override
                public void onDateSet(int year, int month, int day,String strDate) {
                    if(view ==binding.edtEndPolicyDate ) {
                        binding.edtEndPolicyDate.setText(strDate);
                    }else if(view == binding.edtStartPolicyDate) {
                        binding.edtStartPolicyDate.setText(strDate);
                    }

                }
            });
        }
    };

    /**
     * Old errors are cleared first so a previous failure does not stay marked. Only the insurer is
     * required: when its text is empty, the spinner turns red, shows a hint and false is returned.
     * Policy type, code and dates are not checked here.
     */
    public Boolean isValidate(){
        //clear error
        binding.tilPolicy.setError(null);
        binding.tilPolicyEnd.setError(null);
        binding.tilPolicyStart.setError(null);
        clearSpinner(binding.spinnerCarPolicy);
        clearSpinner(binding.spinnerCarPolicyType);
        if (binding.spinnerCarPolicy.getText().toString().equals("")) {
            valiDateSpinner(binding.spinnerCarPolicy);
            binding.spinnerCarPolicy.setTitleHintValidate(getString(R.string.txt_car_policy));
            return false;
        }
        return true;
    }
    public GraphPolicy setCarRequest(){
        // The selected item is read straight from the policy type spinner and cast to
        // GraphCarPolicyType for its id.
        String policyType = ((GraphCarPolicyType)binding.spinnerCarPolicyType.getSelectedItem()).getId();
        // A new GraphPolicy replaces the one from the arguments, so only the fields set below are
        // sent.
        graphPolicy = new GraphPolicy();
        graphPolicy.setInsId(insuranceCompanytoSend.id);
        graphPolicy.setPolicyTypeId(CheckEmpty.stringNotNull(policyType));
        if (binding.etPolicy!=null)
            graphPolicy.setCode(binding.etPolicy.getText().toString());
        if (binding.edtStartPolicyDate!=null)
            graphPolicy.setStartDate(DateUtils.parseDate(binding.edtStartPolicyDate.getText().toString()));
        if (binding.edtEndPolicyDate!=null)
            graphPolicy.setEndDate(DateUtils.parseDate(binding.edtEndPolicyDate.getText().toString()));
        return graphPolicy;
    }
    public void clearSpinner(View view){
        // Context.getDrawable(int) needs API 21, so on older devices the background is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setBackground( getContext().getDrawable(colorNormal));
        }
    }
    public void valiDateSpinner(View view){
        // Uses the same API check as clearSpinner, but applies the red required drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setBackground( getContext().getDrawable(colorRequire));
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared instance so newInstance builds a fresh fragment next time.
        fragment=null;
    }
}
