/*
 * Drives the accident report from the QR screen onward under Robolectric, with the test acting as
 * the other party's phone by writing into the realtime database under car_matching/<token>. The
 * setup finishes the driver and photo steps and subscribes to SendingPercentBus, so every test can
 * compare the upload progress it caused with the list 50% then 100%. The tests cover the token
 * shown in my QR, going on alone, being scanned, scanning the other phone, cancelling, retrying a
 * refused upload, and rotating the device while confirming or sending. The helpers link tokens to
 * preferences, to database paths and to the zxing decoder.
 */
package com.galmeza.claimdiconsumeroic.fragment.caraccident;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.galmeza.claimdiconsumeroic.AppTestSupport;
import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.activity.BaseActivity;
import com.galmeza.claimdiconsumeroic.activity.CarAcidentActivity;
import com.galmeza.claimdiconsumeroic.activity.ScannerActivity;
import com.galmeza.claimdiconsumeroic.common.QRHelper;
import com.galmeza.claimdiconsumeroic.common.SharedPreferencesModule;
import com.galmeza.claimdiconsumeroic.common.eventbus.SendingPercentBus;
import com.galmeza.claimdiconsumeroic.entity.CarInfo;
import com.galmeza.claimdiconsumeroic.manager.CarAccidentManager;
import com.galmeza.claimdiconsumeroic.realm.database.TaskPictureDB;
import com.galmeza.claimdiconsumeroic.utils.Constant;
import com.galmeza.consumerlibrary.Got;
import com.galmeza.consumerlibrary.internal.Constants;
import com.galmeza.consumerlibrary.model.CarAccidentModel;
import com.galmeza.consumerlibrary.request.CarAccidentRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My QR, the hand-shake with the other party through the realtime database
 * (whose phone the test plays), confirm or cancel, and sending the photos.
 */
public class AccidentMatchingTest extends AppTestSupport {
    /**
     * Rotation tests replace this with the activity that turn() returns, because the old instance
     * is no longer the one on screen.
     */
    private CarAcidentActivity report;
    /**
     * Holds every progress string posted on the bus during one test; JUnit makes a new test
     * instance per method, so the list starts empty each time.
     */
    private final List<String> percents = new ArrayList<>();

    /** The report's driver and photo steps done: my QR shows. */
    @Before
    public void openMyQr() throws Exception {
        report = (CarAcidentActivity) startReport();
        click(report, R.id.btn_next);
        takePhoto(report, R.id.bt_take_photo_location);
        takePhoto(report, R.id.bt_take_photo_damage);
        click(report, R.id.btn_next);
        // Subscribing only after the setup clicks keeps progress from those steps out of the list.
        SendingPercentBus.getInstance().toObservable().subscribe(percents::add);
    }

    @Test
    public void myQrHoldsMyTokenAndNoOtherPartyGoesToSending() {
        // The QR is read back from the bitmap inside the ImageView's drawable and decoded with the
        // same zxing decoder the scanner uses.
        Bitmap qr = ((BitmapDrawable) ((ImageView) report.findViewById(R.id.image_qr)).getDrawable()).getBitmap();
        assertEquals(myToken(), read(qr).getText());
        click(report, R.id.tv_no_car_party);
        assertTrue(screen(report) instanceof AccidentSendingFragment);
        // The sending screen needs the task id that matching alone returned, passed as a fragment
        // argument.
        assertNotNull(screen(report).getArguments().getString("task_id"));
    }

    @Test
    public void refusedMatchingShowsTheServersMessageAndStays() {
        // Cancelling my token on the server first means the matching that tv_no_car_party starts
        // is refused, so the alert shows the server's own body message.
        assertEquals(Constants.CODE_SUCCESS, reply(callback -> new CarAccidentModel(app).cancelToken(myToken(), callback)).getStatus_code());
        click(report, R.id.tv_no_car_party);
        assertEquals("ไม่พบ token ของคุณ", alert());
        assertTrue(screen(report) instanceof AccidentMyQRFragment);
    }

