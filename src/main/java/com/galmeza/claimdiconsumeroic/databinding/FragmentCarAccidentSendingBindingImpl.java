/*
 * Keeps the sending screen's texts and next button in step with an AccidentSendingViewModel.
 * setViewmodel and the change callbacks of the three observable fields only set bits in
 * mDirtyFlags and schedule a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads just the fields whose masks match, moves each listener with updateRegistration to
 * the current field, and writes the views last. Because invalidateAll runs in the constructor, the
 * first pass reads everything even before a view model is set.
 */
package com.galmeza.claimdiconsumeroic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.galmeza.claimdiconsumeroic.BR;
import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.viewModel.AccidentSendingViewModel;

/**
 * Binds fragment_car_accident_sending: viewmodel.sendingWording and viewmodel.sendingPercent to
 * the two texts, and viewmodel.isDisplay to the retry button's visibility. It listens to those
 * three fields, so a later set shows on the next rebind.
 */
public class FragmentCarAccidentSendingBindingImpl extends FragmentCarAccidentSendingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are the views tagged binding_1 to binding_3 (btn_next has its id as
        // well); slot 4 is found by id only.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_sending, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentCarAccidentSendingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, the two tagged texts, the tagged button and the image found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCarAccidentSendingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields: sendingWording, sendingPercent and isDisplay.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the binding_3 tag mapBindings used to find the button, as is done below for the
        // two texts and the root.
        this.btnNext.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the invalidateAll bit, dropping other pending bits; that loses nothing
                // because 0x10 is in every field mask, so all three fields are re-read.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewmodel is accepted; any other id returns false so the caller knows the
        // variable is not part of this layout.
        if (BR.viewmodel == variableId) {
            setViewmodel((AccidentSendingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable AccidentSendingViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 is in all three field masks, so a new view model re-reads every field and
            // re-registers listeners on its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 wording, 1 percent, 2 isDisplay.
        // Returning true makes the library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSendingWording((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewmodelSendingPercent((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsDisplay((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSendingWording(ObservableField<String> ViewmodelSendingWording, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id marks the field dirty; other
        // ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSendingPercent(ObservableField<String> ViewmodelSendingPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsDisplay(ObservableField<Boolean> ViewmodelIsDisplay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewmodelSendingWording = null;
        String viewmodelSendingWordingGet = null;
        ObservableField<String> viewmodelSendingPercent = null;
        String viewmodelSendingPercentGet = null;
        ObservableField<Boolean> viewmodelIsDisplay = null;
        Boolean viewmodelIsDisplayGet = null;
        int viewmodelIsDisplayViewVISIBLEViewGONE = 0;
        AccidentSendingViewModel viewmodel = mViewmodel;

        // 0x1f covers all five bits; with none set nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Each field is re-read when it changed, when the view model changed, or on
            // invalidateAll.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewmodel != null) {
                        viewmodelSendingWording = viewmodel.sendingWording;
                    }
                    // With a null view model or null field this removes slot 0's listener;
                    // otherwise it moves the listener to the current field object.
                    updateRegistration(0, viewmodelSendingWording);
                    if (viewmodelSendingWording != null) {
                        viewmodelSendingWordingGet = viewmodelSendingWording.get();
                    }
            }
            // Example: sendingPercent.set alone leaves flags 0x2; 0x2 & 0x19 and 0x2 & 0x1c are 0,
            // so only this block runs and only the percent text is written.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewmodel != null) {
                        viewmodelSendingPercent = viewmodel.sendingPercent;
                    }
                    updateRegistration(1, viewmodelSendingPercent);
                    if (viewmodelSendingPercent != null) {
                        viewmodelSendingPercentGet = viewmodelSendingPercent.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewmodel != null) {
                        viewmodelIsDisplay = viewmodel.isDisplay;
                    }
                    updateRegistration(2, viewmodelIsDisplay);
                    if (viewmodelIsDisplay != null) {
                        viewmodelIsDisplayGet = viewmodelIsDisplay.get();
                    }
                    // @{viewmodel.isDisplay ? View.VISIBLE : View.GONE}
                    viewmodelIsDisplayViewVISIBLEViewGONE = (safeUnbox(viewmodelIsDisplayGet) ? View.VISIBLE : View.GONE);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            // Views are written only after every read, each gated by the mask its value was read
            // under, so an untouched view keeps what it shows.
            this.btnNext.setVisibility(viewmodelIsDisplayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null string from a missing view model or empty field shows as empty text.
            this.mboundView1.setText(viewmodelSendingWordingGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView2.setText(viewmodelSendingPercentGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.sendingWording
        flag 1 (0x2L): viewmodel.sendingPercent
        flag 2 (0x4L): viewmodel.isDisplay
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
