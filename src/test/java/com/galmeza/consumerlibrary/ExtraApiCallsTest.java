/*
 * Drives the library's K4K, dry claim, inspection, alert, task, bike task and Facebook account
 * calls end to end, each test passing a Got as the callback and reading it back with value(),
 * values() or failure(). A test first signs up, which also makes that account the signed-in one,
 * and saves cars through ApiTestBase.saveCar, whose returned list feeds car ids and insurer ids
 * into later requests. Tokens and task ids that one call returns are the inputs of the next, so
 * the steps inside a test must keep their order. One test instead sets answerEveryCallWith to
 * check how the models handle a successful reply that carries no data.
 */
package com.galmeza.consumerlibrary;


import com.galmeza.consumerlibrary.graph.GraphCar;
import com.galmeza.consumerlibrary.graph.GraphParty;
import com.galmeza.consumerlibrary.graph.GraphPolicy;
import com.galmeza.consumerlibrary.graph.GraphTaskBike;
import com.galmeza.consumerlibrary.graph.GraphTaskList;
import com.galmeza.consumerlibrary.model.AccountModel;
import com.galmeza.consumerlibrary.model.DryClaimModel;
import com.galmeza.consumerlibrary.model.InspectionModel;
import com.galmeza.consumerlibrary.model.K4KModel;
import com.galmeza.consumerlibrary.model.LertModel;
import com.galmeza.consumerlibrary.model.TaskBikeModel;
import com.galmeza.consumerlibrary.model.TaskModel;
import com.galmeza.consumerlibrary.model.UploadModel;
import com.galmeza.consumerlibrary.request.AccountRequest;
import com.galmeza.consumerlibrary.request.CarAccidentRequest;
import com.galmeza.consumerlibrary.request.DryClaimRequest;
import com.galmeza.consumerlibrary.request.InspectionRequest;
import com.galmeza.consumerlibrary.request.LertRequest;
import com.galmeza.consumerlibrary.response.CarAccidentResponse;
import com.galmeza.consumerlibrary.response.DryClaimResponse;
import com.galmeza.consumerlibrary.response.InspectionResponse;
import com.galmeza.consumerlibrary.response.TaskBikeDetailResponse;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The library calls that the app doesn't make yet (K4K, dry claim, inspection, alerts, tasks, bike
 * tasks, Facebook sign-in), made by a caller against the API stand-in.
 */
public class ExtraApiCallsTest extends ApiTestBase {

    /**
     * A policy window wide enough to hold the day the tests run, so cars saved with it count as
     * covered, unlike the expired window used in policiesValidateAgainstTheStoredCar.
     */
    private static final String VALID_FROM = "2024-01-01", VALID_TO = "2099-12-31";

