/*
 * Matches two cars in a Firebase Realtime Database under car_matching/<token>, using a FirebaseApp
 * of its own named "drt". initRealTimeDatabase publishes this device's owner data under its own
 * token and listens there. publishToCarParty writes this device's data into another device's
 * car_party child. getCarparty watches another device's car_owner. The token comes from
 * SharedPreferencesModule.getCarAccidentMyToken. publishToCarParty uses myRef, which only
 * initRealTimeDatabase or getCarparty sets, so one of them must run first.
 */
package com.galmeza.claimdiconsumeroic.manager;

import android.content.Context;

import com.galmeza.claimdiconsumeroic.common.SharedPreferencesModule;
import com.galmeza.claimdiconsumeroic.entity.CarInfo;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

public class MathchingManeger {
    private static final String KEY_CHILD = "car_matching/";
    private static final String KEY_OBJECT_CAR_OWNER = "car_owner";
    private static final String KEY_OBJECT_CAR_PARTY = "car_party";


    DatabaseReference myRef;
    DatabaseReference childLog;
    FirebaseDatabase database;

    SharedPreferencesModule sharedPreferencesModule;
    CarInfo carParty;
    FirebaseApp firebaseApp;


    static MathchingManeger instance;
    public static MathchingManeger getInstance(Context context){
        if(instance ==null){
            instance = new MathchingManeger(context);
        }
        return instance;
    }
    /**
     * The app is registered under the name "drt", so its database stays separate from the default
     * FirebaseApp used elsewhere.
     */
    public MathchingManeger(Context context){
        FirebaseOptions options = new FirebaseOptions.Builder()
                .setGcmSenderId("YOUR_GCM_SENDER_ID")
                .setApplicationId("YOUR_APPLICATION_ID")
                .setDatabaseUrl("https://your-database.example/")
                .setProjectId("YOUR_PROJECT_ID")
                .build();
        firebaseApp = FirebaseApp.initializeApp(context, options, "drt");
    }

    /**
     * The path is the prefix joined to the token: the token "abc" gives car_matching/abc.
     * car_party is reset to an empty string and car_owner is written, as two separate updates,
     * before the listener is attached. The listener therefore gets child events for this device's
     * node, including a party written later by the other device.
     */
    public void initRealTimeDatabase(Context context, ChildEventListener childEventListener, CarInfo car_owner) {
        sharedPreferencesModule = SharedPreferencesModule.getInstance();


        database = FirebaseDatabase.getInstance(firebaseApp);
        myRef = database.getReference();
        childLog = myRef.child(KEY_CHILD+ sharedPreferencesModule.getCarAccidentMyToken()).getRef();
        Map<String, Object> emptyParty = new HashMap<>();
        emptyParty.put(KEY_OBJECT_CAR_PARTY,"");
        childLog.updateChildren(emptyParty);

        Map<String, Object> owner = new HashMap<>();
        owner.put(KEY_OBJECT_CAR_OWNER,car_owner);
        childLog.updateChildren(owner);
        childLog.addChildEventListener(childEventListener);
    }

    /**
     * The party's token is replaced with this device's own token before the write, so the
     * receiving device learns who sent it. Only the car_party child at car_matching/<token> is
     * replaced; that node's car_owner is left as it is.
     */
    public void publishToCarParty(String token, CarInfo parties) {
        sharedPreferencesModule = SharedPreferencesModule.getInstance();

        database = FirebaseDatabase.getInstance(firebaseApp);
        parties.setToken(sharedPreferencesModule.getCarAccidentMyToken());

        DatabaseReference ref = myRef.child(KEY_CHILD+ token).getRef();
        Map<String, Object> party = new HashMap<>();
        party.put(KEY_OBJECT_CAR_PARTY,parties);
        ref.updateChildren(party);

    }

    /**
     * Attaches a value listener to car_matching/<token>/car_owner. Firebase calls it once with the
     * current owner data and again on every change, until the listener is removed.
     */
    public void getCarparty(ValueEventListener listener, String token) {
        sharedPreferencesModule = SharedPreferencesModule.getInstance();

        database = FirebaseDatabase.getInstance(firebaseApp);
        myRef = database.getReference();
        myRef.child(KEY_CHILD +token).child(KEY_OBJECT_CAR_OWNER).addValueEventListener(listener);
    }
}
