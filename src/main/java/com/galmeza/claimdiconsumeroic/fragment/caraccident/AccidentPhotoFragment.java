/*
 * Collects two groups of accident photos, location (type OC01) and damage (type OC02), before the
 * user may move on to the QR screen. Each group lives in a view model list that is shown in a
 * horizontal RecyclerView; its adapter is built over that list and notified after each change. A
 * capture starts through PreviewPicture with the current task id and device location. New pictures
 * come back either through a PreviewPictureCallback, which appends to the group's list, or through
 * onActivityResult, which refreshes both lists. DeletePhotoBus events refresh only the group that
 * lost a photo. After every change checkHaveImg swaps each group between its placeholder and its
 * list. Next is allowed only when both groups hold at least one picture, and the car passed in is
 * handed on unchanged to AccidentMyQRFragment.
 */
package com.galmeza.claimdiconsumeroic.fragment.caraccident;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmeza.claimdiconsumeroic.LocationSingleton;
import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.activity.CarAcidentActivity;
import com.galmeza.claimdiconsumeroic.activity.PreViewActivity;
import com.galmeza.claimdiconsumeroic.adapter.ISPPhotoAdapter;
import com.galmeza.claimdiconsumeroic.common.TakePhoto;
import com.galmeza.claimdiconsumeroic.common.customview.MarginDecoration;
import com.galmeza.claimdiconsumeroic.common.eventbus.DeletePhotoBus;
import com.galmeza.claimdiconsumeroic.databinding.FragmentCarAccidentPhotoBinding;
import com.galmeza.claimdiconsumeroic.entity.CarInfo;
import com.galmeza.claimdiconsumeroic.entity.TaskPicture;
import com.galmeza.claimdiconsumeroic.example.HelpGuideAppFragment;
import com.galmeza.claimdiconsumeroic.interfaces.ICustomItemClickedListener;
import com.galmeza.claimdiconsumeroic.manager.CarAccidentManager;
import com.galmeza.claimdiconsumeroic.manager.PreviewPicture;
import com.galmeza.claimdiconsumeroic.manager.TaskImageType;
import com.galmeza.claimdiconsumeroic.realm.database.masterdata.PictureTypeDB;
import com.galmeza.claimdiconsumeroic.view.DialogConfirmCustom;
import com.galmeza.claimdiconsumeroic.viewModel.AccidentPhotoViewModel;
import com.galmeza.consumerlibrary.graph.BaseLookupGraph;
import com.galmeza.consumerlibrary.graph.GraphTaskImage;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

public class AccidentPhotoFragment extends Fragment {
    public static int REQUEST_PREVIEW =100;
    FragmentCarAccidentPhotoBinding binding;
    CarInfo carInfo;
    AccidentPhotoViewModel viewModel;
    DialogConfirmCustom dialog;
    ISPPhotoAdapter locationAdapter;
    ISPPhotoAdapter damageAdapter;
    CompositeDisposable disposable = new CompositeDisposable();
    private PreviewPicture previewPicture;
    private CarAccidentManager manager;
    private PictureTypeDB pictureTypeDB;

