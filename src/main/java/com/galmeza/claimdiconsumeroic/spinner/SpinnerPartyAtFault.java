/*
 * Fills a Spinner with a placeholder, followed by the active party-at-fault rows, read straight
 * from Realm rather than through a DB class.
 */
package com.galmeza.claimdiconsumeroic.spinner;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.realm.table.masterdata.PartyAtFault;
import com.galmeza.consumerlibrary.graph.GraphPartyFault;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * Party-at-fault choices of the master data. Position 0 is the placeholder, whose id is null.
 */
public class SpinnerPartyAtFault extends LookupSpinner<GraphPartyFault> {

    /**
     * getPartyFaults is static because it runs as a super() argument, before the instance exists.
     */
    public SpinnerPartyAtFault(Context context, Spinner spinner, AdapterView.OnItemSelectedListener listener) {
        super(context, spinner, listener
                , placeholder(new GraphPartyFault(), context.getString(R.string.txt_choose_party_fault))
                , getPartyFaults());
    }

    private static List<GraphPartyFault> getPartyFaults() {
        List<GraphPartyFault> partyFaults = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        // Only active rows, ordered by sort and on equal sort by name: rows (2, C), (1, B), (1, A)
        // list as A, B, C.
        RealmResults<PartyAtFault> rows = realm.where(PartyAtFault.class)
                .equalTo("isActive", true)
                .findAllSorted(new String[]{"sort", "name"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING});
        for (PartyAtFault row : rows) {
            partyFaults.add(row.toGraph());
        }
        // The rows are copied to graph objects first, because Realm results cannot be read once
        // the Realm is closed.
        realm.close();
        return partyFaults;
    }
}
