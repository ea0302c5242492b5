/*
 * Converts insurers between GraphInsuranceCompany and this Realm row. toRealm copies fourteen
 * fields from the graph object into a new, unmanaged row, and toGraph copies the same fourteen
 * back into a new graph object. A field added to one method must also be added to the other, and
 * to both classes, or it is lost on a round trip.
 */
package com.galmeza.claimdiconsumeroic.realm.table.masterdata;

import com.galmeza.consumerlibrary.graph.GraphInsuranceCompany;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An insurer of the master data.
 * The field names are the ones the DB classes query.
 */
public class InsuranceCompany extends RealmObject {
    /**
     * Primary key: at most one insurer row per id.
     */
    @PrimaryKey
    private String id;
    private String name;
    private boolean isActive;
    private int sort;
    /**
     * Per-insurer switches, stored as they come from the graph object.
     */
    private boolean featureDry;
    private boolean featureIsp;
    private boolean featureK4k;
    private boolean featureLert;
    private boolean featureRoadside;
    private String tel;
    private String logo;
    private String logoPath;
    private boolean isContact;
    private boolean isBroker;

    public static InsuranceCompany toRealm(GraphInsuranceCompany graph) {
        InsuranceCompany row = new InsuranceCompany();
        row.id = graph.getId();
        row.name = graph.getName();
        row.isActive = graph.isActive();
        row.sort = graph.getSort();
        row.featureDry = graph.isFeatureDry();
        row.featureIsp = graph.isFeatureIsp();
        row.featureK4k = graph.isFeatureK4k();
        row.featureLert = graph.isFeatureLert();
        row.featureRoadside = graph.isFeatureRoadside();
        row.tel = graph.getTel();
        row.logo = graph.getLogo();
        row.logoPath = graph.getLogoPath();
        // isContact and isBroker are read through isContact() and isBroker() and written back
        // through setContact and setBroker.
        row.isContact = graph.isContact();
        row.isBroker = graph.isBroker();
        return row;
    }

    public GraphInsuranceCompany toGraph() {
        GraphInsuranceCompany graph = new GraphInsuranceCompany();
        graph.setId(id);
        graph.setName(name);
        graph.setActive(isActive);
        graph.setSort(sort);
        graph.setFeatureDry(featureDry);
        graph.setFeatureIsp(featureIsp);
        graph.setFeatureK4k(featureK4k);
        graph.setFeatureLert(featureLert);
        graph.setFeatureRoadside(featureRoadside);
        graph.setTel(tel);
        graph.setLogo(logo);
        graph.setLogoPath(logoPath);
        graph.setContact(isContact);
        graph.setBroker(isBroker);
        return graph;
    }
}
