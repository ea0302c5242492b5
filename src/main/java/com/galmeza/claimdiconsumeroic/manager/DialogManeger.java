/*
 * Mirrors a dialog configuration from the Firebase Realtime Database into SharedPreferencesModule.
 * initRealTimeDatabaseDialog binds the node config_commingsoon/config to valueEventListener. That
 * listener turns each snapshot into a GraphDialog and saves both its JSON and its isActive flag.
 * The listeners use sharedPreferencesModule, which is set only in initRealTimeDatabaseDialog, so
 * that method must run before any data arrives. graphDialog keeps the last decoded value.
 */
package com.galmeza.claimdiconsumeroic.manager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.galmeza.claimdiconsumeroic.common.SharedPreferencesModule;
import com.galmeza.consumerlibrary.graph.GraphDialog;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

public class DialogManeger {
    private static final String KEY_OBJ = "config";
    private static final String KEY_CHILD = "config_commingsoon/";
    DatabaseReference myRef;
    DatabaseReference childLog;
    FirebaseDatabase database;

    SharedPreferencesModule sharedPreferencesModule;
    private GraphDialog graphDialog;

    static DialogManeger instance;
    public static DialogManeger getInstance(){
        if(instance ==null){
            instance = new DialogManeger();
        }
        return instance;
    }


    /**
     * Sets the preferences module and the database references before adding the listener. The
     * listener then gets the current value once and again after every change at that node.
     */
    public void initRealTimeDatabaseDialog() {

        sharedPreferencesModule = SharedPreferencesModule.getInstance();
        database = FirebaseDatabase.getInstance();
        myRef = database.getReference();
        childLog = myRef.child(KEY_CHILD).child(KEY_OBJ);
        childLog.child(KEY_OBJ).child("isActive");
        childLog.addValueEventListener(valueEventListener);
    }

    ValueEventListener valueEventListener  = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // A missing node or a value that does not map to GraphDialog gives null. Nothing is
            // saved in that case, so the previously stored config and flag stay.
            graphDialog = dataSnapshot.getValue(GraphDialog.class);
            if(graphDialog!=null){
                String json = new Gson().toJson(graphDialog);
                sharedPreferencesModule.saveDilogConfig(json);
                sharedPreferencesModule.saveIsActiveDialog(graphDialog.getIsActive());

            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            Log.d("onGetValue", databaseError.getMessage());

        }
    };
    /**
     * Decodes a changed child the same way valueEventListener does, storing the JSON and the
     * isActive flag. Any exception while decoding or saving is printed, not thrown, so one bad
     * snapshot does not stop later updates.
     */
    private ChildEventListener childEventListener = new ChildEventListener() {
        @Override
        public void onChildAdded(@NonNull final DataSnapshot dataSnapshot, @Nullable String s) {

        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
            try {
                graphDialog = dataSnapshot.getValue(GraphDialog.class);
                if(graphDialog!=null){
                    String json = new Gson().toJson(graphDialog);
                    sharedPreferencesModule.saveDilogConfig(json);
                    sharedPreferencesModule.saveIsActiveDialog(graphDialog.getIsActive());

                }
                Log.d("onChildChanged", "onChildChanged");
            } catch (Exception ex){
                try {
                    ex.printStackTrace();
                }
                catch (Exception ex2){
                    ex2.printStackTrace();
                }
            }

        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    };
}
