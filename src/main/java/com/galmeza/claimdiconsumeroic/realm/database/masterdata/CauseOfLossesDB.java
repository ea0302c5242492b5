/*
 * Returns every active cause-of-loss row as a GraphCauseOfLosses, ordered by the sort field and
 * then by name, with directions from the inherited sorts array.
 */
package com.galmeza.claimdiconsumeroic.realm.database.masterdata;

import com.galmeza.claimdiconsumeroic.realm.database.BaseDB;
import com.galmeza.claimdiconsumeroic.realm.table.masterdata.CauseOfLosses;
import com.galmeza.consumerlibrary.graph.GraphCauseOfLosses;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class CauseOfLossesDB extends BaseDB {

    public enum CauseFieldName{
        id,
        name,
        group,
        isActive,
        sort
    }

    /**
     * These are the sort keys, paired by index with the inherited sorts array. Name only decides
     * the order where two rows share a sort value.
     */
    String[] filedNames = new String[]{
            CauseFieldName.sort.toString(),
            CauseFieldName.name.toString()
    };

    /**
     * Only rows with isActive true are read. The list is empty, never null, when none match.
     */
    public List<GraphCauseOfLosses> getCausesList(){
        List<GraphCauseOfLosses> graphCauseOfLosses = new ArrayList<>();
        RealmResults<CauseOfLosses> causeOfLosses = realm.where(CauseOfLosses.class)
                .equalTo(CauseFieldName.isActive.toString(),true)
                .findAllSorted(filedNames,sorts);
        for (CauseOfLosses causeOfLoss : causeOfLosses) {
            graphCauseOfLosses.add(causeOfLoss.toGraph());
        }
        return graphCauseOfLosses;
    }

}
