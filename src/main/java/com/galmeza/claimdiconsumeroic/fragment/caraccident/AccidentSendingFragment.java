/*
 * Runs the upload screen for one accident task. newInstance stores the task id, and onCreate
 * builds an AccidentSendingViewModel for it with a SendPictureOIC. It also pipes each
 * SendingPercentBus event into the view model's percent field. The view model then calls back
 * through ViewNotifyListener, and this fragment animates the sending image, shows an error state
 * or opens SuccessActivity. onCreate must run before onCreateView, because binding.setViewmodel
 * needs the view model. The progress and result callbacks use binding, so they assume onCreateView
 * has already run.
 */
package com.galmeza.claimdiconsumeroic.fragment.caraccident;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import com.galmeza.claimdiconsumeroic.common.eventbus.SendingPercentBus;
import com.galmeza.claimdiconsumeroic.databinding.FragmentCarAccidentSendingBinding;
import com.galmeza.claimdiconsumeroic.interfaces.ViewNotifyListener;
import com.galmeza.claimdiconsumeroic.manager.SendPictureOIC;
import com.galmeza.claimdiconsumeroic.utils.Constant;
import com.galmeza.claimdiconsumeroic.utils.Utils;
import com.galmeza.claimdiconsumeroic.view.CreateDialog;
import com.galmeza.claimdiconsumeroic.viewModel.AccidentSendingViewModel;
import com.galmeza.consumerlibrary.ClaimDiMessage;

import io.reactivex.disposables.CompositeDisposable;

public class AccidentSendingFragment extends Fragment implements ViewNotifyListener {
    AccidentSendingViewModel viewModel;
    FragmentCarAccidentSendingBinding binding;
    /**
     * Holds the bus subscription made in onCreate; onDetach clears it so events stop reaching the
     * view model after the fragment leaves its activity.
     */
    CompositeDisposable disposable = new CompositeDisposable();
    /**
     * The id is stored under "task_id", the same key onCreate reads back.
     */
    public static AccidentSendingFragment newInstance(String taskId) {
        AccidentSendingFragment fragment = new AccidentSendingFragment();
        Bundle args = new Bundle();
        args.putString("task_id", taskId);
        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made without newInstance has no "task_id", so the view model gets an empty
        // id; getArguments() itself is null in that case, so newInstance is the expected entry
        // point.
        String taskId = getArguments().getString("task_id", "");
        SendPictureOIC sendPictureOIC = new SendPictureOIC(getActivity());
        // The factory receives this fragment as its listener, and a view model kept over a turn
        // gets it through setListener, so the view model's progress and result callbacks come back
        // here.
        viewModel = ViewModelProviders.of(this, new AccidentSendingViewModel.ViewModelFactory(taskId,sendPictureOIC, this)).get(AccidentSendingViewModel.class);
        viewModel.setListener(this);
        // Each bus event replaces the view model's sendingPercent value, so the last event
        // received is what stays shown.
        disposable.add(SendingPercentBus.getInstance().toObservable().subscribe(event -> viewModel.sendingPercent.set(event)));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_accident_sending, container, false);
        binding.setViewmodel(viewModel);
        View view = binding.getRoot();
        // Uploading starts when the view is created, except when it is made again (a turn of the
        // device) while an upload is on its way: then it only shows that upload's progress. The
        // button retries only when Utils.checkConnection reports a connection; otherwise it shows
        // an alert.
        if (savedInstanceState == null || viewModel.isDisplay.get())
            viewModel.upload();
        else
            onShowProgress();
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.checkConnection( getContext() )) {
                    viewModel.upload();
                } else {
                    new CreateDialog(getContext()).alert( getText( R.string.txt_alert_sorry_connect_internet ) );
                }
            }
        });
        return view;
    }

    private void navigateToNext(){
        Intent intent = new Intent(getContext(), SuccessActivity.class);
        intent.putExtra(com.galmeza.claimdiconsumeroic.utils.Constant.REQUEST_CODE, BaseActivity.REQUEST_LERT_SUCCESS);
        startActivityForResult(intent, BaseActivity.REQUEST_LERT_SUCCESS);
        getActivity().finish();
    }

    @Override
    public void onInValid(String message) {

    }

    @Override
    public void resetView() {

    }

    @Override
    public void onShowProgress() {
        // The sending drawable goes in as the background and the image is cleared, so only the
        // background shows. setBackground exists only from API 16 (JELLY_BEAN), hence the version
        // check. The cast below needs R.drawable.sending to be an AnimationDrawable.
        Drawable drawable = getResources().getDrawable(R.drawable.sending);
        binding.ivSending.setImageResource(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            binding.ivSending.setBackground(drawable);
        }

        viewModel.sendingWording.set(getString(R.string.lb_sending));
        ((AnimationDrawable)binding.ivSending.getBackground()).start();
    }

    /**
     * Stops the animation but leaves it as the background, so it stays on its current frame.
     */
    @Override
    public void onHideProgress() {
        ((AnimationDrawable)binding.ivSending.getBackground()).stop();
    }

    /**
     * Replaces the animation with the error icon and sets both text fields to the retry and error
     * strings. A later onShowProgress puts the animation back, because it sets the background
     * again and clears the image.
     */
    @Override
    public void onRequestFail(ClaimDiMessage message) {
        ((AnimationDrawable)binding.ivSending.getBackground()).stop();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            binding.ivSending.setBackground(null);
        }
        binding.ivSending.setImageResource(R.drawable.ic_error);
        viewModel.sendingWording.set(getString(R.string.lb_sending_guild_try_again));
        viewModel.sendingPercent.set(getString(R.string.lb_sending_error));
    }

    @Override
    public void onRequestSuccess() {
        // REQUEST_LERT_SUCCESS is sent both as an extra and as the request code. The host
        // activity is then finished.
        Intent intent = new Intent(getContext(), SuccessActivity.class);
        intent.putExtra(com.galmeza.claimdiconsumeroic.utils.Constant.REQUEST_CODE, BaseActivity.REQUEST_LERT_SUCCESS);
        startActivityForResult(intent, BaseActivity.REQUEST_LERT_SUCCESS);
        getActivity().finish();
    }

    /**
     * clear() disposes the subscription but keeps the container usable, so a later onCreate can
     * add a new subscription to the same CompositeDisposable.
     */
    @Override
    public void onDetach() {
        disposable.clear();
        super.onDetach();
    }
}
