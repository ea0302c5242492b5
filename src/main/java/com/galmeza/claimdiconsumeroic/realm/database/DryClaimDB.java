package com.galmeza.claimdiconsumeroic.realm.database;

import com.galmeza.claimdiconsumeroic.realm.table.DryClaim;

import io.realm.Realm;

/**
 * Dry claim tasks kept on the phone.
 */
public class DryClaimDB extends BaseDB {

    /**
     * Empties the dry claim table.
     */
    public void delete() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(DryClaim.class);
            }
        });
    }
}