    @Test
    public void k4kPartiesMatchAcceptAndShareOneTask() {
        // signUp returns the new account's id, which is kept so signInAs can switch back to this
        // account later.
        String first = signUp("first@example.com", "secret1");
        // The first account requests before the second exists; get(0) is its only car, and only
        // its own token is kept.
        String firstToken = requestK4K(saveCar(0, "1กข", "S0001", "I01", VALID_FROM, VALID_TO).get(0), "สมชาย").token;
        String second = signUp("second@example.com", "secret1");
        // The second request comes after the first, and the test expects it to find the first
        // party, whose token is therefore parties.get(0).
        Requested found = requestK4K(saveCar(0, "2คง", "S0101", "I01", VALID_FROM, VALID_TO).get(0), "สมศรี");
        assertEquals(firstToken, found.parties.get(0).getTokenId());
        String secondToken = found.token;

        Got link = new Got();
        // Links the second token to the first; value() only checks that a success arrived.
        new K4KModel(app).updateMatching(secondToken, firstToken, link);
        link.value();
        Got matched = new Got();
        // MatchingCallback hands (myParty, partyParty), so values()[0] is this side and
        // values()[1] the other side with its car.
        new K4KModel(app).k4kMatching(secondToken, matched);
        assertEquals("สมศรี", ((GraphParty) matched.values()[0]).getFirstName());
        assertEquals("Camry", ((GraphParty) matched.values()[1]).getCar().getModel().getName());

        Got secondAccepts = new Got();
        // Only one side has accepted here, and the test expects an empty task id back.
        new K4KModel(app).updateAccept(secondToken, true, secondAccepts);
        assertEquals("", secondAccepts.value());
        // Switches the account the library acts for, with no new sign-in call.
        signInAs(first);
        Got latest = new Got();
        // Index 1 is the partner's party, which must be the second account's token.
        new K4KModel(app).matchingLatest("13.7563", "100.5018", latest);
        assertEquals(secondToken, ((GraphParty) latest.values()[1]).getTokenId());
        Got firstAccepts = new Got();
        // The second acceptance completes the pair, and this one is expected to return a task id
        // with the K4K- prefix.
        new K4KModel(app).updateAccept(firstToken, true, firstAccepts);
        String taskId = firstAccepts.value();
        assertTrue(taskId.startsWith("K4K-"));

        Got byOwner = new Got();
        // Looking the task up by the owner's token must give the same id that updateAccept
        // returned.
        new K4KModel(app).getTask(firstToken, byOwner);
        assertEquals(taskId, byOwner.value());
        Got detail = new Got();
        new K4KModel(app).getTaskDetail(taskId, detail);
        CarAccidentResponse task = detail.value();
        assertEquals(firstToken, task.getMyInfo().getTokenId());
        assertEquals("สมศรี", task.getPartiesInfo().getFirstName());
        Got cleared = new Got();
        // Clearing the token is expected to return the task it was bound to.
        new K4KModel(app).clearActionToken(firstToken, cleared);
        assertEquals(taskId, cleared.value());

        signInAs(second);
        Got cancel = new Got();
        // The second account cancels its own token.
        new K4KModel(app).cancelToken(secondToken, cancel);
        cancel.value();
        signInAs(first);
        // The first account may not cancel a token it does not own, so this call must fail with
        // the not-found message.
        Got notMine = new Got();
        new K4KModel(app).cancelToken(secondToken, notMine);
        assertEquals("ไม่พบ token", notMine.failure().getBodyMessage());
    }

    @Test
    public void policiesValidateAgainstTheStoredCar() {
        signUp("policy@example.com", "secret1");
        // The first saveCar returns a list holding only this car.
        long covered = saveCar(0, "1กข", "S0001", "I01", VALID_FROM, VALID_TO).get(0).getCarId();
        // The second saveCar returns both cars, and get(1) relies on the list keeping the order
        // the cars were added.
        long expired = saveCar(0, "2คง", "S0002", "I01", "2020-01-01", "2021-01-01").get(1).getCarId();

        Got k4k = new Got();
        // ValidatePolicyCallback hands (policy, isValidate, mes): index 0 is the car's policy, 1
        // the verdict, 2 the message.
        new K4KModel(app).validatePolicy(covered, "สมชาย", "ขับดี", "1234567890123", k4k);
        assertEquals(true, k4k.values()[1]);
        assertEquals("I01", ((GraphPolicy) k4k.values()[0]).getInsId());
        Got dry = new Got();
        new DryClaimModel(app).validatePolicy(expired, dry);
        assertEquals(false, dry.values()[1]);
        // For the car whose policy window lies in the past the verdict is false, and the reason
        // comes back as the message.
        assertEquals("กรมธรรม์ไม่อยู่ในช่วงคุ้มครอง", dry.values()[2]);
    }

    @Test
    public void aReplyWithNoDataReachesTheCallback() throws Exception {
        // Every request now gets this envelope, a 200 status with a body message but no data,
        // whatever was sent.
        answerEveryCallWith("{\"status_code\":\"200\",\"body_message\":\"ไม่มีข้อมูล\"}");
        Got k4k = new Got();
        // Car id 1 needs no stored car, since the fixed server ignores the request; the verdict
        // comes back false rather than as a failure.
        new K4KModel(app).validatePolicy(1, "สมชาย", "ขับดี", "1234567890123", k4k);
        assertEquals(false, k4k.values()[1]);
        Got dry = new Got();
        new DryClaimModel(app).validatePolicy(1, dry);
        assertEquals(false, dry.values()[1]);
        // The envelope's body message is what reaches the callback as the message.
        assertEquals("ไม่มีข้อมูล", dry.values()[2]);
        Got task = new Got();
        new K4KModel(app).getTask("K4K-1", task);
        // A success with nothing in it: getTask hands null rather than calling onFailure.
        assertNull(task.value());
    }