    /** Their phone scans my QR and writes their car into my node; I confirm; the photos go up. */
    @Test
    public void scannedByTheOtherPartyConfirmAndSend() {
        // Writing car_party into my node is what their phone does after scanning me; idle() lets
        // my listener receive the change and show their plate.
        node(myToken()).updateChildren(Collections.singletonMap("car_party", otherParty()));
        idle();
        assertTrue(shows(screen(report).getView(), "9ขข 999"));
        click(report, R.id.btn_confirm);
        // Advancing the main looper's clock by a second lets delayed work posted after the confirm
        // tap run before idle() drains what follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
        assertEquals(Arrays.asList("50%", "100%"), percents);
        // The report ends by starting an activity whose REQUEST_CODE extra is
        // REQUEST_LERT_SUCCESS; 0 is returned if the extra is missing.
        assertEquals(BaseActivity.REQUEST_LERT_SUCCESS, next(report).getIntent().getIntExtra(Constant.REQUEST_CODE, 0));
    }

    /** I scan their QR: the scanner reads their token, my car goes into their node. */
    @Test
    public void scanningTheirQrShowsTheirCar() throws Exception {
        CarInfo theirs = otherParty();
        // Their node gets its car_owner first, as their phone would while showing its own QR.
        node(theirs.getToken()).updateChildren(Collections.singletonMap("car_owner", theirs));
        click(report, R.id.btn_next);
        ScannerActivity scanner = next(report);
        // The scanner receives a result decoded from a QR built from their token, so no camera is
        // involved.
        scanner.barcodeResult(new BarcodeResult(read(QRHelper.encodeAsBitmap(theirs.getToken())), null));
        idle();
        // A successful read closes the scanner and returns to the report.
        assertTrue(scanner.isFinishing());
        assertTrue(shows(screen(report).getView(), "9ขข 999"));
        // A one-element array lets the anonymous listener store a value that the test reads
        // afterwards.
        String[] published = {null};
        node(theirs.getToken() + "/car_party").addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                // The car that my phone published into their car_party must carry my own token.
                published[0] = snapshot.getValue(CarInfo.class).getToken();
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        assertEquals(myToken(), published[0]);
    }

    @Test
    public void cancelClosesTheReport() {
        node(myToken()).updateChildren(Collections.singletonMap("car_party", otherParty()));
        idle();
        click(report, R.id.btn_cancel);
        // The right-hand button of the cancel dialog confirms the cancel.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_right).performClick();
        idle();
        assertTrue(report.isFinishing());
        // Cancelling also drops the temporary task's stored pictures.
        assertTrue(new TaskPictureDB().getTaskPictures(CarAccidentManager.TEMP_TASK_CARGO_CLAIM_ID).isEmpty());
    }

