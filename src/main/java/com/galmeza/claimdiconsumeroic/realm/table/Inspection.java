package com.galmeza.claimdiconsumeroic.realm.table;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An inspection task kept on the phone, by its task id. Emptied on sign out.
 */
public class Inspection extends RealmObject {
    @PrimaryKey
    private String taskId;
}
