/*
 * Reads the first stored ConfigMenu row and returns it converted to a GraphConfigMenu.
 */
package com.galmeza.claimdiconsumeroic.realm.database.masterdata;

import com.galmeza.claimdiconsumeroic.realm.database.BaseDB;
import com.galmeza.claimdiconsumeroic.realm.table.masterdata.ConfigMenu;
import com.galmeza.consumerlibrary.graph.GraphConfigMenu;

public class ConfigMenuDB extends BaseDB {

    public GraphConfigMenu getConfigMenu(){
        // Expects a row to exist; saveMasterData writes one each time it runs, and findFirst
        // yields null on an empty table.
        ConfigMenu  configMenu = realm.where(ConfigMenu.class).findFirst();
        return configMenu.toGraph();
    }
}
