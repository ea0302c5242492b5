/*
 * Keeps the views of the other party's confirmation layout in step with an
 * AccidentCarPartyConfirmViewModel through Android data binding. The constructor unpacks the
 * mapped views and marks everything dirty. setViewmodel and invalidateAll set bits in mDirtyFlags
 * and request a rebind. Changes to the two watched ObservableInt fields set their own bits through
 * onFieldChange. executeBindings then takes and clears those bits under the lock, reads only the
 * values whose bits are set, re-registers the observables it reads and writes the results into the
 * views.
 */
package com.galmeza.claimdiconsumeroic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.galmeza.claimdiconsumeroic.BR;
import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.viewModel.AccidentCarPartyConfirmViewModel;

/**
 * Binds fragment_car_accident_car_party_confirm: the other party's car from the view model's
 * getters (brand and insurer logos through the bind:imageUrl adapter), and the notice row from
 * its observable mDrawable and mErrorText, which it follows.
 */
public class FragmentCarAccidentCarPartyConfirmBindingImpl extends FragmentCarAccidentCarPartyConfirmBinding  {

    /**
     * The layout has no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 are the views tagged binding_1 to binding_9.
        sViewsWithIds = new SparseIntArray();
        // The two buttons get slots 10 and 11 by id alone, and the constructor passes them to the
        // base class as its two Button arguments.
        sViewsWithIds.put(R.id.btn_cancel, 10);
        sViewsWithIds.put(R.id.btn_confirm, 11);
    }
    /**
     * These are the views the bindings write to: slot n of the mapped array becomes mboundViewN,
     * and the field is never null once constructed.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public FragmentCarAccidentCarPartyConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root in slot 0, tagged views in 1 to 9 and the buttons in 10
        // and 11; mapBindings fills the array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCarAccidentCarPartyConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: mDrawable and mErrorText.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            );
        // Each view's tag is cleared once it has been mapped.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Ties this binding to its root view, so a later lookup or bind on the same root can find
        // it.
        setRootTag(root);
        // Marks every source dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x8 alone is enough, because each group in
                // executeBindings tests a mask that includes it (0xc, 0xd and 0xe).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit left in mDirtyFlags means a pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewmodel belongs to this layout, and any other id returns false. A value of
        // another type under that id fails the cast.
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((AccidentCarPartyConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable AccidentCarPartyConfirmViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read the plain getters and fetch both observables
            // again, since they may now belong to a different view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is mDrawable and slot 1 is mErrorText, matching the updateRegistration calls in
        // executeBindings; true asks for a rebind, and false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMDrawable((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewmodelMErrorText((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMDrawable(ObservableInt ViewmodelMDrawable, int fieldId) {
        // Only a change of the whole value (BR._all), which is what an ObservableInt reports on
        // set, marks bit 0x1; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMErrorText(ObservableInt ViewmodelMErrorText, int fieldId) {
        // Same rule for mErrorText, which marks bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a change that arrives while views
        // are being written sets fresh bits for a later pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model is null: texts are set to null, and both
        // resource ids stay 0.
        String viewmodelImageBrand = null;
        String viewmodelCarBrandModel = null;
        String viewmodelCarRegis = null;
        String viewmodelCarRegisProvince = null;
        String viewmodelDriverName = null;
        String viewmodelImage = null;
        String viewmodelCarInsurance = null;
        ObservableInt viewmodelMDrawable = null;
        int viewmodelMDrawableGet = 0;
        ObservableInt viewmodelMErrorText = null;
        int viewmodelMErrorTextGet = 0;
        AccidentCarPartyConfirmViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0xfL) != 0) {
            // Worked example: after setViewmodel, dirtyFlags is 0x4, which meets 0xc, 0xd and 0xe,
            // so all three groups run; after only mDrawable changes, it is 0x1, which meets 0xd
            // alone.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewmodel != null) {
                        viewmodelImageBrand = viewmodel.getImageBrand();
                        viewmodelCarBrandModel = viewmodel.getCarBrandModel();
                        viewmodelCarRegis = viewmodel.getCarRegis();
                        viewmodelCarRegisProvince = viewmodel.getCarRegisProvince();
                        viewmodelDriverName = viewmodel.getDriverName();
                        viewmodelImage = viewmodel.getImage();
                        viewmodelCarInsurance = viewmodel.getCarInsurance();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewmodel != null) {
                        viewmodelMDrawable = viewmodel.mDrawable;
                    }
                    // Registering slot 0 before reading moves the listener onto the current
                    // mDrawable and away from any previous one; a null value just leaves the slot
                    // unwatched.
                    updateRegistration(0, viewmodelMDrawable);
                    if (viewmodelMDrawable != null) {
                        viewmodelMDrawableGet = viewmodelMDrawable.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewmodel != null) {
                        viewmodelMErrorText = viewmodel.mErrorText;
                    }
                    updateRegistration(1, viewmodelMErrorText);
                    if (viewmodelMErrorText != null) {
                        viewmodelMErrorTextGet = viewmodelMErrorText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // The plain getters are read only on a view model change or invalidateAll. Later
            // changes to those values reach the screen only through setViewmodel or invalidateAll.
            AccidentCarPartyConfirmViewModel.loadImage(this.mboundView1, viewmodelImageBrand);
            this.mboundView2.setText(viewmodelCarBrandModel);
            this.mboundView3.setText(viewmodelCarRegis);
            this.mboundView4.setText(viewmodelCarRegisProvince);
            this.mboundView5.setText(viewmodelDriverName);
            AccidentCarPartyConfirmViewModel.loadImage(this.mboundView6, viewmodelImage);
            this.mboundView7.setText(viewmodelCarInsurance);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // mDrawable's int goes straight to setImageResource, and it is 0 when there is no view
            // model.
            this.mboundView8.setImageResource(viewmodelMDrawableGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A string resource id; 0 (no view model) leaves the text empty.
            if (viewmodelMErrorTextGet != 0) {
                this.mboundView9.setText(viewmodelMErrorTextGet);
            } else {
                this.mboundView9.setText(null);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.mDrawable
        flag 1 (0x2L): viewmodel.mErrorText
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
