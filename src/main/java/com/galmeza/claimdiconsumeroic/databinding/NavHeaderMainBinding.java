/*
 * Exposes the drawer header's photo, its surrounding layout and the name text as typed fields, and
 * offers static ways to inflate the layout or wrap an existing one. The layout declares no
 * variables, so a caller fills these views directly. Each factory passes R.layout.nav_header_main
 * to DataBindingUtil, which builds the concrete subclass that is cast here.
 */
package com.galmeza.claimdiconsumeroic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.R;

/**
 * Base binding for R.layout.nav_header_main, the drawer's header: the user's photo (in its tap area)
 * and name.
 */
public abstract class NavHeaderMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUser;
  @NonNull
  public final RelativeLayout rlUserImg;
  @NonNull
  public final TextView tvUser;

  /**
   * The three views arrive already found and cast by the subclass.
   */
  protected NavHeaderMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivUser, RelativeLayout rlUserImg, TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUser = ivUser;
    this.rlUserImg = rlUserImg;
    this.tvUser = tvUser;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component for any binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters.
    return (NavHeaderMainBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.nav_header_main, root, attachToRoot, component);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the header gets no container layout parameters and stays
    // detached.
    return (NavHeaderMainBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.nav_header_main, null, false, component);
  }

  public static NavHeaderMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NavHeaderMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a nav_header_main tree, for example a header that the drawer
    // view has already inflated.
    return (NavHeaderMainBinding)bind(component, view, R.layout.nav_header_main);
  }
}
