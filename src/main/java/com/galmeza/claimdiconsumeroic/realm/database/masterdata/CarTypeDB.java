package com.galmeza.claimdiconsumeroic.realm.database.masterdata;

import com.galmeza.claimdiconsumeroic.realm.database.BaseDB;
import com.galmeza.claimdiconsumeroic.realm.table.masterdata.CarType;
import com.galmeza.consumerlibrary.graph.GraphCarType;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class CarTypeDB extends BaseDB {

    public enum CarTypeFieldName {
        id,
        name,
        logo,
        logoPath,
        sort,
        isActive
    }

    String[] filedNames = new String[]{
            CarTypeFieldName.sort.toString(),
            CarTypeFieldName.name.toString()
    };

    /**
     * Returns only active car types, ordered by sort and then name.
     */
    public List<GraphCarType> getCarTypeList() {
        // This local instance shadows the inherited realm field, so the query below runs on the
        // default configuration. It is closed once the car types are copied out of it.
        Realm realm = Realm.getDefaultInstance();

        List<GraphCarType> graphCarTypes = new ArrayList<>();
        RealmResults<CarType> carTypes = realm.where(CarType.class)
                .equalTo(CarTypeFieldName.isActive.toString(), true)
                .findAllSorted(filedNames, sorts);
        for (CarType carType : carTypes) {
            graphCarTypes.add(carType.toGraph());
        }
        realm.close();

        return graphCarTypes;
    }
}
