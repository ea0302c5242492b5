/*
 * Converts languages between GraphLanguages and this Realm row; both methods copy id, name,
 * isActive, sort and group.
 */
package com.galmeza.claimdiconsumeroic.realm.table.masterdata;

import com.galmeza.consumerlibrary.graph.GraphLanguages;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A language of the master data.
 * The field names are the ones the DB classes query.
 */
public class LanguagesType extends RealmObject {
    /**
     * Primary key: one row per id.
     */
    @PrimaryKey
    private String id;
    private String name;
    private boolean isActive;
    private int sort;
    private String group;

    /**
     * Takes a GraphLanguages although the row class is LanguagesType; the new row is unmanaged
     * until it is written to a Realm.
     */
    public static LanguagesType toRealm(GraphLanguages graph) {
        LanguagesType row = new LanguagesType();
        row.id = graph.getId();
        row.name = graph.getName();
        row.isActive = graph.isActive();
        row.sort = graph.getSort();
        row.group = graph.getGroup();
        return row;
    }

    public GraphLanguages toGraph() {
        GraphLanguages graph = new GraphLanguages();
        graph.setId(id);
        graph.setName(name);
        graph.setActive(isActive);
        graph.setSort(sort);
        graph.setGroup(group);
        return graph;
    }
}
