/*
 * Converts provinces between GraphProvince and this Realm row; both methods copy id, name,
 * isActive and sort.
 */
package com.galmeza.claimdiconsumeroic.realm.table.masterdata;

import com.galmeza.consumerlibrary.graph.GraphProvince;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A province of the master data.
 * The field names are the ones the DB classes query.
 */
public class Province extends RealmObject {
    /**
     * Primary key: one row per id.
     */
    @PrimaryKey
    private String id;
    private String name;
    /**
     * SearchSpinner lists only rows with isActive true, ordered by sort and then by name.
     */
    private boolean isActive;
    private int sort;

    /**
     * Unmanaged until written.
     */
    public static Province toRealm(GraphProvince graph) {
        Province row = new Province();
        row.id = graph.getId();
        row.name = graph.getName();
        row.isActive = graph.isActive();
        row.sort = graph.getSort();
        return row;
    }

    public GraphProvince toGraph() {
        GraphProvince graph = new GraphProvince();
        graph.setId(id);
        graph.setName(name);
        graph.setActive(isActive);
        graph.setSort(sort);
        return graph;
    }
}