    @Test
    public void dryClaimIsAddedUpdatedSubmittedAndRead() {
        signUp("dry@example.com", "secret1");
        long carId = saveCar(0, "1กข", "S0001", "I01", VALID_FROM, VALID_TO).get(0).getCarId();
        DryClaimRequest add = new DryClaimRequest();
        add.setCarId(carId);
        add.setDescription("กระจกแตก");
        Got added = new Got();
        new DryClaimModel(app).addTaskClaim(add, added);
        // The add call returns the id the later update, submit and read calls all use.
        String taskId = added.value();

        DryClaimRequest update = new DryClaimRequest();
        update.setTaskId(taskId);
        update.setDescription("กระจกหน้าแตก");
        Got updated = new Got();
        // Update is keyed by task id alone; the car id is not sent again.
        new DryClaimModel(app).updateTaskClaim(update, updated);
        assertEquals(taskId, updated.value());
        Got submitted = new Got();
        // Submitting with a latitude and longitude is what moves the claim to wait_approve.
        new DryClaimModel(app).updateStatusWaitApprove(taskId, "13.7", "100.5", submitted);
        submitted.value();

        Got detail = new Got();
        new DryClaimModel(app).getTaskDetail(taskId, detail);
        DryClaimResponse claim = detail.value();
        assertEquals("wait_approve", claim.getStatus());
        assertEquals("กระจกหน้าแตก", claim.getDescription());
        // The detail still carries the car id from the add call, so the update kept fields it did
        // not set.
        assertEquals(carId, claim.getCarId());
    }

    @Test
    public void inspectionIsAddedUpdatedSubmittedAndRead() {
        signUp("isp@example.com", "secret1");
        long carId = saveCar(0, "1กข", "S0001", "I01", VALID_FROM, VALID_TO).get(0).getCarId();
        InspectionRequest add = new InspectionRequest();
        add.setCarId(carId);
        add.setScheduleDate("2030-01-02");
        Got added = new Got();
        new InspectionModel(app).addInspection(add, added);
        String taskId = added.value();

        InspectionRequest update = new InspectionRequest();
        update.setTaskId(taskId);
        update.setSchedulePlace("สาขาบางนา");
        Got updated = new Got();
        // Only the place is sent here; the detail read below must still show the schedule date
        // from the add call.
        new InspectionModel(app).updateInspection(update, updated);
        assertEquals(taskId, updated.value());
        Got submitted = new Got();
        new InspectionModel(app).updateStatus(taskId, "13.7", "100.5", submitted);
        submitted.value();

        Got detail = new Got();
        new InspectionModel(app).getTaskDetail(taskId, detail);
        InspectionResponse inspection = detail.value();
        assertEquals("wait_approve", inspection.getStatus());
        assertEquals("2030-01-02", inspection.getScheduleDate());
        assertEquals("สาขาบางนา", inspection.getSchedulePlace());
    }

