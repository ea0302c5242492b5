/*
 * Returns every active gender row as a GraphGender, ordered by the sort field and then by name,
 * with directions from the inherited sorts array.
 */
package com.galmeza.claimdiconsumeroic.realm.database.masterdata;

import com.galmeza.claimdiconsumeroic.realm.database.BaseDB;
import com.galmeza.claimdiconsumeroic.realm.table.masterdata.Gender;
import com.galmeza.consumerlibrary.graph.GraphGender;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class GenderDB extends BaseDB {

    public enum GenderFieldName{
        id,
        name,
        group,
        isActive,
        sort
    }

    /**
     * These are the sort keys, paired by index with the inherited sorts array; name only breaks
     * ties in sort.
     */
    String[] filedNames = new String[]{
            GenderFieldName.sort.toString(),
            GenderFieldName.name.toString()
    };

    /**
     * The list is created fresh and filled in query order, so it is empty when there are no active
     * genders.
     */
    public List<GraphGender> getGenderList(){
        List<GraphGender> graphGenders = new ArrayList<>();
        RealmResults<Gender> genders = realm.where(Gender.class)
                .equalTo(GenderFieldName.isActive.toString(),true)
                .findAllSorted(filedNames,sorts);
        for (Gender gender : genders) {
            graphGenders.add(gender.toGraph());
        }
        return graphGenders;
    }

}
