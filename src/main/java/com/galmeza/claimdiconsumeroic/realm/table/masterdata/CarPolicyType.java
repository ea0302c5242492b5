/*
 * Converts policy types between the library's GraphCarPolicyType and this Realm row: toRealm
 * builds a new row from a graph object and toGraph builds a new graph object from a row, both
 * copying the same five fields.
 */
package com.galmeza.claimdiconsumeroic.realm.table.masterdata;

import com.galmeza.consumerlibrary.graph.GraphCarPolicyType;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A policy type of the master data.
 * The field names are the ones the DB classes query.
 */
public class CarPolicyType extends RealmObject {
    /**
     * Realm keeps at most one row per id.
     */
    @PrimaryKey
    private String id;
    private String name;
    private boolean isActive;
    private int sort;
    private String group;

    /**
     * The new row is unmanaged until it is written to a Realm.
     */
    public static CarPolicyType toRealm(GraphCarPolicyType graph) {
        CarPolicyType row = new CarPolicyType();
        row.id = graph.getId();
        row.name = graph.getName();
        row.isActive = graph.isActive();
        row.sort = graph.getSort();
        row.group = graph.getGroup();
        return row;
    }

    public GraphCarPolicyType toGraph() {
        GraphCarPolicyType graph = new GraphCarPolicyType();
        graph.setId(id);
        graph.setName(name);
        graph.setActive(isActive);
        graph.setSort(sort);
        graph.setGroup(group);
        return graph;
    }
}
