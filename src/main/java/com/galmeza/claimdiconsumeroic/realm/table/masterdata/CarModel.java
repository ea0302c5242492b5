/*
 * Copies a master-data car model between GraphCarModel and a Realm row keyed by the model id,
 * field by field, the same way CarBrand does. brandId ties the model to its brand.
 */
package com.galmeza.claimdiconsumeroic.realm.table.masterdata;

import com.galmeza.consumerlibrary.graph.GraphCarModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A car model of the master data, under its brand.
 * The field names are the ones the DB classes query.
 */
public class CarModel extends RealmObject {
    @PrimaryKey
    private String id;
    private String name;
    private boolean isActive;
    private int sort;
    /**
     * Holds only the brand's id rather than a Realm link, so brand and model rows are stored and
     * replaced independently.
     */
    private String brandId;
    /**
     * Boxed, so the row can hold null as well as true or false. Both directions copy it through
     * the graph object's field rather than through an accessor.
     */
    private Boolean isOther;

    public static CarModel toRealm(GraphCarModel graph) {
        CarModel row = new CarModel();
        row.id = graph.getId();
        row.name = graph.getName();
        row.isActive = graph.isActive();
        row.sort = graph.getSort();
        row.brandId = graph.getBrandId();
        row.isOther = graph.isOther;
        return row;
    }

    public GraphCarModel toGraph() {
        GraphCarModel graph = new GraphCarModel();
        graph.setId(id);
        graph.setName(name);
        graph.setActive(isActive);
        graph.setSort(sort);
        graph.setBrandId(brandId);
        graph.isOther = isOther;
        return graph;
    }
}
