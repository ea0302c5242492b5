package com.galmeza.claimdiconsumeroic.realm.table.masterdata;

import com.galmeza.consumerlibrary.graph.GraphPictureType;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A picture type of the master data; its id is a TaskImageType code.
 * The field names are the ones the DB classes query.
 */
public class PictureType extends RealmObject {
    @PrimaryKey
    private String id;
    private String name;
    private boolean isActive;
    private int sort;

    public static PictureType toRealm(GraphPictureType graph) {
        PictureType row = new PictureType();
        row.id = graph.getId();
        row.name = graph.getName();
        row.isActive = graph.isActive();
        row.sort = graph.getSort();
        return row;
    }

    public GraphPictureType toGraph() {
        GraphPictureType graph = new GraphPictureType();
        graph.setId(id);
        graph.setName(name);
        graph.setActive(isActive);
        graph.setSort(sort);
        return graph;
    }
}
