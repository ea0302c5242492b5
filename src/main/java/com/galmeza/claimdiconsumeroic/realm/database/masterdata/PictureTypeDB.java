package com.galmeza.claimdiconsumeroic.realm.database.masterdata;

import com.galmeza.claimdiconsumeroic.realm.database.BaseDB;
import com.galmeza.claimdiconsumeroic.realm.table.masterdata.PictureType;
import com.galmeza.consumerlibrary.graph.GraphPictureType;

public class PictureTypeDB extends BaseDB {

    public enum PictureTypeFieldName {
        id
    }

    /**
     * The picture type whose id is code (a TaskImageType code); null when the master data has
     * none.
     */
    public GraphPictureType getPictureType(String code) {
        PictureType pictureType = realm.where(PictureType.class)
                .equalTo(PictureTypeFieldName.id.toString(), code)
                .findFirst();
        return pictureType == null ? null : pictureType.toGraph();
    }
}
