package com.galmeza.claimdiconsumeroic.spinner;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.galmeza.consumerlibrary.graph.BaseLookupGraph;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a plain Spinner with master data items. When a placeholder is given it is the first row,
 * with no id, and stands for "nothing chosen".
 */
public abstract class LookupSpinner<T extends BaseLookupGraph> {
    private Spinner spinner;
    private List<T> items = new ArrayList<>();

    protected LookupSpinner(Context context, Spinner spinner, AdapterView.OnItemSelectedListener listener
            , T placeholder, List<T> masterData) {
        this.spinner = spinner;
        if (placeholder != null) {
            items.add(placeholder);
        }
        items.addAll(masterData);
        spinner.setAdapter(new LookupAdapter<>(context, items));
        spinner.setOnItemSelectedListener(listener);
    }

    /**
     * Selects the item with this id; an unknown or null id leaves the selection as it is.
     */
    public void setSelectionSpinner(String id) {
        if (id == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (id.equals(items.get(i).getId())) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    protected static <T extends BaseLookupGraph> T placeholder(T item, String name) {
        item.setName(name);
        return item;
    }
}
