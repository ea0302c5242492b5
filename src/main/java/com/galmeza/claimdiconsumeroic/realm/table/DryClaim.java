package com.galmeza.claimdiconsumeroic.realm.table;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A dry claim task kept on the phone, by its task id. Emptied on sign out.
 */
public class DryClaim extends RealmObject {
    @PrimaryKey
    private String taskId;
}
