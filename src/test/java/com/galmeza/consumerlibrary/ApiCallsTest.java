/*
 * Calls each library model against the local server that ApiTestBase provides, passing a Got as
 * the callback: value() yields the success result and failure() yields the ClaimDiMessage. The
 * tests sign accounts up and switch between them with signInAs, then run master data, account,
 * profile, password, car, accident matching and picture upload calls in the order a user would.
 * The last tests force failures: a server refusal, a stale secret key, an HTTP error status, no
 * network, a server that refuses every key, and a check of the body an upload sends.
 */
package com.galmeza.consumerlibrary;

import android.content.Context;
import android.net.ConnectivityManager;

import com.galmeza.consumerlibrary.graph.BaseLookupGraph;
import com.galmeza.consumerlibrary.graph.GraphAccountInfo;
import com.galmeza.consumerlibrary.graph.GraphCar;
import com.galmeza.consumerlibrary.graph.GraphPictureType;
import com.galmeza.consumerlibrary.graph.GraphTaskImage;
import com.galmeza.consumerlibrary.internal.Constants;
import com.galmeza.consumerlibrary.model.AccountModel;
import com.galmeza.consumerlibrary.model.AuthenticationModel;
import com.galmeza.consumerlibrary.model.CarAccidentModel;
import com.galmeza.consumerlibrary.model.CarModel;
import com.galmeza.consumerlibrary.model.MasterDataModel;
import com.galmeza.consumerlibrary.model.UploadModel;
import com.galmeza.consumerlibrary.request.AccountRequest;
import com.galmeza.consumerlibrary.request.CarAccidentRequest;
import com.galmeza.consumerlibrary.response.MasterDataResponse;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The model calls that the app makes, each against the API stand-in, and the ways a call fails.
 */
public class ApiCallsTest extends ApiTestBase {

    @Test
    public void masterDataSyncReturnsListsUntilTheClientHoldsTheCriterion() {
        Got full = new Got();
        // An empty criterion asks for the full master data.
        new MasterDataModel(app).sync("", "TH", "1.3.0", full);
        MasterDataResponse data = full.value();
        List<String> pictureTypes = new ArrayList<>();
        for (GraphPictureType type : data.getPictureTypes())
            pictureTypes.add(type.getId());
        assertEquals(List.of("OC01", "OC02"), pictureTypes);
        assertEquals("Toyota", data.getBrands().get(0).name);
        assertFalse(data.getCriteria().isEmpty());

        Got again = new Got();
        // Sending back the criterion just received means nothing has changed, so the lists come
        // back null while the criterion stays the same.
        new MasterDataModel(app).sync(data.getCriteria(), "TH", "1.3.0", again);
        MasterDataResponse unchanged = again.value();
        assertNull(unchanged.getBrands());
        assertEquals(data.getCriteria(), unchanged.getCriteria());
    }

    @Test
    public void accountSignUpSignInSubscribeAndSignOut() {
        String accountId = signUp("somchai@example.com", "secret1");
        // Signing in as the empty account clears the current one, so the later signIn must store
        // the account id again.
        signInAs("");
        Got signIn = new Got();
        new AccountModel(app).signIn("somchai@example.com", "secret1", signIn);
        signIn.value();
        // ACC is the preference key that holds the signed-in account id.
        assertEquals(accountId, preferences.getString(ACC, ""));

        Got subscribe = new Got();
        new AccountModel(app).subscribe("push-token", subscribe);
        subscribe.value();
        Got signOut = new Got();
        new AccountModel(app).signOut("push-token", signOut);
        signOut.value();
    }

    @Test
    public void profileIsSavedReadPhotographedAndVerified() throws Exception {
        signUp("malee@example.com", "secret1");
        AccountRequest request = new AccountRequest();
        request.setFirstName("มาลี");
        request.setLastName("ใจดี");
        request.setGender("F");
        request.setMobileNo("0812345678");
        request.setEmail("malee@example.com");
        Got save = new Got();
        new AccountModel(app).saveAccountInfo(request, save);
        save.value();

        File photo = new File(app.getCacheDir(), "me.jpg");
        // The bytes begin with FF D8 and end with FF D9, the JPEG start and end markers, with a
        // small payload between them.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        Got upload = new Got();
        new AccountModel(app).uploadProfileImage(photo, upload);
        String url = upload.value();
        // The returned URL must serve exactly the bytes that were uploaded.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }

        Got verify = new Got();
        new AccountModel(app).verifyEmail("malee@example.com", verify);
        verify.value();
        Got read = new Got();
        new AccountModel(app).getAccountInfo(read);
        GraphAccountInfo account = read.value();
        assertEquals("มาลี", account.getFirstName());
        assertEquals("F", account.getGender());
        assertEquals("0812345678", account.getMobile_no());
        assertEquals(url, account.getUserImage());
        assertEquals("", account.getFacebook_id());
        assertTrue(account.isVerify());
    }

