/*
 * Declares the typed view fields of the main screen's binding and the static entry points that
 * create one. All the inflate overloads end in DataBindingUtil.inflate with
 * R.layout.fragment_main, and the bind overloads wrap a view tree that already exists. In both
 * cases the library builds the concrete subclass, and the result is cast here. The included app
 * bar arrives as its own binding, and the constructor links it to this one.
 */
package com.galmeza.claimdiconsumeroic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galmeza.claimdiconsumeroic.R;

/**
 * Base binding for R.layout.fragment_main: the collapsing bar with the included item_app_bar_main and
 * the short toolbar (with its menu icon), the car list and the add button.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;
  @NonNull
  public final FloatingActionButton fab;
  @NonNull
  public final ItemAppBarMainBinding itemBar;
  @NonNull
  public final Toolbar itemBarShort;
  @NonNull
  public final ImageView ivMenuLeft;
  @NonNull
  public final RecyclerView rvChooseCar;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks. The view arguments
   * arrive already found and cast by the subclass.
   */
  protected FragmentMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CollapsingToolbarLayout collapsingToolbar, FloatingActionButton fab,
      ItemAppBarMainBinding itemBar, Toolbar itemBarShort, ImageView ivMenuLeft,
      RecyclerView rvChooseCar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    this.fab = fab;
    this.itemBar = itemBar;
    // Makes this binding the container of itemBar, so a rebind that the bar requests is passed up
    // to this binding instead of being scheduled alone.
    setContainedBinding(this.itemBar);
    this.itemBarShort = itemBarShort;
    this.ivMenuLeft = ivMenuLeft;
    this.rvChooseCar = rvChooseCar;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. To supply custom binding adapters, pass a component
    // through the next overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is also added to it.
    return (FragmentMainBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return (FragmentMainBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a fragment_main tree. The layout id tells the library which
    // binding class to build.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
