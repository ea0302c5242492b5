package com.galmeza.claimdiconsumeroic.realm.database;

import io.realm.Realm;
import io.realm.Sort;

/**
 * Base of the DB classes: the default Realm, opened on the thread that creates the DB object, and
 * the directions of the two sort keys (a rank, then the name) that their findAllSorted calls pair
 * with their field names.
 */
public class BaseDB {

    protected Realm realm = Realm.getDefaultInstance();

    protected Sort[] sorts = new Sort[]{Sort.ASCENDING, Sort.ASCENDING};
}
