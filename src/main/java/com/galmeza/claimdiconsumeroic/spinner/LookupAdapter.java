/*
 * Binds lookup items to item_spinner rows; both the closed view and the drop-down rows show
 * getName() of the item at that position.
 */
package com.galmeza.claimdiconsumeroic.spinner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.consumerlibrary.graph.BaseLookupGraph;

import java.util.List;

/**
 * Shows master data items by their name, one item_spinner row each. Used by the spinners of this
 * package and by SearchSpinner's list.
 */
public class LookupAdapter<T extends BaseLookupGraph> extends ArrayAdapter<T> {

    /**
     * ArrayAdapter works on this list itself, so clear or addAll on the adapter change the
     * caller's list.
     */
    public LookupAdapter(Context context, List<T> items) {
        super(context, R.layout.item_spinner, items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // super inflates or recycles the row and fills it from toString(); setName then writes the
        // name over that text.
        return setName(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return setName(super.getDropDownView(position, convertView, parent), position);
    }

    private View setName(View view, int position) {
        ((TextView) view).setText(getItem(position).getName());
        return view;
    }
}
