/*
 * Reads active car brands from the inherited realm and returns them as GraphCarBrand objects,
 * either as a full list, as one brand found by id, or as a list narrowed by a name fragment. Both
 * list queries sort on the keys in filedNames, with directions from the inherited sorts array, and
 * turn each match into its graph form through toGraph before returning it.
 */
package com.galmeza.claimdiconsumeroic.realm.database.masterdata;

import com.galmeza.claimdiconsumeroic.realm.database.BaseDB;
import com.galmeza.claimdiconsumeroic.realm.table.masterdata.CarBrand;
import com.galmeza.consumerlibrary.graph.GraphCarBrand;

import io.realm.Case;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class CarBrandDB extends BaseDB {

    /**
     * Each constant's toString is used as a Realm field name, so it has to match a CarBrand field
     * exactly; renaming a constant changes every query built from it.
     */
    public enum CarBrandFieldName {
        id,
        name,
        logo,
        logoPath,
        isActive,
        sort
    }

    /**
     * These are the sort keys for findAllSorted: sort first, then name where sort ties.
     * findAllSorted pairs each key with the entry at the same index of the inherited sorts array.
     */
    String[] filedNames = new String[]{
            CarBrandFieldName.sort.toString(),
            CarBrandFieldName.name.toString()
    };

    public List<GraphCarBrand> getCarBrandList() {
        List<GraphCarBrand> graphCarBrands = new ArrayList<>();
        RealmResults<CarBrand> carBrands = realm.where(CarBrand.class)
                .equalTo(CarBrandFieldName.isActive.toString(), true)
                .findAllSorted(filedNames,sorts);
        for (CarBrand carBrand : carBrands) {
            graphCarBrands.add(carBrand.toGraph());
        }
        return graphCarBrands;
    }

    /**
     * Returns null both when no brand has this id and when the brand with this id is inactive.
     */
    public GraphCarBrand getCarBrand(String id){
        CarBrand carBrand = realm.where(CarBrand.class)
                .equalTo(CarBrandFieldName.id.toString(), id)
                .equalTo(CarBrandFieldName.isActive.toString(), true)
                .findFirst();
        if(carBrand!=null){
            return  carBrand.toGraph();
        }else {
            return  null;
        }
    }

    public List<GraphCarBrand> getCarBrandList(String name) {
        List<GraphCarBrand> graphCarBrands = new ArrayList<>();
        RealmResults<CarBrand> carBrands;
        // A null or empty name falls back to every active brand. Otherwise the name matches
        // anywhere in the brand name, ignoring case, so "yot" finds "Toyota".
        if (name != null && !name.equals("")) {
            carBrands = realm.where(CarBrand.class)
                    .equalTo(CarBrandFieldName.isActive.toString(), true)
                    .contains(CarBrandFieldName.name.toString(), name, Case.INSENSITIVE)
                    .findAllSorted(filedNames,sorts);
        } else {
            carBrands = realm.where(CarBrand.class).equalTo(CarBrandFieldName.isActive.toString(), true)
                    .findAllSorted(filedNames,sorts);
        }

        for (CarBrand carBrand : carBrands) {
            graphCarBrands.add(carBrand.toGraph());
        }
        return graphCarBrands;
    }
}
