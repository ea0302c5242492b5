package com.galmeza.claimdiconsumeroic.realm.database;

import com.galmeza.claimdiconsumeroic.realm.table.Inspection;

import io.realm.Realm;

/**
 * Inspection tasks kept on the phone.
 */
public class InspectionDB extends BaseDB {

    /**
     * Empties the inspection table.
     */
    public void delete() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(Inspection.class);
            }
        });
    }
}