    @Test
    public void alertsReachTheCarsInsurer() {
        signUp("lert@example.com", "secret1");
        // Two cars with different insurers; the list returned by the second call holds both, first
        // the I01 car.
        saveCar(0, "1กข", "S0001", "I01", VALID_FROM, VALID_TO);
        List<GraphCar> cars = saveCar(0, "2คง", "S0002", "I02", VALID_FROM, VALID_TO);
        LertRequest accident = new LertRequest();
        accident.setCarId(cars.get(0).getCarId());
        Got tel = new Got();
        // The alert on the I01 car is expected to come back with that insurer's telephone number.
        new LertModel(app).lertAccident(accident, tel);
        assertEquals("020000001", tel.value());

        LertRequest roadSide = new LertRequest();
        roadSide.setCarId(cars.get(1).getCarId());
        Got refused = new Got();
        // The I02 car's insurer does not offer road-side service, so this call must fail with that
        // message.
        new LertModel(app).lertRoadSide(roadSide, refused);
        assertEquals("บริษัทประกันของรถคันนี้ยังไม่รองรับบริการนี้", refused.failure().getBodyMessage());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tasksArePagedAndFlaggedUploaded() {
        signUp("tasks@example.com", "secret1");
        long carId = saveCar(0, "1กข", "S0001", "I01", VALID_FROM, VALID_TO).get(0).getCarId();
        String firstTask = null;
        for (int i = 0; i < 3; i++) {
            DryClaimRequest add = new DryClaimRequest();
            add.setCarId(carId);
            Got added = new Got();
            new DryClaimModel(app).addTaskClaim(add, added);
            // Keeps the id of the first claim only; later iterations leave it unchanged.
            firstTask = firstTask == null ? added.value() : firstTask;
        }
        Got page = new Got();
        // Asks for page "1" with "2" per page, which the results bear out: two tasks on the page,
        // next page 2, three in total.
        new TaskModel(app).getTasks(TaskModel.TaskType.NA, "1", "2", page);
        Object[] got = page.values();
        // The page begins with the claim added first, so tasks are listed oldest first.
        assertEquals(firstTask, ((List<GraphTaskList>) got[0]).get(0).getTaskId());
        assertEquals(2, ((List<?>) got[0]).size());
        // Indexes follow TasksCallback's order: 0 tasks, 1 this page, 2 next page, 3 previous
        // page, 4 page size, 5 total records.
        assertEquals(2, got[2]);
        assertEquals(3, got[5]);

        Got flagged = new Got();
        new UploadModel(app).updateUploaded(firstTask, flagged);
        flagged.value();
    }

    @Test
    public void bikeTaskIsClaimedByItsQrCodeAndRead() {
        signUp("bike@example.com", "secret1");
        Got unknown = new Got();
        // An unknown QR code must fail with the not-found message, before any bike task is held.
        new TaskBikeModel(app).scanQR("BK-0000", unknown);
        assertEquals("ไม่พบงานจาก QR code นี้", unknown.failure().getBodyMessage());
        Got scanned = new Got();
        new TaskBikeModel(app).scanQR("BK-7001", scanned);
        // values() rather than value(), so the check holds even when the success carries no
        // values.
        scanned.values();

        Got list = new Got();
        // The list callback goes through bikes(), since Got cannot itself implement
        // TaskBikesCallback.
        new TaskBikeModel(app).getTaskBikes(list.bikes());
        List<GraphTaskBike> tasks = list.value();
        assertEquals(1, tasks.size());
        // After the scan the account holds exactly the one task behind the scanned code.
        assertEquals("1กข 123", tasks.get(0).getCarRegis());
        Got detail = new Got();
        new TaskBikeModel(app).getTaskBike("BIKE-7001", detail);
        TaskBikeDetailResponse task = detail.value();
        assertEquals("CL-01", task.getClaim().getPolicyClaimNo());
    }

    @Test
    public void facebookIdSignsInToTheAccountItRegistered() {
        AccountRequest request = new AccountRequest();
        request.setFacebook_id("fb-42");
        request.setEmail("fb@example.com");
        request.setFirstName("เฟส");
        Got registered = new Got();
        // Signing up with a Facebook id also signs the new account in, which stores its id under
        // ACC.
        new AccountModel(app).signUpFacebook(request, registered);
        registered.value();
        String accountId = preferences.getString(ACC, "");
        assertFalse(accountId.isEmpty());

        // Clears the stored account, so the check below proves that signInFacebook stored the id
        // again.
        signInAs("");
        Got signIn = new Got();
        new AccountModel(app).signInFacebook("fb-42", signIn);
        signIn.value();
        assertEquals(accountId, preferences.getString(ACC, ""));
        Got unknown = new Got();
        // A Facebook id with no account must fail with the not-found message.
        new AccountModel(app).signInFacebook("fb-0", unknown);
        assertEquals("ไม่พบบัญชีที่ลงทะเบียนด้วย Facebook นี้", unknown.failure().getBodyMessage());
    }

    /** What requestK4K hands back: the parties found and this side's token. */
    private static final class Requested {
        List<GraphParty> parties;
        String token;
    }

    @SuppressWarnings("unchecked")
    private Requested requestK4K(GraphCar car, String driver) {
        CarAccidentRequest request = new CarAccidentRequest();
        request.setCarId(car.getCarId());
        // The insurer is taken from the saved car's policy, so the car must have one.
        request.setInsId(car.getPolicy().getInsId());
        request.setDriverFirstName(driver);
        request.setDriverLastName("ขับดี");
        request.setLatitude("13.7563");
        request.setLongitude("100.5018");
        Got got = new Got();
        new K4KModel(app).requestK4K(request, got);
        Requested pair = new Requested();
        // PartiesCallback hands (parties, myToken), so index 0 is the list found and index 1 this
        // side's token.
        pair.parties = (List<GraphParty>) got.values()[0];
        pair.token = (String) got.values()[1];
        return pair;
    }
}
