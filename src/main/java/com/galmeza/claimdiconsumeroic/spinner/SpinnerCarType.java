/*
 * Fills a Spinner with a placeholder row, followed by the list that CarTypeDB returns.
 */
package com.galmeza.claimdiconsumeroic.spinner;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.realm.database.masterdata.CarTypeDB;
import com.galmeza.consumerlibrary.graph.GraphCarType;

/**
 * Car types of the master data. Position 0 is the placeholder, whose id is null.
 */
public class SpinnerCarType extends LookupSpinner<GraphCarType> {

    /**
     * The placeholder has only its name set, from txt_choose_car_type, so an item picked at
     * position 0 has a null id.
     */
    public SpinnerCarType(Context context, Spinner spinner, AdapterView.OnItemSelectedListener listener) {
        super(context, spinner, listener
                , placeholder(new GraphCarType(), context.getString(R.string.txt_choose_car_type))
                , new CarTypeDB().getCarTypeList());
    }
}
