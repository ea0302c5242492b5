/*
 * Queries car models that belong to one brand and returns them as GraphCarModel objects: all
 * models of the brand, one model found by brand and id, or the brand's active models narrowed by
 * name. The lists sort on sort and then name, with directions from the inherited sorts array, and
 * each match is converted through toGraph.
 */
package com.galmeza.claimdiconsumeroic.realm.database.masterdata;

import com.galmeza.claimdiconsumeroic.realm.database.BaseDB;
import com.galmeza.claimdiconsumeroic.realm.table.masterdata.CarModel;
import com.galmeza.consumerlibrary.graph.GraphCarModel;

import io.realm.Case;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class CarModelDB extends BaseDB {

    public enum CarModelFieldName{
        id,
        name,
        brandId,
        sort,
        isActive,
        isOther
    }

    /**
     * These are the sort keys for findAllSorted, paired index by index with the inherited sorts
     * array, so both fields must exist on CarModel.
     */
    private String[] filedNames = new String[]{
            CarModelFieldName.sort.toString(),
            CarModelFieldName.name.toString()
    };

    /**
     * Unlike the other queries in this class, this one has no isActive filter, so inactive models
     * of the brand are returned too. The result is empty, not null, when the brand has no models.
     */
    public List<GraphCarModel> getCarModelList(String brandId){
        List<GraphCarModel> graphCarModels = new ArrayList<>();
        RealmResults<CarModel> carModels = realm.where(CarModel.class)
                .equalTo(CarModelFieldName.brandId.toString(),brandId)
                .findAllSorted(filedNames,sorts);
        for (CarModel carModel : carModels) {
            graphCarModels.add(carModel.toGraph());
        }
        return graphCarModels;
    }

    /**
     * The model is found only when it is active and both brandId and id match. A model with the
     * right id under another brand gives null.
     */
    public GraphCarModel getCarModel(String brandId,String id){
        List<GraphCarModel> graphCarModels = new ArrayList<>();
        CarModel carModel = realm.where(CarModel.class)
                .equalTo(CarModelFieldName.isActive.toString(), true)
                .equalTo(CarModelFieldName.brandId.toString(),brandId)
                .equalTo(CarModelFieldName.id.toString(), id)
                .findFirst();
        if(carModel!=null){
            return  carModel.toGraph();
        }else {
           return  null;
        }
    }

    public List<GraphCarModel> getCarModelList(String brandId,String name) {
        List<GraphCarModel> graphCarModels = new ArrayList<>();
        RealmResults<CarModel> carModels;
        // A null or empty name lists every active model of the brand. Otherwise the query does a
        // case-insensitive substring match, limited to that brand, so "cor" finds "Corolla" only
        // under its own brandId.
        if (name != null && !name.equals("")) {
            carModels = realm.where(CarModel.class)
                    .equalTo(CarModelFieldName.isActive.toString(), true)
                    .equalTo(CarModelFieldName.brandId.toString(),brandId)
                    .contains(CarModelFieldName.name.toString(), name, Case.INSENSITIVE)
                    .findAllSorted(filedNames,sorts);
        } else {
            carModels = realm.where(CarModel.class)
                    .equalTo(CarModelFieldName.isActive.toString(), true)
                    .equalTo(CarModelFieldName.brandId.toString(),brandId)
                    .findAllSorted(filedNames,sorts);
        }

        for (CarModel carModel : carModels) {
            graphCarModels.add(carModel.toGraph());
        }
        return graphCarModels;
    }

}
