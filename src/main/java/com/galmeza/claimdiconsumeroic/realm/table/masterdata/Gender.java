/*
 * Converts genders between GraphGender and this Realm row, copying id, name, isActive, sort and
 * group in both directions.
 */
package com.galmeza.claimdiconsumeroic.realm.table.masterdata;

import com.galmeza.consumerlibrary.graph.GraphGender;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A gender of the master data.
 * The field names are the ones the DB classes query.
 */
public class Gender extends RealmObject {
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
     * Builds an unmanaged row; storing it is left to the caller.
     */
    public static Gender toRealm(GraphGender graph) {
        Gender row = new Gender();
        row.id = graph.getId();
        row.name = graph.getName();
        row.isActive = graph.isActive();
        row.sort = graph.getSort();
        row.group = graph.getGroup();
        return row;
    }

    /**
     * Needs its Realm open when the row is managed.
     */
    public GraphGender toGraph() {
        GraphGender graph = new GraphGender();
        graph.setId(id);
        graph.setName(name);
        graph.setActive(isActive);
        graph.setSort(sort);
        graph.setGroup(group);
        return graph;
    }
}
