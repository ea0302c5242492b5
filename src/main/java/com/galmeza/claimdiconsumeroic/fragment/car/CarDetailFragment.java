/*
 * Shows the stored details of one car and lets the user edit or delete it. onCreate reads the car
 * id from the arguments. onCreateView creates the progress and confirm dialogs, starts loading the
 * car through CarModel and wires the buttons. A successful load fills the views and keeps the car
 * in cardetail, which editCar later passes to AddCarDetailFragment in edit mode. Delete asks for
 * confirmation, calls CarModel.deleteCar and on success opens SuccessActivity for a result.
 */
package com.galmeza.claimdiconsumeroic.fragment.car;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.activity.BaseActivity;
import com.galmeza.claimdiconsumeroic.activity.SuccessActivity;
import com.galmeza.claimdiconsumeroic.databinding.FragmentCarDetailBinding;
import com.galmeza.claimdiconsumeroic.utils.CheckEmpty;
import com.galmeza.claimdiconsumeroic.utils.Constant;
import com.galmeza.claimdiconsumeroic.utils.ImageUtils;
import com.galmeza.claimdiconsumeroic.view.CreateDialog;
import com.galmeza.claimdiconsumeroic.view.CustomProgressDialog;
import com.galmeza.claimdiconsumeroic.view.DialogConfirmCustom;
import com.galmeza.consumerlibrary.Callback;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.graph.GraphCar;
import com.galmeza.consumerlibrary.model.CarModel;

public class CarDetailFragment extends Fragment {
    private FragmentCarDetailBinding binding;
    GraphCar cardetail;
    DialogConfirmCustom dialog;
    CustomProgressDialog progressDialog;
    /**
     * Read from the "car_id" argument; Bundle.getLong gives 0 when the key is absent.
     */
    long carId;

