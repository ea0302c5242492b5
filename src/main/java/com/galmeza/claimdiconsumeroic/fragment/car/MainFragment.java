/*
 * Lists the signed-in user's cars and is the starting point for adding a car, opening a car's
 * details and reporting an accident with one. onCreateView inflates the layout, hands the toolbar
 * menu icon to MainActivity and calls init. init wires the add button and the adapter's two item
 * listeners, then calls getCars. getCars loads through CarModel into mCars, the same list the
 * adapter draws from, and updates the title with the car count. A return from another screen with
 * result code REQUEST_ADD_CAR reloads the list the same way.
 */
package com.galmeza.claimdiconsumeroic.fragment.car;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galmeza.claimdiconsumeroic.LocationSingleton;
import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.activity.AddCarActivity;
import com.galmeza.claimdiconsumeroic.activity.BaseActivity;
import com.galmeza.claimdiconsumeroic.activity.CarAcidentActivity;
import com.galmeza.claimdiconsumeroic.activity.MainActivity;
import com.galmeza.claimdiconsumeroic.adapter.CarAdapter;
import com.galmeza.claimdiconsumeroic.common.SharedPreferencesModule;
import com.galmeza.claimdiconsumeroic.common.customview.MarginDecoration;
import com.galmeza.claimdiconsumeroic.databinding.FragmentMainBinding;
import com.galmeza.claimdiconsumeroic.interfaces.ICustomItemClickedListener;
import com.galmeza.claimdiconsumeroic.utils.Constant;
import com.galmeza.claimdiconsumeroic.utils.LocationUtils;
import com.galmeza.claimdiconsumeroic.utils.Utils;
import com.galmeza.claimdiconsumeroic.view.CreateDialog;
import com.galmeza.claimdiconsumeroic.view.CustomProgressDialog;
import com.galmeza.claimdiconsumeroic.view.DialogConfirmCustom;
import com.galmeza.consumerlibrary.ClaimDiMessage;
import com.galmeza.consumerlibrary.graph.GraphCar;
import com.galmeza.consumerlibrary.graph.GraphDialog;
import com.galmeza.consumerlibrary.model.CarModel;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends Fragment {

    /**
     * Set in onCreateView; init, initInstances and checkHaveCar all read it, so they may only run
     * after inflation.
     */
    FragmentMainBinding binding;
    int task;
    Toolbar toolbar;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The adapter is given this exact list, so getCars changes it in place with clear and addAll.
     * Assigning a new list here would leave the adapter drawing the old one.
     */
    List<GraphCar> mCars = new ArrayList<GraphCar>();
    CarAdapter adapter;
    CustomProgressDialog progressDialog;
    CarModel carModel;
    DialogConfirmCustom dialog;
    private SharedPreferencesModule sharedPreferencesModule;

    /**
     * The arguments bundle is empty; nothing in this class reads arguments.
     */
    public static MainFragment newInstance() {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
        View view = binding.getRoot();
        toolbar = binding.itemBarShort;
        carModel = new CarModel(getContext());
        // The cast means this fragment only works inside MainActivity; any other host throws
        // ClassCastException here.
        ImageView ivMenu = (ImageView) toolbar.findViewById(R.id.iv_menu_left);
        ((MainActivity) getActivity()).setMenuClicked(ivMenu);
        sharedPreferencesModule = SharedPreferencesModule.getInstance();
        // Listeners and the car load are set up on every creation, a restored one included: a
        // recreated fragment is a new instance with no adapter yet.
        init();

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        task = MainFragment.newInstance().task;
    }

    /**
     * Builds one title string for both the collapsing toolbar and tvCarHave. For example, a size
     * of 3 gives the R.string.title_have_car text, a space, "3", a space and "คัน". The expanded
     * title color is transparent, so the toolbar title only shows when collapsed, and tvCarHave
     * shows it while expanded.
     */
    private void initInstances(int size) {
        CollapsingToolbarLayout collapsingToolbar = binding.collapsingToolbar;
        String title = getString(R.string.title_have_car) + " " + size + " คัน";
        collapsingToolbar.setTitleEnabled(true);
        collapsingToolbar.setTitle(title);
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(R.color.transparent));
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.CollapsedAppBar);
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
        collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(android.R.color.white));
        binding.itemBar.tvCarHave.setText(title);
    }

    /**
     * The add button is rewired on every call. The adapter and its listeners are set up only once
     * per instance; later calls just refresh it. Each call ends by reloading the cars.
     */
    private void init() {
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goCarDetail();
            }
        });

        if (adapter == null) {
            adapter = new CarAdapter(getContext(), mCars);
            // Vertical list that does not run its own nested scrolling. It is not fixed-size, so
            // it may resize as cars are added or removed.
            binding.rvChooseCar.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            binding.rvChooseCar.setNestedScrollingEnabled(false);
            binding.rvChooseCar.setHasFixedSize(false);
            binding.rvChooseCar.setAdapter(adapter);

            //Add margin bottom between view
            binding.rvChooseCar.addItemDecoration(new MarginDecoration(getContext()
                    , getResources().getDimensionPixelSize(R.dimen.item_margin_5)));

            // A tap on a car opens AddCarActivity in CAR_DETAIL mode, but only with a connection;
            // otherwise it shows the no-internet alert. The car id is sent under both "car_id" and
            // "car".
            adapter.addItemClickedListener(new ICustomItemClickedListener() {
                @Override
                public void onItemClicked(View view, int position) {
                    mCars.get(position).getCarId();
                    if (Utils.checkConnection(getContext())) {
                        Intent i = new Intent(getActivity(), AddCarActivity.class);
                        i.putExtra(Constant.REQUEST_CODE, AddCarActivity.CAR_DETAIL);
                        i.putExtra("car_id", mCars.get(position).getCarId());
                        i.putExtra("car", mCars.get(position).getCarId());
                        startActivityForResult(i, AddCarActivity.CAR_DETAIL);
                    } else {
                        CreateDialog dialog = new CreateDialog(getContext());
                        dialog.alert(getText(R.string.txt_alert_sorry_connect_internet));
                    }
                }
            });
            // The broken-car button may show an info popup first. When the active-dialog flag in
            // preferences is set, a one-button dialog appears, and its OK checks the connection
            // before opening the accident flow. When the flag is off, it goes straight to
            // navigateToCarAccident with no connection check.
            adapter.addItemClickedCarBrokeListener(new ICustomItemClickedListener() {
                @Override
                public void onItemClicked(View view, final int position) {
                    GraphDialog graphDialog = Utils.convertSringToJson(sharedPreferencesModule.getDialogConfig());
                    if (sharedPreferencesModule.getIsActiveDialog()) {
                        dialog = new DialogConfirmCustom(getContext());
                        dialog.setIcon(R.drawable.ic_waiting);
                        dialog.setTextRight(getString(R.string.bt_ok));
                        dialog.setTextLeftHide();
                        // The title and message come from the stored dialog config when it parses
                        // to a GraphDialog. When the result is null, the built-in popup strings
                        // are used.
                        if (graphDialog != null) {
                            dialog.setDialog(graphDialog.getPopup().getTitle(), graphDialog.getPopup().getMessage());
                        } else {
                            dialog.setDialog(getString(R.string.msg_popup_temp_title), getString(R.string.msg_popup_temp));
                        }
                        dialog.setOKClicked(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.checkConnection(getContext())) {
                                    navigateToCarAccident(position);
                                } else {
                                    CreateDialog createDialog = new CreateDialog(getContext());
                                    createDialog.alert(getText(R.string.txt_alert_sorry_connect_internet));
                                }
                                // The popup closes on OK whether or not the accident screen was
                                // opened.
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        navigateToCarAccident(position);
                    }
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
        getCars();
    }

    /**
     * Opens the accident flow only when LocationSingleton holds a location that LocationUtils
     * accepts. Otherwise it leaves the decision to Utils.checkGPS and opens nothing. The request
     * code 2 goes both into the extra and into startActivityForResult.
     */
    final void navigateToCarAccident(final int position) {
        if (LocationUtils.isAvailable(LocationSingleton.getInstance().getLocation())) {
            Intent i = new Intent(getActivity(), CarAcidentActivity.class);
            //Insert Car ID to Intent
            i.putExtra(Constant.REQUEST_CODE, 2);
            i.putExtra("car_id", mCars.get(position).getCarId());
            startActivityForResult(i, 2);
        } else {
            Utils.checkGPS(getContext());
        }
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
     * Each call shows a new progress dialog. On success the list and title are replaced. On
     * failure an alert is shown and the previous list stays as it was. Either way a fragment no
     * longer added only closes the progress dialog.
     */
    private void getCars() {
        progressDialog = new CustomProgressDialog(getContext());
        progressDialog.show();
        carModel.getCars(new CarModel.CarsCallback() {
            @Override
            public void onSuccess(List<GraphCar> cars) {
                progressDialog.dismiss();
                // A fragment no longer added has no screen to show the cars on.
                if (!isAdded()) {
                    return;
                }
                // The contents are swapped in place so the adapter's list reference stays valid.
                // Then the count in the title is set from the new size.
                mCars.clear();
                mCars.addAll(cars);
                adapter.notifyDataSetChanged();
                initInstances(cars.size());
                checkHaveCar();
            }

            @Override
            public void onFailure(ClaimDiMessage claimDiMessage) {
                progressDialog.dismiss();
                if (!isAdded()) {
                    return;
                }
                CreateDialog dialog = new CreateDialog(getContext());
                dialog.alert(claimDiMessage);
                checkHaveCar();
            }
        });
    }

    /**
     * Only ever makes the list visible. With zero cars, the visibility stays whatever the layout
     * or an earlier call left it.
     */
    private void checkHaveCar() {
        if (mCars.size() > 0) {
            binding.rvChooseCar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Public so the add button and other callers open AddCarActivity in ADD_CAR mode. Its result
     * comes back through onActivityResult.
     */
    public void goCarDetail() {
        Intent i = new Intent(getActivity(), AddCarActivity.class);
        i.putExtra(Constant.REQUEST_CODE, AddCarActivity.ADD_CAR);
        startActivityForResult(i, AddCarActivity.ADD_CAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code REQUEST_ADD_CAR reloads the cars, whatever the request code was. Any
        // other result leaves the list as it is.
        if (resultCode == BaseActivity.REQUEST_ADD_CAR) {
            getCars();
            adapter.notifyDataSetChanged();
        }
    }
}