    @Test
    public void passwordChangeAndReset() {
        signUp("udom@example.com", "old-pass");
        Got change = new Got();
        new AccountModel(app).changePassword("old-pass", "new-pass", change);
        change.value();
        Got signIn = new Got();
        new AccountModel(app).signIn("udom@example.com", "new-pass", signIn);
        signIn.value();

        Got forgot = new Got();
        new AccountModel(app).forgotPassword("udom@example.com", forgot);
        ClaimDiMessage sent = forgot.value();
        assertEquals(Constants.CODE_SUCCESS, sent.getStatus_code());
    }

    @Test
    public void carIsAddedListedReadEditedAndDeleted() {
        signUp("car@example.com", "secret1");
        // A car id of 0 adds a new car, and the call returns the account's car list.
        List<GraphCar> cars = saveCar(0, "1กข", "S0001", "I01", "2024-01-01", "2099-12-31");
        assertEquals(1, cars.size());
        long carId = cars.get(0).getCarId();
        assertEquals("Camry", cars.get(0).getModel().getName());
        assertEquals("ประกันภัยตัวอย่าง เอ", cars.get(0).getPolicy().getInsurer().getName());

        // Passing the existing id edits that car rather than adding another.
        saveCar(carId, "2คง", "S0002", "I02", "2024-01-01", "2099-12-31");
        Got read = new Got();
        new CarModel(app).getCar(carId, read);
        GraphCar car = read.value();
        assertEquals("2คง", car.getRegisFront());
        assertEquals("Yaris", car.getModel().getName());
        assertEquals("I02", car.getPolicy().getInsId());

        Got delete = new Got();
        new CarModel(app).deleteCar(carId, delete);
        delete.value();
        Got gone = new Got();
        new CarModel(app).getCar(carId, gone);
        // Once the car is deleted, reading it fails with the server's body message.
        assertEquals("ไม่พบข้อมูลรถ", gone.failure().getBodyMessage());
    }

