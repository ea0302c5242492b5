/*
 * Returns every active car policy type as a GraphCarPolicyType, ordered by the sort field and then
 * by name, with directions taken from the inherited sorts array.
 */
package com.galmeza.claimdiconsumeroic.realm.database.masterdata;

import com.galmeza.claimdiconsumeroic.realm.database.BaseDB;
import com.galmeza.claimdiconsumeroic.realm.table.masterdata.CarPolicyType;
import com.galmeza.consumerlibrary.graph.GraphCarPolicyType;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class CarPolicyTypeDB extends BaseDB {

    public enum CarPolicyTypeName {
        id,
        name,
        group,
        isActive,
        sort
    }

    /**
     * findAllSorted pairs each of these keys with the entry at the same index of sorts, so sort
     * and name must both be fields of CarPolicyType.
     */
    String[] filedNames = new String[]{
            CarPolicyTypeName.sort.toString(),
            CarPolicyTypeName.name.toString()
    };

    /**
     * The returned list is built fresh, so it is empty rather than null when no active row exists.
     */
    public List<GraphCarPolicyType> getCarPolicyTypes() {
        List<GraphCarPolicyType> graphCarPolicyTypes = new ArrayList<>();
        RealmResults<CarPolicyType> carPolicyTypes = realm.where(CarPolicyType.class)
                .equalTo(CarPolicyTypeName.isActive.toString(), true)
                .findAllSorted(filedNames, sorts);
        for (CarPolicyType carPolicyType : carPolicyTypes) {
            graphCarPolicyTypes.add(carPolicyType.toGraph());
        }
        return graphCarPolicyTypes;
    }
}
