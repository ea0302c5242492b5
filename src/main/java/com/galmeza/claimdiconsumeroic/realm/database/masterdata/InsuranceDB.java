/*
 * Answers insurance-company lookups from the inherited realm and returns GraphInsuranceCompany
 * objects. Every query requires isActive and then narrows by one boolean flag, by id, or by a name
 * fragment. The lists sort on sort and then name, with directions from the inherited sorts array.
 * The results are converted through toGraph into a new list, so callers get an empty list rather
 * than null when nothing matches.
 */
package com.galmeza.claimdiconsumeroic.realm.database.masterdata;

import com.galmeza.claimdiconsumeroic.realm.database.BaseDB;
import com.galmeza.claimdiconsumeroic.realm.table.masterdata.InsuranceCompany;
import com.galmeza.consumerlibrary.graph.GraphInsuranceCompany;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class InsuranceDB extends BaseDB {

    /**
     * The toString of each constant serves as a field name of InsuranceCompany. The feature and
     * isBroker constants name the boolean columns that the list methods below filter on.
     */
    public enum InsuranceFieldName{
        id,
        name,
        isActive,
        featureDry,
        featureIsp,
        featureK4k,
        featureLert,
        featureRoadside,
        tel,
        logo,
        logoPath,
        isContact,
        sort,
        isBroker
    }

    /**
     * These are the sort keys, paired by index with the inherited sorts array and shared by every
     * list query in this class.
     */
    String[] filedNames = new String[]{
            InsuranceFieldName.sort.toString(),
            InsuranceFieldName.name.toString()
    };

    /**
     * This is the only query here that excludes brokers: rows must be active and have isBroker
     * false.
     */
    public List<GraphInsuranceCompany> getInsuranceCompanyList() {
        List<GraphInsuranceCompany> graphInsuranceCompanies = new ArrayList<>();
        RealmResults<InsuranceCompany> insuranceCompanies = realm.where(InsuranceCompany.class)
                .equalTo(InsuranceFieldName.isActive.toString(), true)
                .equalTo(InsuranceFieldName.isBroker.toString(), false)
                .findAllSorted(filedNames,sorts);
        for (InsuranceCompany insuranceCompany : insuranceCompanies) {
            graphInsuranceCompanies.add(insuranceCompany.toGraph());
        }
        return graphInsuranceCompanies;
    }

    /**
     * This returns active companies with featureK4k true. Brokers are not filtered out here, so a
     * broker with the flag set is included.
     */
    public List<GraphInsuranceCompany> getInsuranceCompanyListK4K() {
        List<GraphInsuranceCompany> graphInsuranceCompanies = new ArrayList<>();
        RealmResults<InsuranceCompany> insuranceCompanies = realm.where(InsuranceCompany.class)
                .equalTo(InsuranceFieldName.isActive.toString(), true)
                .equalTo(InsuranceFieldName.featureK4k.toString(), true)
                .findAllSorted(filedNames,sorts);
        for (InsuranceCompany insuranceCompany : insuranceCompanies) {
            graphInsuranceCompanies.add(insuranceCompany.toGraph());
        }
        return graphInsuranceCompanies;
    }

    /**
     * This returns active companies with featureDry true, without any broker filter.
     */
    public List<GraphInsuranceCompany> getInsuranceCompanyListNA() {
        List<GraphInsuranceCompany> graphInsuranceCompanies = new ArrayList<>();
        RealmResults<InsuranceCompany> insuranceCompanies = realm.where(InsuranceCompany.class)
                .equalTo(InsuranceFieldName.isActive.toString(), true)
                .equalTo(InsuranceFieldName.featureDry.toString(), true)
                .findAllSorted(filedNames,sorts);
        for (InsuranceCompany insuranceCompany : insuranceCompanies) {
            graphInsuranceCompanies.add(insuranceCompany.toGraph());
        }
        return graphInsuranceCompanies;
    }

    /**
     * Returns null when no company has this id or when that company is inactive.
     */
    public GraphInsuranceCompany getInsuranceCompany(String id) {
        InsuranceCompany insuranceCompany = realm.where(InsuranceCompany.class)
                .equalTo(InsuranceFieldName.isActive.toString(), true)
                .equalTo(InsuranceFieldName.id.toString(), id)
                .findFirst();
        if (insuranceCompany!=null){
            return insuranceCompany.toGraph();
        }else{
            return null;
        }
    }

    /**
     * The name goes into the query with no null or empty check. contains without a Case argument
     * matches case-sensitively in Realm, so "bank" does not find "Bank".
     */
    public List<GraphInsuranceCompany> getSearchInsuredComps(String name){
        List<GraphInsuranceCompany> graphInsuranceCompanies = new ArrayList<>();
        RealmResults<InsuranceCompany> insuranceCompanies = realm.where(InsuranceCompany.class)
                .contains(InsuranceFieldName.name.toString(),name)
                .equalTo(InsuranceFieldName.isActive.toString(), true)
                .findAllSorted(filedNames,sorts);
        for (InsuranceCompany insuranceCompany : insuranceCompanies) {
            graphInsuranceCompanies.add(insuranceCompany.toGraph());
        }
        return graphInsuranceCompanies;
    }

    /**
     * This returns active companies with featureIsp true, optionally narrowed by a name fragment.
     */
    public List<GraphInsuranceCompany> getInsuredCompsForInspections(String name){

        RealmResults<InsuranceCompany> insuranceCompanies;

        // A null or empty name skips the name filter and returns every active company with
        // featureIsp set. Otherwise the fragment is matched case-sensitively, unlike the brand and
        // model searches.
        if(name!=null && !name.equals("")){
            insuranceCompanies = realm.where(InsuranceCompany.class)
                    .equalTo(InsuranceFieldName.isActive.toString(),true)
                    .equalTo(InsuranceFieldName.featureIsp.toString(),true)
                    .contains(InsuranceFieldName.name.toString(),name)
                    .findAllSorted(filedNames,sorts);
        }else{
            insuranceCompanies = realm.where(InsuranceCompany.class)
                    .equalTo(InsuranceFieldName.isActive.toString(),true)
                    .equalTo(InsuranceFieldName.featureIsp.toString(),true)
                    .findAllSorted(filedNames,sorts);
        }

        // The list is filled after the query, in its sorted order, and is empty when nothing
        // matched.
        List<GraphInsuranceCompany> graphInsuranceCompanies = new ArrayList<>();

        for (InsuranceCompany insuranceCompany : insuranceCompanies) {
            graphInsuranceCompanies.add(insuranceCompany.toGraph());
        }

        return graphInsuranceCompanies;
    }

}
