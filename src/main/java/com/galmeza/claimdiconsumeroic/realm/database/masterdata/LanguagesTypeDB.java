/*
 * Returns the active language rows as GraphLanguages objects. It sorts with its own explicit
 * directions rather than the inherited sorts array, so its order does not follow the other
 * master-data lists.
 */
package com.galmeza.claimdiconsumeroic.realm.database.masterdata;

import com.galmeza.claimdiconsumeroic.realm.database.BaseDB;
import com.galmeza.claimdiconsumeroic.realm.table.masterdata.LanguagesType;
import com.galmeza.consumerlibrary.graph.GraphLanguages;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class LanguagesTypeDB extends BaseDB {

    public enum LanguagesFieldName{
        id,
        name,
        group,
        isActive,
        sort
    }

    /**
     * The sort field runs descending and name runs ascending. So a row with sort 5 comes before
     * rows with sort 1, and of two rows with sort 1, "A" comes before "B".
     */
    public List<GraphLanguages> getLanguagesList(){
       List<GraphLanguages> graphLanguages = new ArrayList<>();

        // Only active languages are read, ordered by sort and, where sort ties, by name.
        RealmResults<LanguagesType> languagesTypes = realm.where(LanguagesType.class)
                .equalTo(LanguagesFieldName.isActive.toString(),true)
                .findAllSorted(new String[]{LanguagesFieldName.sort.toString(), LanguagesFieldName.name.toString()}
                        , new Sort[]{Sort.DESCENDING, Sort.ASCENDING});

        // Each row is converted through toGraph into a new list, which is empty when no language
        // is active.
        for (LanguagesType languagesType : languagesTypes) {
            graphLanguages.add(languagesType.toGraph());
        }

        return graphLanguages;
    }
}
