/*
 * A typed handle to the preview screen layout. It holds final references to ten views in that
 * layout and one bindable view-model slot. Static factories either inflate
 * R.layout.activity_preview or wrap an existing view. Each overload without a component passes
 * DataBindingUtil's default component to its full form, which casts the framework's result to this
 * type. The concrete subclass supplies setViewmodel and finds the views.
 */
package com.galmeza.claimdiconsumeroic.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.viewModel.AccidentPhotoPreviewViewModel;

public abstract class ActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeft;
  @NonNull
  public final ImageView ivMenuLeft;
  @NonNull
  public final ImageView ivPreview;
  @NonNull
  public final ImageView ivRight;
  @NonNull
  public final LinearLayout llDelete;
  @NonNull
  public final RelativeLayout lnBody;
  @NonNull
  public final LinearLayout lnButtom;
  @NonNull
  public final LinearLayout lnRetake;
  @NonNull
  public final TextView tvLeft;
  @NonNull
  public final TextView tvRight;
  /**
   * Stored by the subclass's setViewmodel and read back by getViewmodel. It stays null until a
   * view model is set.
   */
  @Bindable
  protected AccidentPhotoPreviewViewModel mViewmodel;

  /**
   * The subclass passes views it has already found in the inflated tree. This constructor only
   * stores them, so the references stay fixed for the life of the binding.
   */
  protected ActivityPreviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLeft, ImageView ivMenuLeft, ImageView ivPreview,
      ImageView ivRight, LinearLayout llDelete, RelativeLayout lnBody, LinearLayout lnButtom,
      LinearLayout lnRetake, TextView tvLeft, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivMenuLeft = ivMenuLeft;
    this.ivPreview = ivPreview;
    this.ivRight = ivRight;
    this.llDelete = llDelete;
    this.lnBody = lnBody;
    this.lnButtom = lnButtom;
    this.lnRetake = lnRetake;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  /**
   * Abstract, so the subclass decides whether setting the view model also schedules a view update.
   */
  public abstract void setViewmodel(@Nullable AccidentPhotoPreviewViewModel viewmodel);

  @Nullable
  public AccidentPhotoPreviewViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot has its usual LayoutInflater meaning: when true, the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only because the framework picks the binding class registered for
    // activity_preview, which extends this class.
    return (ActivityPreviewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return (ActivityPreviewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_preview, null, false, component);
  }

  public static ActivityPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view is expected to be the root of an activity_preview layout, so that the framework
    // resolves this binding type for it.
    return (ActivityPreviewBinding)bind(component, view, R.layout.activity_preview);
  }
}