    @Test
    public void accidentTokensMatchIntoOneTaskThatTakesPictures() throws Exception {
        String other = signUp("other@example.com", "secret1");
        String otherToken = requestToken(saveCar(0, "9ฮฮ", "S0101", "I01", "2024-01-01", "2099-12-31").get(0));
        String me = signUp("me@example.com", "secret1");
        String myToken = requestToken(saveCar(0, "1กข", "S0001", "I01", "2024-01-01", "2099-12-31").get(0));

        Got matching = new Got();
        // Each side matches its own token against the other's, and both calls must give the same
        // task id.
        new CarAccidentModel(app).matching(myToken, otherToken, true, matching);
        String taskId = matching.value();
        // Matching from the other side has to be done signed in as that account.
        signInAs(other);
        Got theirs = new Got();
        new CarAccidentModel(app).matching(otherToken, myToken, true, theirs);
        assertEquals(taskId, theirs.value());

        signInAs(me);
        GraphTaskImage image = new GraphTaskImage();
        BaseLookupGraph type = new BaseLookupGraph();
        type.setId("OC01");
        image.setType(type);
        image.setPicture_token("picture-1");
        File photo = new File(app.getCacheDir(), "scene.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        Got upload = new Got();
        new UploadModel(app).uploadImage(taskId, image, null, photo, upload);
        // The first callback value is the picture id, which must be positive.
        assertTrue((long) upload.values()[0] > 0);
        Got status = new Got();
        new CarAccidentModel(app).updateStatusAfterUploadImage(taskId, status);
        status.value();
    }

    @Test
    public void noOtherPartyAndCancel() {
        signUp("alone@example.com", "secret1");
        GraphCar car = saveCar(0, "1กข", "S0001", "I01", "2024-01-01", "2099-12-31").get(0);
        Got alone = new Got();
        // An empty other token with the flag set to false matches alone, and the task id starts
        // with OIC-.
        new CarAccidentModel(app).matching(requestToken(car), "", false, alone);
        assertTrue(((String) alone.value()).startsWith("OIC-"));

        // A fresh token is requested so the one cancelled hasn't been used for matching.
        String token = requestToken(car);
        Got cancel = new Got();
        new CarAccidentModel(app).cancelToken(token, cancel);
        cancel.value();
    }

    @Test
    public void failuresReachOnFailureWithTheirMessage() {
        // A refusal carries the server's own message.
        signUp("fail@example.com", "secret1");
        Got refused = new Got();
        new AccountModel(app).signIn("fail@example.com", "wrong", refused);
        assertEquals("ชื่อผู้ใช้หรือรหัสผ่านไม่ถูกต้อง", refused.failure().getBodyMessage());

        // A key the server doesn't know: the library fetches a new one and the call goes through.
        preferences.edit().putString("claim_id_library_secret_key", "stale-key").apply();
        Got retried = new Got();
        new AccountModel(app).signIn("fail@example.com", "secret1", retried);
        retried.value();
        // The preferences must now hold a different key than the stale one.
        assertNotEquals("stale-key", preferences.getString("claim_id_library_secret_key", ""));

        // An HTTP error status gives the error text under the generic title.
        System.setProperty("claimdi.domain", server.getUrl() + "missing/");
        // Re-initialising makes the library read the changed domain property.
        AuthenticationModel.init(app, AuthenticationModel.ApplicationMode.Production, "test-app");
        Got http = new Got();
        new AccountModel(app).signIn("fail@example.com", "secret1", http);
        ClaimDiMessage error = http.failure();
        // An HTTP error becomes status 5001, with code=404 in the body and the app's generic error
        // title.
        assertEquals("5001", error.getStatus_code());
        assertTrue(error.getBodyMessage().contains("code=404"));
        assertEquals(app.getString(R.string.txt_alert_t_error), error.getTitleMessage());

        // No network: the call isn't sent.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With every network removed, the call fails before it is sent, with CODE_NO_INTERNET and
        // the app's no-network text.
        shadowOf(connectivity).clearAllNetworks();
        Got offline = new Got();
        new AccountModel(app).signIn("fail@example.com", "secret1", offline);
        ClaimDiMessage noNetwork = offline.failure();
        assertEquals(Constants.CODE_NO_INTERNET, noNetwork.getStatus_code());
        assertEquals(app.getString(R.string.txt_alert_no_network), noNetwork.getBodyMessage());
    }

    @Test
    public void aServerThatRefusesEveryKeyFailsTheCallOnce() throws Exception {
        // Every call, including each key request, gets a 401 answer.
        answerEveryCallWith("{\"status_code\":\"401\",\"body_message\":\"Secret key ไม่ถูกต้อง\"}");
        Got refused = new Got();
        new AccountModel(app).signIn("fail@example.com", "secret1", refused);
        // The failure reaches the callback with CODE_SECRET_KEY_EXPIRED instead of repeating the
        // key refresh.
        assertEquals(Constants.CODE_SECRET_KEY_EXPIRED, refused.failure().getStatus_code());
    }

    @Test
    public void anUploadSendsThePicturesLocation() throws Exception {
        // sent collects what the server receives; every call succeeds with picture id 1.
        StringBuffer sent = answerEveryCallWith("{\"status_code\":\"200\",\"result\":{\"picture_id\":1}}");
        GraphTaskImage image = new GraphTaskImage();
        BaseLookupGraph type = new BaseLookupGraph();
        type.setId("OC01");
        image.setType(type);
        image.setPicture_token("picture-1");
        image.setLatitude(13.7563);
        image.setLongitude(100.5018);
        File photo = new File(app.getCacheDir(), "scene.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        new UploadModel(app).uploadImage("1", image, null, photo, new Got());
        // idle() lets the upload run before the sent body is inspected.
        idle();
        // The body must carry both coordinates set on the image.
        assertTrue(sent.toString(), sent.toString().contains("13.7563") && sent.toString().contains("100.5018"));
    }

    private String requestToken(GraphCar car) {
        // The token is requested for the car's id and its policy's insurer id, with a fixed driver
        // name and location.
        CarAccidentRequest request = new CarAccidentRequest();
        request.setCarId(car.getCarId());
        request.setInsId(car.getPolicy().getInsId());
        request.setDriverFirstName("สมชาย");
        request.setDriverLastName("ขับดี");
        request.setLatitude("13.7563");
        request.setLongitude("100.5018");
        Got token = new Got();
        new CarAccidentModel(app).requestToken(request, token);
        return token.value();
    }
}
