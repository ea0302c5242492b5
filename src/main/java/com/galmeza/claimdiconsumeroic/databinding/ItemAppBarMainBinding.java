/*
 * Declares the typed handle for the main app-bar layout: one public final field for each
 * identified view, plus a bindable int. Static helpers inflate or bind the layout and return this
 * type. Overloads without a component fill in the library's default component, then call the form
 * that passes this layout's resource id to DataBindingUtil. A concrete subclass supplies the views
 * from its mapped array and implements the setter.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ItemAppBarMainBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected int mItemApp;

    @NonNull
    public final ImageView appbarIvMenuLeft;
    @NonNull
    public final ImageView ivAlertVerifyInHamburger;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final RelativeLayout rlUserImg;
    @NonNull
    public final TextView tvCarHave;

    /**
     * Receives views that the subclass has already cast out of its bindings array and only stores
     * them. The arguments are positional, so the caller's order must match this parameter list.
     */
    protected ItemAppBarMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView appbarIvMenuLeft
        , ImageView ivAlertVerifyInHamburger
        , ImageView ivLogo
        , RelativeLayout rlUserImg
        , TextView tvCarHave
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarIvMenuLeft = appbarIvMenuLeft;
        this.ivAlertVerifyInHamburger = ivAlertVerifyInHamburger;
        this.ivLogo = ivLogo;
        this.rlUserImg = rlUserImg;
        this.tvCarHave = tvCarHave;
    }

    public abstract void setItemApp(int ItemApp);
    public int getItemApp() {
        return mItemApp;
    }

    @NonNull
    public static ItemAppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the caller's parent and attach flag unchanged, adding only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemAppBarMainBinding>inflate(inflater, com.galmeza.claimdiconsumeroic.R.layout.item_app_bar_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses a null parent and attachToRoot false, so the inflated root is not added to any view
        // group; the caller must attach it.
        return DataBindingUtil.<ItemAppBarMainBinding>inflate(inflater, com.galmeza.claimdiconsumeroic.R.layout.item_app_bar_main, null, false, bindingComponent);
    }
    public static ItemAppBarMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAppBarMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The lookup is keyed on the item_app_bar_main resource id, so the view passed in is
        // expected to be the root of that layout.
        return (ItemAppBarMainBinding)bind(bindingComponent, view, com.galmeza.claimdiconsumeroic.R.layout.item_app_bar_main);
    }
}
