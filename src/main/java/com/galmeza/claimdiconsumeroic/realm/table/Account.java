/*
 * Stores the signed-in user's profile as a Realm row keyed by account id. toRealm writes the whole
 * profile as a JSON string, and toGraph parses that string back into a new GraphAccountInfo.
 */
package com.galmeza.claimdiconsumeroic.realm.table;

import com.galmeza.consumerlibrary.graph.GraphAccountInfo;
import com.google.gson.Gson;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The signed-in user's profile as the server last gave it, kept as JSON.
 */
public class Account extends RealmObject {
    /**
     * AccountDB deletes every Account row before each save, so only one row is kept.
     */
    @PrimaryKey
    private String accountId;
    private String data;

    public static Account toRealm(GraphAccountInfo graphAccountInfo) {
        Account account = new Account();
        account.accountId = graphAccountInfo.getAccountId();
        account.data = new Gson().toJson(graphAccountInfo);
        return account;
    }

    public GraphAccountInfo toGraph() {
        return new Gson().fromJson(data, GraphAccountInfo.class);
    }
}
