/*
 * Converts party-at-fault choices between GraphPartyFault and this Realm row; both methods copy
 * id, name, isActive and sort, and there is no group field.
 */
package com.galmeza.claimdiconsumeroic.realm.table.masterdata;

import com.galmeza.consumerlibrary.graph.GraphPartyFault;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A party-at-fault choice of the master data.
 * The field names are the ones the DB classes query.
 */
public class PartyAtFault extends RealmObject {
    /**
     * Primary key: one row per id.
     */
    @PrimaryKey
    private String id;
    private String name;
    private boolean isActive;
    /**
     * SpinnerPartyAtFault filters on isActive and sorts on sort, then name, by these field names.
     */
    private int sort;

    public static PartyAtFault toRealm(GraphPartyFault graph) {
        PartyAtFault row = new PartyAtFault();
        row.id = graph.getId();
        row.name = graph.getName();
        row.isActive = graph.isActive();
        row.sort = graph.getSort();
        return row;
    }

    public GraphPartyFault toGraph() {
        GraphPartyFault graph = new GraphPartyFault();
        graph.setId(id);
        graph.setName(name);
        graph.setActive(isActive);
        graph.setSort(sort);
        return graph;
    }
}
