package com.galmeza.claimdiconsumeroic.spinner;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.galmeza.claimdiconsumeroic.realm.database.masterdata.GenderDB;
import com.galmeza.consumerlibrary.graph.GraphGender;

/**
 * Genders of the master data, with no placeholder: every row is a gender.
 */
public class SpinnerGenders extends LookupSpinner<GraphGender> {

    public SpinnerGenders(Context context, Spinner spinner, AdapterView.OnItemSelectedListener listener) {
        super(context, spinner, listener, null, new GenderDB().getGenderList());
    }
}
