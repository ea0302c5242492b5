/*
 * Stores a MasterDataResponse into Realm in one asynchronous write transaction and reports the
 * result through the caller's optional callbacks. For each list in the response that is not null,
 * every graph object is mapped to its Realm table class with toRealm and written with
 * copyToRealmOrUpdate. A row with an existing primary key is therefore overwritten rather than
 * duplicated. The ConfigMenu row is rebuilt from a single response flag on every save. The reader
 * classes in this package then query these tables, and ConfigMenuDB expects the row written here
 * to exist.
 */
package com.galmeza.claimdiconsumeroic.realm.database.masterdata;

import android.content.Context;
import android.util.Log;

import com.galmeza.claimdiconsumeroic.realm.database.BaseDB;
import com.galmeza.claimdiconsumeroic.realm.table.masterdata.CarBrand;
import com.galmeza.claimdiconsumeroic.realm.table.masterdata.CarModel;
import com.galmeza.claimdiconsumeroic.realm.table.masterdata.CarPolicyType;
import com.galmeza.claimdiconsumeroic.realm.table.masterdata.CarType;
import com.galmeza.claimdiconsumeroic.realm.table.masterdata.CauseOfLosses;
import com.galmeza.claimdiconsumeroic.realm.table.masterdata.ConfigMenu;
import com.galmeza.claimdiconsumeroic.realm.table.masterdata.Gender;
import com.galmeza.claimdiconsumeroic.realm.table.masterdata.InsuranceCompany;
import com.galmeza.claimdiconsumeroic.realm.table.masterdata.LanguagesType;
import com.galmeza.claimdiconsumeroic.realm.table.masterdata.PartyAtFault;
import com.galmeza.claimdiconsumeroic.realm.table.masterdata.PictureType;
import com.galmeza.claimdiconsumeroic.realm.table.masterdata.Province;
import com.galmeza.consumerlibrary.graph.GraphCarBrand;
import com.galmeza.consumerlibrary.graph.GraphCarModel;
import com.galmeza.consumerlibrary.graph.GraphCarPolicyType;
import com.galmeza.consumerlibrary.graph.GraphCarType;
import com.galmeza.consumerlibrary.graph.GraphCauseOfLosses;
import com.galmeza.consumerlibrary.graph.GraphConfigMenu;
import com.galmeza.consumerlibrary.graph.GraphGender;
import com.galmeza.consumerlibrary.graph.GraphInsuranceCompany;
import com.galmeza.consumerlibrary.graph.GraphLanguages;
import com.galmeza.consumerlibrary.graph.GraphPartyFault;
import com.galmeza.consumerlibrary.graph.GraphPictureType;
import com.galmeza.consumerlibrary.graph.GraphProvince;
import com.galmeza.consumerlibrary.response.MasterDataResponse;

import io.realm.Realm;

public class MasterDataDB extends BaseDB {

