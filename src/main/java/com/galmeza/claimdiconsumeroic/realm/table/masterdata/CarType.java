/*
 * Converts car types between GraphCarType and this Realm row; toRealm and toGraph copy the same
 * six fields, logo and logoPath included, in opposite directions.
 */
package com.galmeza.claimdiconsumeroic.realm.table.masterdata;

import com.galmeza.consumerlibrary.graph.GraphCarType;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A car type of the master data.
 * The field names are the ones the DB classes query.
 */
public class CarType extends RealmObject {
    /**
     * The primary key, so the table holds one row per id.
     */
    @PrimaryKey
    private String id;
    private String name;
    private boolean isActive;
    private int sort;
    private String logo;
    private String logoPath;

    public static CarType toRealm(GraphCarType graph) {
        CarType row = new CarType();
        row.id = graph.getId();
        row.name = graph.getName();
        row.isActive = graph.isActive();
        row.sort = graph.getSort();
        row.logo = graph.getLogo();
        row.logoPath = graph.getLogoPath();
        return row;
    }

    /**
     * On a row read from Realm this must run while that Realm is open, on its thread.
     */
    public GraphCarType toGraph() {
        GraphCarType graph = new GraphCarType();
        graph.setId(id);
        graph.setName(name);
        graph.setActive(isActive);
        graph.setSort(sort);
        graph.setLogo(logo);
        graph.setLogoPath(logoPath);
        return graph;
    }
}