    /**
     * The car is stored under "car_detail" only to be forwarded to the next screen.
     */
    public static AccidentPhotoFragment newInstance(CarInfo carInfo) {
        AccidentPhotoFragment fragment = new AccidentPhotoFragment();
        Bundle args = new Bundle();
        args.putParcelable("car_detail",carInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_accident_photo, container, false);
        View view = binding.getRoot();
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves on only after isValidate finds both groups non-empty; otherwise it shows a
                // dialog and stays.
                if(isValidate()){
                    navigateToNext();
                }
            }
        });
        ((CarAcidentActivity) getActivity()).setTitle(getString(R.string.txt_title_photo));
        initPic();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.carInfo = getArguments().getParcelable("car_detail");
        this.pictureTypeDB = new PictureTypeDB();
        this.manager = CarAccidentManager.getInstance();
        this.previewPicture = new PreviewPicture(getActivity());


        // The view model is scoped to this fragment, so the photo lists it holds outlive view
        // re-creation.
        this.viewModel = ViewModelProviders.of(this).get(AccidentPhotoViewModel.class);

        // One dialog instance is built here and reused by every showDialog call.
        dialog = new DialogConfirmCustom(getContext());
        // The bus emits the image type of a deleted photo: OC01 refreshes the location list, OC02
        // refreshes the damage list, and any other value only reruns checkHaveImg.
        disposable.add(DeletePhotoBus.getInstance().toObservable()
                .subscribe(res->{
                    if(res == TaskImageType.OC01){
                        viewModel.refreshPictureLocation();
                        locationAdapter.notifyDataSetChanged();
                    }else if(res == TaskImageType.OC02){
                        viewModel.refreshPictureDamage();
                        damageAdapter.notifyDataSetChanged();
                    }
                    checkHaveImg();
                }));

    }

    private void navigateToNext() {
        ((CarAcidentActivity) getActivity())
                .showFragment(AccidentMyQRFragment.newInstance(carInfo));
    }


    /**
     * The take-photo setters only attach click listeners that read the adapters at click time, so
     * they may run before the adapters are built.
     */
    public void initPic(){
        checkHaveImg();
        setTakePhotoLocation();
        initLocationPic();

        //damage
        initPictureDamage();
        setTakePhotoDamage();
        // Both the placeholder and the icon of a group open the help guide; true selects the
        // damage guide, false the location guide.
        setGuildClick(binding.rlImgDamage,true);
        setGuildClick(binding.ivDamge,true);


        //Location
        setGuildClick(binding.rlImgLocation,false);
        setGuildClick(binding.ivLocation,false);
    }

    public void initLocationPic(){
        // Tapping an item opens PreViewActivity with the picture at that position passed as
        // "extra_preview".
        locationAdapter = new ISPPhotoAdapter(getContext(), viewModel.mTaskPictureLocation.get());
        binding.rvPhotoLocation.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL, false));
        binding.rvPhotoLocation.setNestedScrollingEnabled(false);
        binding.rvPhotoLocation.setHasFixedSize(false);
        binding.rvPhotoLocation.setAdapter(locationAdapter);
        // Adds horizontal spacing from item_margin_5 between thumbnails.
        binding.rvPhotoLocation.addItemDecoration(new MarginDecoration(getContext(),getResources().getDimensionPixelSize(R.dimen.item_margin_5)));
        locationAdapter.addItemClickedListener(new ICustomItemClickedListener() {
            @Override
            public void onItemClicked(View view, int selectedPosition) {
                Intent intent=new Intent(getContext(), PreViewActivity.class);
                intent.putExtra("extra_preview",viewModel.mTaskPictureLocation.get().get(selectedPosition));
                startActivity(intent);
            }
        });
    }

    public void setTakePhotoLocation(){
        binding.btTakePhotoLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A capture starts only while the list holds fewer than 10 items. For example, at
                // 9 a capture may bring the list to 10, and at 10 the button does nothing.
                if(locationAdapter.getItemCount() < 10){
                    TaskPicture taskPicture =  new TaskPicture();
                    GraphTaskImage graphTaskImage = new GraphTaskImage();
                    // The picture type is looked up by the OC01 code; its name and the type object
                    // are copied into the image, while damage level and description start blank.
                    BaseLookupGraph baseLookupGraph = pictureTypeDB.getPictureType(TaskImageType.OC01.getCode());
                    graphTaskImage.setName(baseLookupGraph.getName());
                    graphTaskImage.setDamage_level_code("");
                    graphTaskImage.setDescription("");
                    graphTaskImage.setType(baseLookupGraph);
                    taskPicture.setTaskImage(graphTaskImage);

                    // The type argument is rebuilt from the looked-up type's id, so it follows
                    // whatever the lookup returned.
                    previewPicture.takePhoto(manager.getTaskId(),taskPicture
                            ,LocationSingleton.getInstance().getLocation()
                            ,TaskImageType.fromCode(graphTaskImage.getType().getId()),true);


                    // Appends the picture handed back by PreviewPicture to the location list, then
                    // refreshes the list and the placeholder.
                    previewPicture.addPreviewPictureCallback(new PreviewPicture.PreviewPictureCallback() {
                        @Override
                        public void onCallback(TaskPicture taskPicture) {
                            viewModel.mTaskPictureLocation.get().add(taskPicture);
                            locationAdapter.notifyDataSetChanged();
                            checkHaveImg();
                        }
                    });
                }
            }
        });
    }

    public void setTakePhotoDamage(){
        binding.btTakePhotoDamage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same limit of fewer than 10 as the location group, checked against the damage
                // adapter.
                if(damageAdapter.getItemCount() < 10){
                    TaskPicture taskPicture =  new TaskPicture();
                    GraphTaskImage graphTaskImage = new GraphTaskImage();
                    // Looked up by the OC02 code, so the created image carries the damage type.
                    BaseLookupGraph baseLookupGraph = pictureTypeDB.getPictureType(TaskImageType.OC02.getCode());
                    graphTaskImage.setName(baseLookupGraph.getName());
                    graphTaskImage.setDamage_level_code("");
                    graphTaskImage.setDescription("");
                    graphTaskImage.setType(baseLookupGraph);
                    taskPicture.setTaskImage(graphTaskImage);

                    previewPicture.takePhoto(manager.getTaskId(),taskPicture
                            ,LocationSingleton.getInstance().getLocation()
                            ,TaskImageType.fromCode(graphTaskImage.getType().getId()),true);


                    previewPicture.addPreviewPictureCallback(new PreviewPicture.PreviewPictureCallback() {
                        @Override
                        public void onCallback(TaskPicture taskPicture) {
                            // The returned picture goes into the damage list, then the list and
                            // the placeholder are refreshed.
                            viewModel.mTaskPictureDamage.get().add(taskPicture);
                            damageAdapter.notifyDataSetChanged();
                            checkHaveImg();
                        }
                    });
                }
            }
        });
    }

    public void initPictureDamage(){
        // Item taps send the damage picture at that position to PreViewActivity as
        // "extra_preview".
        damageAdapter = new ISPPhotoAdapter(getContext(), viewModel.mTaskPictureDamage.get());
        binding.rvPhotoDamage.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL, false));
        binding.rvPhotoDamage.setNestedScrollingEnabled(false);
        binding.rvPhotoDamage.setHasFixedSize(false);
        binding.rvPhotoDamage.setAdapter(damageAdapter);
        binding.rvPhotoDamage.addItemDecoration(new MarginDecoration(getContext(),getResources().getDimensionPixelSize(R.dimen.item_margin_5)));
        damageAdapter.addItemClickedListener(new ICustomItemClickedListener() {
            @Override
            public void onItemClicked(View view, int selectedPosition) {
                Intent intent=new Intent(getContext(), PreViewActivity.class);
                intent.putExtra("extra_preview",viewModel.mTaskPictureDamage.get().get(selectedPosition));
                startActivity(intent);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves both lists untouched.
        if (resultCode == Activity.RESULT_CANCELED) return;
        // Either group may have been the capture, so after PreviewPicture handles the camera
        // result, both lists are refreshed and both adapters notified.
        if (requestCode == TakePhoto.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            previewPicture.onResultFormCamera();
            viewModel.refreshPictureDamage();
            viewModel.refreshPictureLocation();
            damageAdapter.notifyDataSetChanged();
            locationAdapter.notifyDataSetChanged();
            checkHaveImg();
        }

    }




    /**
     * Location is checked first, so with both groups empty only the location message is shown. A
     * null list makes requireNonNull throw instead of showing a dialog.
     */
    public boolean isValidate(){
        if(Objects.requireNonNull(viewModel.mTaskPictureLocation.get()).size()==0){
            showDialog(getString(R.string.msg_pic_location));
            return false;
        }
        if(Objects.requireNonNull(viewModel.mTaskPictureDamage.get()).size()==0){
            showDialog(getString(R.string.msg_pic_damage));
            return false;
        }
        return true;
    }

    /**
     * Both buttons only dismiss; their listeners are set again on each call after show.
     */
    public void showDialog(String msg){
        dialog.setTitle(msg);
        dialog.setIcon(R.drawable.ic_infomation_alert);
        dialog.setTextLeft(getString(R.string.bt_cancel));
        dialog.setTextRight(getString(R.string.bt_ok));
        dialog.setCancelable(true);
        dialog.show();

        dialog.setOKClicked((v)-> this.dialog.dismiss());
        dialog.setRejectClicked((v)-> this.dialog.dismiss());

    }

    /**
     * Each group is handled on its own: a null or empty list shows the placeholder and hides the
     * RecyclerView, and any picture reverses this.
     */
    public void checkHaveImg(){

        if(viewModel.mTaskPictureLocation.get() != null){
            if(viewModel.mTaskPictureLocation.get().size() != 0){
                binding.rlImgLocation.setVisibility(View.GONE);
                binding.rvPhotoLocation.setVisibility(View.VISIBLE);
            }else{
                binding.rlImgLocation.setVisibility(View.VISIBLE);
                binding.rvPhotoLocation.setVisibility(View.GONE);
            }
        }else{
            binding.rlImgLocation.setVisibility(View.VISIBLE);
            binding.rvPhotoLocation.setVisibility(View.GONE);
        }

        if(viewModel.mTaskPictureDamage.get() != null){
            if(viewModel.mTaskPictureDamage.get().size() != 0){
                binding.rlImgDamage.setVisibility(View.GONE);
                binding.rvPhotoDamage.setVisibility(View.VISIBLE);
            }else{
                binding.rlImgDamage.setVisibility(View.VISIBLE);
                binding.rvPhotoDamage.setVisibility(View.GONE);
            }
        }else{
            binding.rlImgDamage.setVisibility(View.VISIBLE);
            binding.rvPhotoDamage.setVisibility(View.GONE);
        }

    }

    /**
     * isDamage is captured by the listener and passed to HelpGuideAppFragment on each click.
     */
    public void setGuildClick(View view,Boolean isDamage){
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CarAcidentActivity) getActivity())
                        .showFragment(HelpGuideAppFragment.newInstance(isDamage));
            }
        });
    }

    @Override
    public void onDetach() {
        // Ends the DeletePhotoBus subscription so deletions no longer touch this fragment's
        // adapters.
        this.disposable.clear();
        super.onDetach();
    }
}