    public static CarDetailFragment newInstance() {
        // An empty bundle is set so getArguments is non-null, but carId stays 0 unless "car_id" is
        // added to it before onCreate.
        CarDetailFragment fragment = new CarDetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_car_detail, container, false);
        View view = binding.getRoot();
        // The dialogs are built before getCarDetail because it shows progressDialog right away.
        progressDialog = new CustomProgressDialog(getContext());
        dialog = new DialogConfirmCustom(getContext());
        getCarDetail();
        initInstances();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
           carId = getArguments().getLong("car_id");
        }
    }

    private void initInstances() {
        binding.itemBar.tvTitle.setText(getText(R.string.title_car_detail));
        // The bar frame pops the back stack and also finishes the host activity; the icon listener
        // set later in init only pops.
        binding.itemBar.frLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
                getActivity().finish();
            }
        });
        binding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              editCar();
            }
        });
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click builds a fresh dialog that replaces the one made in onCreateView; OK
                // dismisses it before deleting, and reject only dismisses it.
                dialog = new DialogConfirmCustom(getContext());
                dialog.setTitle(getString(R.string.msg_delete));
                dialog.setCancelable(true);
                dialog.show();
                dialog.setOKClicked(v->{
                    dialog.dismiss();
                    deleteCar();
                });
                dialog.setRejectClicked(v->{
                    dialog.dismiss();
                });
            }
        });
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    public void getCarDetail(){
        progressDialog.show();
        CarModel carModel = new CarModel(getContext());
        GraphCar graphCar = new GraphCar();
        // The request is asynchronous, and the views are filled only from onSuccess.
        carModel.getCar(carId, new CarModel.CarCallback() {
            @Override
            public void onSuccess(GraphCar responsModel) {
                progressDialog.dismiss();
                init(responsModel);
            }

            @Override
            public void onFailure(ClaimDiMessage responsModelFail) {
                // On failure the dialog closes, the error shows and the views stay empty;
                // cardetail is still unset, so editCar does nothing.
                progressDialog.dismiss();
                // The reply may arrive after the fragment has left its activity, when getContext
                // returns null, so the alert is shown only while isAdded.
                if (isAdded()) {
                    CreateDialog createDialog = new CreateDialog(getContext());
                    createDialog.alert(responsModelFail);
                }
            }
        });
    }
    private void init(GraphCar cardetail){
        binding.itemBar.ivMenuLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });
        this.cardetail = new GraphCar();
        this.cardetail=cardetail;
        // Without an insurer, the placeholder brand icon is shown instead of a logo.
        if (cardetail.getPolicy().getInsurer()!=null){
            binding.itemCar.tvRight.setText(cardetail.getPolicy().getInsurer().name);
            ImageUtils.displayImage(getContext(),binding.itemCar.ivRight,cardetail.getPolicy().getInsurer().getLogo(),R.drawable.ic_thum_brand_car);
        }else
            binding.itemCar.ivRight.setImageResource(R.drawable.ic_thum_brand_car);
        if (cardetail.getCarType()!=null)binding.tvCarType.setText(CheckEmpty.stringNotNull(cardetail.getCarType().name));
        binding.itemCar.btLertCar.setVisibility(View.GONE);
        // The plate shows the front and back parts joined by a space; for example, "AB" and "1234"
        // give "AB 1234".
        binding.itemCar.tvCarLicend.setText(cardetail.getRegisFront() + " "+ cardetail.getRegisBack());
        binding.itemCar.tvCarProvince.setText(cardetail.getProvince().getName());
        if (cardetail.getPolicy().getCarPolicyType()!=null) binding.itemCarPolicy.tvCarPolicyType.setText(cardetail.getPolicy().getCarPolicyType().getName());
        binding.itemCarPolicy.tvPolicyCode.setText(CheckEmpty.stringNotNull(cardetail.getPolicy().getCode()));
        binding.itemCarPolicy.tvStartPolicy.setText(CheckEmpty.stringNotNull(cardetail.getPolicy().getStartDate()));
        binding.itemCarPolicy.tvEndPolicy.setText(CheckEmpty.stringNotNull(cardetail.getPolicy().getEndDate()));
        // A model flagged isOther shows the car's free-text model description instead of the
        // model's name.
        if (cardetail.getModel().isOther){
            binding.tvCarModel.setText(CheckEmpty.stringNotNull(cardetail.getCarModelOtherDesc()));
        }else
            binding.tvCarModel.setText(CheckEmpty.stringNotNull(cardetail.getModel().getName()));
        binding.tvCarBrand.setText(CheckEmpty.stringNotNull(cardetail.getBrand().getName()));
        binding.tvCarBrand.setText(CheckEmpty.stringNotNull(cardetail.getBrand().getName()));
    }
    final void deleteCar(){
        // Deletion works from carId rather than cardetail, so it does not depend on the load
        // having succeeded.
        progressDialog.show();
        CarModel carModel = new CarModel(getContext());
        carModel.deleteCar(carId, new Callback() {
            @Override
            public void onSuccess(ClaimDiMessage responsModel) {
                progressDialog.dismiss();
                Intent intent = new Intent(getActivity(), SuccessActivity.class);
                // The same value, REQUEST_DELETE_SUCCESS, is passed both as the extra and as the
                // request code.
                intent.putExtra(Constant.REQUEST_CODE,BaseActivity.REQUEST_DELETE_SUCCESS);
                startActivityForResult(intent,BaseActivity.REQUEST_DELETE_SUCCESS);
            }

            @Override
            public void onFailure(ClaimDiMessage responsModelFail) {
                progressDialog.dismiss();
                // As with loading, the alert needs a context and is shown only while the fragment
                // is added.
                if (isAdded()) {
                    CreateDialog createDialog = new CreateDialog(getContext());
                    createDialog.alert(responsModelFail);
                }
            }
        });
    }
    public void editCar(){
        // cardetail is null until the load succeeds, and there is no car to edit before then.
        if (this.cardetail == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // AddCarDetailPartTwoFragment reads the same "car_detail" and "car_detail_edit" keys.
        bundle.putParcelable("car_detail",this.cardetail);
        bundle.putBoolean("car_detail_edit",true);
        new AddCarDetailFragment();
        AddCarDetailFragment fragment = AddCarDetailFragment.newInstance();
        fragment.setArguments(bundle);
        // Replaces the content of main_layout with the form and adds the step to the back stack,
        // so going back returns here; the four animations are enter, exit, pop enter and pop exit.
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.form_right, R.anim.to_left, R.anim.form_left, R.anim.to_right)
                .replace(R.id.main_layout,fragment).addToBackStack(null).commit();
    }
}
