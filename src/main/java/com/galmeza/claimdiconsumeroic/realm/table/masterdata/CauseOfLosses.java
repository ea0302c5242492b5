/*
 * Converts causes of loss between GraphCauseOfLosses and this Realm row; the two methods copy id,
 * name, isActive, sort and group, one into a new row and the other into a new graph object.
 */
package com.galmeza.claimdiconsumeroic.realm.table.masterdata;

import com.galmeza.consumerlibrary.graph.GraphCauseOfLosses;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A cause of loss of the master data.
 * The field names are the ones the DB classes query.
 */
public class CauseOfLosses extends RealmObject {
    @PrimaryKey
    private String id;
    private String name;
    private boolean isActive;
    private int sort;
    private String group;

    /**
     * The new row is unmanaged: nothing is stored until it is written to a Realm.
     */
    public static CauseOfLosses toRealm(GraphCauseOfLosses graph) {
        CauseOfLosses row = new CauseOfLosses();
        row.id = graph.getId();
        row.name = graph.getName();
        row.isActive = graph.isActive();
        row.sort = graph.getSort();
        row.group = graph.getGroup();
        return row;
    }

    public GraphCauseOfLosses toGraph() {
        GraphCauseOfLosses graph = new GraphCauseOfLosses();
        graph.setId(id);
        graph.setName(name);
        graph.setActive(isActive);
        graph.setSort(sort);
        graph.setGroup(group);
        return graph;
    }
}
