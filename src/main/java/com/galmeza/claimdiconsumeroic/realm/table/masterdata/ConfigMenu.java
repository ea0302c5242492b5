/*
 * Converts the menu switches between GraphConfigMenu and a single Realm row.
 */
package com.galmeza.claimdiconsumeroic.realm.table.masterdata;

import com.galmeza.consumerlibrary.graph.GraphConfigMenu;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The menu switches of the master data. There is one row: every save replaces it.
 */
public class ConfigMenu extends RealmObject {
    /**
     * Every row that toRealm makes gets this key, so all such rows share one primary key.
     */
    private static final int ROW_ID = 1;

    @PrimaryKey
    private int id;
    private boolean displayUberCode;

    public static ConfigMenu toRealm(GraphConfigMenu graph) {
        ConfigMenu row = new ConfigMenu();
        row.id = ROW_ID;
        row.displayUberCode = graph.isDisplayUberCode();
        return row;
    }

    /**
     * Only the switch is copied back; the graph object gets no id.
     */
    public GraphConfigMenu toGraph() {
        GraphConfigMenu graph = new GraphConfigMenu();
        graph.setDisplayUberCode(displayUberCode);
        return graph;
    }
}
