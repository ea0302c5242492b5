/*
 * Declares, for fragment_car_accident_photo, the views callers reach through a binding, and the
 * static ways to get one. Each inflate overload without a component passes DataBindingUtil's
 * default component to its twin that takes one, which asks DataBindingUtil to inflate the layout
 * id. The two bind methods do the same for a view already inflated. Every result is the binding
 * the library creates for this layout, cast to this base type, so callers depend only on these
 * fields.
 */
package com.galmeza.claimdiconsumeroic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galmeza.claimdiconsumeroic.R;

/**
 * Base binding for R.layout.fragment_car_accident_photo: per section (location, damage) the help
 * icon, the empty placeholder, the photo list and the take-photo button.
 */
public abstract class FragmentCarAccidentPhotoBinding extends ViewDataBinding {
  /**
   * All view fields are final and set once in the constructor, so they keep pointing at the views
   * found when the binding was made.
   */
  @NonNull
  public final Button btTakePhotoDamage;
  @NonNull
  public final Button btTakePhotoLocation;
  @NonNull
  public final Button btnNext;
  @NonNull
  public final ImageView ivDamge;
  @NonNull
  public final ImageView ivLocation;
  @NonNull
  public final RelativeLayout rlImgDamage;
  @NonNull
  public final RelativeLayout rlImgLocation;
  @NonNull
  public final RecyclerView rvPhotoDamage;
  @NonNull
  public final RecyclerView rvPhotoLocation;

  /**
   * Only stores the nine view references given by the subclass; _localFieldCount is passed through
   * as the number of observables the subclass tracks.
   */
  protected FragmentCarAccidentPhotoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btTakePhotoDamage, Button btTakePhotoLocation, Button btnNext,
      ImageView ivDamge, ImageView ivLocation, RelativeLayout rlImgDamage,
      RelativeLayout rlImgLocation, RecyclerView rvPhotoDamage, RecyclerView rvPhotoLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btTakePhotoDamage = btTakePhotoDamage;
    this.btTakePhotoLocation = btTakePhotoLocation;
    this.btnNext = btnNext;
    this.ivDamge = ivDamge;
    this.ivLocation = ivLocation;
    this.rlImgDamage = rlImgDamage;
    this.rlImgLocation = rlImgLocation;
    this.rvPhotoDamage = rvPhotoDamage;
    this.rvPhotoLocation = rvPhotoLocation;
  }

  @NonNull
  public static FragmentCarAccidentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarAccidentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentCarAccidentPhotoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_car_accident_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarAccidentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarAccidentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return (FragmentCarAccidentPhotoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_car_accident_photo, null, false, component);
  }

  public static FragmentCarAccidentPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCarAccidentPhotoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must be the root of an inflated fragment_car_accident_photo for the library to find or
    // create its binding.
    return (FragmentCarAccidentPhotoBinding)bind(component, view, R.layout.fragment_car_accident_photo);
  }
}
