/*
 * Declares the typed handle for the car item layout. It exposes nine views as public final fields
 * and declares no bindable variables. Inflate overloads without a component use the library's
 * default and delegate to the form that names this layout's resource id. bind looks up the
 * existing binding for a view under the same id and casts it to this type. ItemCarBindingImpl
 * supplies the concrete views from its mapped array.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ItemCarBinding extends ViewDataBinding {

    @NonNull
    public final Button btLertCar;
    @NonNull
    public final ImageView ivBot;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final LinearLayout lnBot;
    /**
     * Despite its name, this field is not the layout's root: the concrete class fills it from slot
     * 1, while slot 0 holds a separate FrameLayout root.
     */
    @NonNull
    public final LinearLayout lnRoot;
    @NonNull
    public final TextView tvBot;
    @NonNull
    public final TextView tvCarLicend;
    @NonNull
    public final TextView tvCarProvince;
    @NonNull
    public final TextView tvRight;

    /**
     * Only stores the views it is given. The subclass must pass them in this exact positional
     * order, which is alphabetical by field name rather than by slot.
     */
    protected ItemCarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btLertCar
        , ImageView ivBot
        , ImageView ivRight
        , LinearLayout lnBot
        , LinearLayout lnRoot
        , TextView tvBot
        , TextView tvCarLicend
        , TextView tvCarProvince
        , TextView tvRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btLertCar = btLertCar;
        this.ivBot = ivBot;
        this.ivRight = ivRight;
        this.lnBot = lnBot;
        this.lnRoot = lnRoot;
        this.tvBot = tvBot;
        this.tvCarLicend = tvCarLicend;
        this.tvCarProvince = tvCarProvince;
        this.tvRight = tvRight;
    }


    @NonNull
    public static ItemCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Forwards the caller's parent and attach flag to DataBindingUtil with the item_car layout
        // id.
        return DataBindingUtil.<ItemCarBinding>inflate(inflater, com.galmeza.claimdiconsumeroic.R.layout.item_car, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller is responsible for adding
        // the returned root to a view group.
        return DataBindingUtil.<ItemCarBinding>inflate(inflater, com.galmeza.claimdiconsumeroic.R.layout.item_car, null, false, bindingComponent);
    }
    public static ItemCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The lookup uses the item_car resource id, so the view is expected to be the root of that
        // layout.
        return (ItemCarBinding)bind(bindingComponent, view, com.galmeza.claimdiconsumeroic.R.layout.item_car);
    }
}