    /**
     * Returns at once, and the writes happen on a Realm background thread. Callers must wait for
     * onSuccess before reading the new data. Either callback may be null.
     */
    public void saveMasterData(final Context mContext, final MasterDataResponse masterDataResponse, final Realm.Transaction.OnSuccess
            onSuccess, final Realm.Transaction.OnError onError) {
        // The transaction is all or nothing: if any toRealm call or write throws inside execute,
        // Realm cancels it, nothing from this response is stored, and onError receives the
        // exception.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // A null list is skipped and leaves that table as it was. Rows missing from a
                // non-null list are not deleted either, because this transaction only inserts or
                // overwrites.
                if (masterDataResponse.getBrands() != null) {
                    for (GraphCarBrand graphCarBrand : masterDataResponse.getBrands()) {
                        CarBrand carBrand = CarBrand.toRealm(graphCarBrand);
                        // Inserts the brand, or replaces the stored row that has the same primary
                        // key. copyToRealmOrUpdate requires CarBrand to declare a primary key.
                        realm.copyToRealmOrUpdate(carBrand);
                    }
                }

                if (masterDataResponse.getModels() != null) {
                    for (GraphCarModel graphCarModel : masterDataResponse.getModels()) {
                        CarModel carModel = CarModel.toRealm(graphCarModel);
                        realm.copyToRealmOrUpdate(carModel);
                    }
                }

                if (masterDataResponse.getTypes() != null) {
                    for (GraphCarType graphCarType : masterDataResponse.getTypes()) {
                        CarType carType = CarType.toRealm(graphCarType);
                        realm.copyToRealmOrUpdate(carType);
                    }
                }

                if (masterDataResponse.getCauseOfLosses() != null) {
                    for (GraphCauseOfLosses graphCauseOfLosses : masterDataResponse.getCauseOfLosses()) {
                        CauseOfLosses causeOfLosses = CauseOfLosses.toRealm(graphCauseOfLosses);
                        realm.copyToRealmOrUpdate(causeOfLosses);
                    }
                }

                if (masterDataResponse.getInsuranceCompanies() != null) {
                    for (GraphInsuranceCompany graphInsuranceCompany : masterDataResponse.getInsuranceCompanies()) {
                        InsuranceCompany insuranceCompany = InsuranceCompany.toRealm(graphInsuranceCompany);
                        realm.copyToRealmOrUpdate(insuranceCompany);
                    }
                }

                if (masterDataResponse.getProvinces() != null) {
                    for (GraphProvince graphProvince : masterDataResponse.getProvinces()) {
                        Province province = Province.toRealm(graphProvince);
                        realm.copyToRealmOrUpdate(province);
                    }
                }

                if (masterDataResponse.getPartyFaults() != null) {
                    for (GraphPartyFault graphPartyFault : masterDataResponse.getPartyFaults()) {
                        PartyAtFault partyAtFault = PartyAtFault.toRealm(graphPartyFault);
                        realm.copyToRealmOrUpdate(partyAtFault);
                    }
                }

                if (masterDataResponse.getGenders() != null) {
                    for (GraphGender graphGender : masterDataResponse.getGenders()) {
                        Gender gender = Gender.toRealm(graphGender);
                        realm.copyToRealmOrUpdate(gender);
                    }
                }

                if (masterDataResponse.getCarPolicyTypes() != null) {
                    for (GraphCarPolicyType graphCarPolicyType : masterDataResponse.getCarPolicyTypes()) {
                        CarPolicyType carPolicyType = CarPolicyType.toRealm(graphCarPolicyType);
                        realm.copyToRealmOrUpdate(carPolicyType);
                    }
                }

                if (masterDataResponse.getPictureTypes() != null) {
                    for (GraphPictureType graphPictureType : masterDataResponse.getPictureTypes()) {
                        PictureType pictureType = PictureType.toRealm(graphPictureType);
                        realm.copyToRealmOrUpdate(pictureType);
                    }
                }

                if (masterDataResponse.getLanguages() != null) {
                    for (GraphLanguages graphLanguages : masterDataResponse.getLanguages()) {
                        LanguagesType languagesType = LanguagesType.toRealm(graphLanguages);
                        realm.copyToRealmOrUpdate(languagesType);
                    }
                }

                if (masterDataResponse.getLanguages() != null) {
                    for (GraphLanguages graphLanguages : masterDataResponse.getLanguages()) {
                        LanguagesType languagesType = LanguagesType.toRealm(graphLanguages);
                        realm.copyToRealmOrUpdate(languagesType);
                    }
                }

                // A new GraphConfigMenu is built with only the display flag taken from the
                // response before it is converted. Unlike the lists above, this write has no null
                // check and runs on every save.
                GraphConfigMenu graphConfigMenu = new GraphConfigMenu();
                graphConfigMenu.setDisplayUberCode(masterDataResponse.isIsDisplayUberPromotionCode());
                ConfigMenu configMenu = ConfigMenu.toRealm(graphConfigMenu);
                // Because this row is written on every successful save, ConfigMenuDB.getConfigMenu
                // finds a row once any save has completed.
                realm.copyToRealmOrUpdate(configMenu);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                Log.d("RealmDB", "onSuccess ");
                if (onSuccess != null) {
                    onSuccess.onSuccess();
                }
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                Log.d("RealmDB", "onError " + error.getMessage());
                if (onError != null) {
                    onError.onError(error);
                }
            }
        });
    }

}