    @Test
    public void failedCancelHidesTheProgressAndStays() {
        node(myToken()).updateChildren(Collections.singletonMap("car_party", otherParty()));
        idle();
        click(report, R.id.btn_cancel);
        // With the server stopped, the cancel request fails after the dialog is confirmed.
        server.stop();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_right).performClick();
        idle();
        // The latest dialog here is the one shown for the cancel call, and it must be hidden again
        // after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(report.isFinishing());
    }

    /** The server refuses the damage photo (an empty file); a retry sends only that one. */
    @Test
    public void refusedUploadOffersARetryThatSucceeds() throws Exception {
        // Index 1 is the damage photo because the setup took the location photo first.
        Path damage = Paths.get(new TaskPictureDB().getTaskPictures(CarAccidentManager.TEMP_TASK_CARGO_CLAIM_ID).get(1).getPath());
        byte[] jpeg = Files.readAllBytes(damage);
        // An empty file makes the server refuse that upload; the original bytes are kept so they
        // can be restored.
        Files.write(damage, new byte[0]);
        click(report, R.id.tv_no_car_party);
        // The visible btn_next is the retry offered after the failure.
        assertEquals(View.VISIBLE, report.findViewById(R.id.btn_next).getVisibility());
        Files.write(damage, jpeg);
        click(report, R.id.btn_next);
        // Across the refused attempt and the retry, the bus receives only 50% and 100%, one step
        // for each of the two photos.
        assertEquals(Arrays.asList("50%", "100%"), percents);
        assertEquals(BaseActivity.REQUEST_LERT_SUCCESS, next(report).getIntent().getIntExtra(Constant.REQUEST_CODE, 0));
    }

    /** The device turns on my QR and again while the photos go up: they go up once, and the report ends. */
    @Test
    public void turnedWhileSendingSendsOnce() throws Exception {
        report = (CarAcidentActivity) turn(report);
        assertTrue(screen(report) instanceof AccidentMyQRFragment);
        // performClick returns true only when a click listener handled the tap.
        assertTrue(report.findViewById(R.id.tv_no_car_party).performClick());
        // A 30-second wall-clock limit guards the loop, which runs main-looper tasks one at a time
        // until the sending screen appears.
        long end = System.currentTimeMillis() + 30000;
        while (!(screen(report) instanceof AccidentSendingFragment)) {
            assertTrue(System.currentTimeMillis() < end);
            if (!shadowOf(Looper.getMainLooper()).isIdle()) shadowOf(Looper.getMainLooper()).runOneTask();
        }
        report = (CarAcidentActivity) turn(report);
        // Rotating while sending must not start the upload again, so the progress list still has
        // just two entries.
        assertEquals(Arrays.asList("50%", "100%"), percents);
        assertEquals(BaseActivity.REQUEST_LERT_SUCCESS, next(report).getIntent().getIntExtra(Constant.REQUEST_CODE, 0));
    }

    /** The device turns on the confirm screen, also within the second after a tap; confirm tapped twice matches once. */
    @Test
    public void turnedConfirmScreenConfirmsOnce() throws Exception {
        node(myToken()).updateChildren(Collections.singletonMap("car_party", otherParty()));
        idle();
        report = (CarAcidentActivity) turn(report);
        assertTrue(shows(screen(report).getView(), "9ขข 999"));
        // tap() sends real touch events, so a confirm button that is disabled during its pending
        // second ignores it, while performClick would not.
        tap(report.findViewById(R.id.btn_confirm));
        report = (CarAcidentActivity) turn(report);
        tap(report.findViewById(R.id.btn_confirm));
        tap(report.findViewById(R.id.btn_confirm));
        // Two seconds covers the delay after each confirm tap across both rotations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idle();
        assertEquals(Arrays.asList("50%", "100%"), percents);
        assertEquals(BaseActivity.REQUEST_LERT_SUCCESS, next(report).getIntent().getIntExtra(Constant.REQUEST_CODE, 0));
    }

    /** A finger's tap on view, which does nothing on a view that is off. */
    private static void tap(View view) {
        // Both events share the same down and event time, which makes one short tap at point (1,
        // 1) inside the view.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // Idling lets the click handler and anything it posts run before the caller asserts.
        idle();
    }

    private static String myToken() {
        // The token the app keeps for the report in progress, which is the same one encoded in my
        // QR.
        return SharedPreferencesModule.getInstance().getCarAccidentMyToken();
    }

    private static DatabaseReference node(String token) {
        // Both phones share the node car_matching/<token> and write car_owner and car_party under
        // it.
        return FirebaseDatabase.getInstance().getReference().child("car_matching/" + token);
    }

    /** The other party's phone: a token of its own from oic/request_token, and its car. */
    private CarInfo otherParty() {
        CarAccidentRequest request = new CarAccidentRequest();
        // The other party's token is requested for the same car id the report was started with, or
        // 0 if the extra is missing.
        request.setCarId(report.getIntent().getLongExtra("car_id", 0));
        Got token = new Got();
        new CarAccidentModel(app).requestToken(request, token);
        CarInfo car = new CarInfo();
        // Got collects the model's callback, and value() returns the token it received.
        car.setToken(token.value());
        car.setCarRegis("9ขข 999");
        car.setCarRegisProvince("กรุงเทพมหานคร");
        car.setCarBrandId("B0001");
        car.setCarBrandModelName("Toyota/Camry");
        car.setCarInsuranceId("I01");
        car.setName("Somsak Rakdee");
        return car;
    }

    /** Reads a QR code as the scanner's decoder does. */
    private static Result read(Bitmap qr) {
        // getPixels fills a row-major ARGB array with a stride of one width, so a 200 by 200 QR
        // gives 40000 ints for RGBLuminanceSource.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // An empty hints map gives the decoder its default settings.
        return new DefaultDecoderFactory().createDecoder(new HashMap<>())
                .decode(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels));
    }
}
