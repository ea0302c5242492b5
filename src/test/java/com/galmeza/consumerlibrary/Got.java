/*
 * Serves as the single callback for every model call: each onSuccess stores what it receives as an
 * array, and onFailure stores the error. A test reads the result through values(), value() or
 * failure(), each of which first lets the app's pending work run through AppTestSupport.idle, then
 * asserts that the expected kind of reply arrived. The only state is the two volatile fields, so a
 * Got should be used for one call, since a later success replaces an earlier one. bikes() covers
 * the one callback whose list type clashes with another after erasure.
 */
package com.galmeza.consumerlibrary;

import com.galmeza.claimdiconsumeroic.AppTestSupport;
import com.galmeza.consumerlibrary.graph.GraphAccountInfo;
import com.galmeza.consumerlibrary.graph.GraphCar;
import com.galmeza.consumerlibrary.graph.GraphParty;
import com.galmeza.consumerlibrary.graph.GraphPolicy;
import com.galmeza.consumerlibrary.graph.GraphTaskBike;
import com.galmeza.consumerlibrary.graph.GraphTaskList;
import com.galmeza.consumerlibrary.model.AccountModel;
import com.galmeza.consumerlibrary.model.AuthenticationModel;
import com.galmeza.consumerlibrary.model.CarAccidentModel;
import com.galmeza.consumerlibrary.model.CarModel;
import com.galmeza.consumerlibrary.model.DryClaimModel;
import com.galmeza.consumerlibrary.model.InspectionModel;
import com.galmeza.consumerlibrary.model.K4KModel;
import com.galmeza.consumerlibrary.model.LertModel;
import com.galmeza.consumerlibrary.model.MasterDataModel;
import com.galmeza.consumerlibrary.model.TaskBikeModel;
import com.galmeza.consumerlibrary.model.TaskModel;
import com.galmeza.consumerlibrary.model.UploadModel;
import com.galmeza.consumerlibrary.response.CarAccidentResponse;
import com.galmeza.consumerlibrary.response.DryClaimResponse;
import com.galmeza.consumerlibrary.response.InspectionResponse;
import com.galmeza.consumerlibrary.response.MasterDataResponse;
import com.galmeza.consumerlibrary.response.TaskBikeDetailResponse;

import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Test helper: one callback for every model call, recording what the call hands it. value(),
 * values() and failure() let the app's work come back first (AppTestSupport.idle).
 */
public class Got implements Callback, AuthenticationModel.SecretKeyCallback, MasterDataModel.MasterDataCallback,
        AccountModel.AccountCallback, AccountModel.UploadImageProfileCallback, CarModel.CarsCallback,
        CarModel.CarCallback, CarAccidentModel.RequestTokenCallback, CarAccidentModel.MatchingCallback,
        UploadModel.TaskImageCallback, K4KModel.PartiesCallback, K4KModel.MatchingCallback, K4KModel.TaskOwnCallback,
        K4KModel.TaskDetailCallback, K4KModel.ValidatePolicyCallback, DryClaimModel.TaskOwnCallback,
        DryClaimModel.TaskDetailCallback, DryClaimModel.ValidatePolicyCallback, InspectionModel.TaskOwnCallback,
        InspectionModel.TaskDetailCallback, LertModel.AccidentLertCallback, TaskModel.TasksCallback,
        TaskBikeModel.ScanQRCallback, TaskBikeModel.TaskBikeCallback {

    /**
     * Volatile, so a value written on the thread that runs the callback is seen by the test thread
     * after idle().
     */
    private volatile Object[] success;
    private volatile ClaimDiMessage failure;

    /**
     * A success with no arguments stores an empty array, not null, so values() still treats it as
     * a reply.
     */
    private void got(Object... values) {
        success = values;
    }

    public Object[] values() {
        AppTestSupport.idle();
        // Failure is checked first, and its message is the status code plus body message, so a
        // failed call shows the server's reason.
        assertNull(failure == null ? null : failure.getStatus_code() + " " + failure.getBodyMessage(), failure);
        assertNotNull("no reply", success);
        return success;
    }

    @SuppressWarnings("unchecked")
    public <T> T value() {
        // A success with no values makes this throw ArrayIndexOutOfBoundsException; a wrong T
        // shows up as a ClassCastException at the caller.
        return (T) values()[0];
    }

    public ClaimDiMessage failure() {
        AppTestSupport.idle();
        // Asserts that no success was recorded as well, so a call that reported both does not
        // pass.
        assertNull("succeeded", success);
        assertNotNull("no reply", failure);
        return failure;
    }

    /** TaskBikesCallback's list erases like CarsCallback's, so it gets its own adapter. */
    public TaskBikeModel.TaskBikesCallback bikes() {
        return new TaskBikeModel.TaskBikesCallback() {
            @Override
            public void onSuccess(List<GraphTaskBike> tasks) {
                // Stores into the same field as the other callbacks, so values() and value() on
                // this Got read the list.
                got(tasks);
            }

            @Override
            public void onFailure(ClaimDiMessage error) {
                // Shares this Got's failure field, so failure() works as for the other callbacks.
                Got.this.onFailure(error);
            }
        };
    }

    @Override
    public void onFailure(ClaimDiMessage error) {
        // Shared by every callback interface, whatever call failed.
        failure = error;
    }

    @Override
    public void onSuccess(ClaimDiMessage message) {
        got(message);
    }

    @Override
    public void onSuccess(String value) {
        got(value);
    }

    @Override
    public void onSuccess(MasterDataResponse result) {
        got(result);
    }

    @Override
    public void onSuccess(GraphAccountInfo accountInfo) {
        got(accountInfo);
    }

    @Override
    public void onSuccess(List<GraphCar> cars) {
        got(cars);
    }

    @Override
    public void onSuccess(GraphCar car) {
        got(car);
    }

    @Override
    public void onSuccess(long pictureId, ClaimDiMessage message) {
        // Index 0 is the picture id and index 1 the message.
        got(pictureId, message);
    }

    @Override
    public void onSuccess(List<GraphParty> parties, String myToken) {
        got(parties, myToken);
    }

    @Override
    public void onSuccess(GraphParty myParty, GraphParty partyParty) {
        got(myParty, partyParty);
    }

    @Override
    public void onSuccess(CarAccidentResponse result) {
        got(result);
    }

    @Override
    public void onSuccess(GraphPolicy policy, boolean isValidate, String mes) {
        // Stored as (policy, isValidate, mes): the order the tests index by.
        got(policy, isValidate, mes);
    }

    @Override
    public void onSuccess(DryClaimResponse result) {
        got(result);
    }

    @Override
    public void onSuccess(InspectionResponse result) {
        got(result);
    }

    @Override
    public void onSuccess(List<GraphTaskList> tasks, int thisPage, int nextPage, int previousPage, int pageSize, int totalRecord) {
        // The six values keep this order, so values()[2] is the next page and values()[5] the
        // total.
        got(tasks, thisPage, nextPage, previousPage, pageSize, totalRecord);
    }

    @Override
    public void onSuccess() {
        got();
    }

    @Override
    public void onSuccess(TaskBikeDetailResponse result) {
        got(result);
    }
}
