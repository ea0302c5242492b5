/*
 * Fills a Spinner with a placeholder row, followed by the policy types that CarPolicyTypeDB
 * returns.
 */
package com.galmeza.claimdiconsumeroic.spinner;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.realm.database.masterdata.CarPolicyTypeDB;
import com.galmeza.consumerlibrary.graph.GraphCarPolicyType;

/**
 * Policy types of the master data. Position 0 is the placeholder, whose id is null.
 */
public class SpinnerCarPolicyType extends LookupSpinner<GraphCarPolicyType> {

    /**
     * The placeholder is a new GraphCarPolicyType with only its name set, so
     * setSelectionSpinner(null) returns early instead of selecting it.
     */
    public SpinnerCarPolicyType(Context context, Spinner spinner, AdapterView.OnItemSelectedListener listener) {
        super(context, spinner, listener
                , placeholder(new GraphCarPolicyType(), context.getString(R.string.txt_choose_policy_type))
                , new CarPolicyTypeDB().getCarPolicyTypes());
    }
}
