package com.galmeza.claimdiconsumeroic.realm.database;

import com.galmeza.claimdiconsumeroic.realm.table.Account;
import com.galmeza.consumerlibrary.graph.GraphAccountInfo;

import io.realm.Realm;

/**
 * The signed-in user's profile, kept on the phone. Only one account is kept at a time.
 */
public class AccountDB extends BaseDB {

    /**
     * Replaces the kept account.
     */
    public void saveAccount(final GraphAccountInfo accountInfo) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(Account.class);
                realm.copyToRealm(Account.toRealm(accountInfo));
            }
        });
    }

    /**
     * Returns null when no account is kept.
     */
    public GraphAccountInfo getCurrentAccount() {
        Account account = realm.where(Account.class).findFirst();
        return account == null ? null : account.toGraph();
    }

    public void clearAccount() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(Account.class);
            }
        });
    }
}
