/*
 * Exercises the signed-in user's profile screen under Robolectric. Each test starts from a home
 * screen that is signed in and whose account was saved through AccountModel in signIn. Most tests
 * open the profile from the drawer header, drive its fields, buttons and dialogs, and check both
 * the screen and the locally stored account read from AccountDB. Photo tests supply a JPEG either
 * as a camera answer or as a gallery content URI registered with the shadow content resolver. They
 * then wait for the upload to show up in the stored account. The rotation tests build
 * AccountActivity directly and recreate it before acting. The password tests reach the
 * change-password form by clicking the app bar title.
 */
package com.galmeza.claimdiconsumeroic.fragment.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.AppTestSupport;
import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.activity.AccountActivity;
import com.galmeza.claimdiconsumeroic.activity.CarActivity;
import com.galmeza.claimdiconsumeroic.activity.MainActivity;
import com.galmeza.claimdiconsumeroic.activity.SuccessActivity;
import com.galmeza.claimdiconsumeroic.fragment.account.view.UserDetailView;
import com.galmeza.claimdiconsumeroic.realm.database.AccountDB;
import com.galmeza.consumerlibrary.graph.GraphAccountInfo;
import com.galmeza.consumerlibrary.graph.GraphGender;
import com.galmeza.consumerlibrary.internal.Constants;
import com.galmeza.consumerlibrary.model.AccountModel;
import com.galmeza.consumerlibrary.request.AccountRequest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile (UserDetailFragment), opened from the home screen's drawer header, its
 * save, photo and e-mail verification, and the change of password reached from its title.
 */
public class ProfileTest extends AppTestSupport {
    /**
     * Home screen returned by signIn; openProfile reads its drawer header, so signIn must have run
     * first.
     */
    private MainActivity main;
    /**
     * Set by openProfile, or directly in the rotation test, and read by changePassword; a test
     * that never opens the profile leaves it null.
     */
    private Activity profile;

    /**
     * Runs before each test, so every test starts with an account whose first name, last name,
     * gender "F", mobile and email are exactly the values showsTheAccountAndKeepsIt expects.
     */
    @Before
    public void signIn() {
        main = startSignedIn("somchai@example.com", "secret1");
        AccountRequest request = new AccountRequest();
        request.setFirstName("Somchai");
        request.setLastName("Jaidee");
        request.setGender("F");
        request.setMobileNo("0812345678");
        request.setEmail("somchai@example.com");
        // reply turns the callback-style saveAccountInfo into a returned answer; unless its status
        // code equals CODE_SUCCESS, setup fails before any test body runs.
        assertEquals(Constants.CODE_SUCCESS, reply(callback -> new AccountModel(app).saveAccountInfo(request, callback)).getStatus_code());
    }

    /**
     * The click on the header's user image must be handled, and the next started screen must be
     * AccountActivity; that screen is kept in profile.
     */
    private void openProfile() {
        assertTrue(header(main).findViewById(R.id.rl_user_img).performClick());
        profile = next(main);
        assertTrue(profile instanceof AccountActivity);
    }

    /**
     * Takes header 0 of the navigation drawer, which holds the user image and the name line used
     * by openProfile and the save test.
     */
    private static View header(Activity home) {
        return ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
    }

    @Test
    public void showsTheAccountAndKeepsIt() {
        openProfile();
        assertEquals("Somchai", textOf(profile, R.id.et_username));
        assertEquals("Jaidee", textOf(profile, R.id.et_lastname));
        assertEquals("0812345678", textOf(profile, R.id.et_tell));
        assertEquals("somchai@example.com", textOf(profile, R.id.et_email));
        assertEquals("F", ((GraphGender) ((Spinner) profile.findViewById(R.id.spinner_gender)).getSelectedItem()).getId());
        assertEquals("Jaidee", new AccountDB().getCurrentAccount().getLastName());
    }

    @Test
    public void anAccountTheServerDoesNotKnowShowsItsMessage() {
        // Replacing the stored ACC preference with "U0" makes the profile load ask for an account
        // the server does not know; the expected alert is the server's message.
        preferences.edit().putString(ACC, "U0").commit();
        openProfile();
        assertEquals("ไม่พบบัญชีผู้ใช้", alert());
    }

    @Test
    public void savingAfterTheAccountFailedToLoadShowsTheServersMessage() {
        preferences.edit().putString(ACC, "U0").commit();
        openProfile();
        // Dismisses the alert raised by the failed load, so the alert read after saving is the one
        // raised by the save itself.
        ShadowDialog.getLatestDialog().dismiss();
        type(profile, R.id.et_username, "Somchai");
        type(profile, R.id.et_lastname, "Jaidee");
        type(profile, R.id.et_tell, "0812345678");
        click(profile, R.id.bt_save);
        assertEquals("ไม่พบบัญชีผู้ใช้", alert());
    }

    @Test
    public void aFieldLeftEmptyAgainKeepsOneWatcher() throws Exception {
        openProfile();
        // Reaches the view holder through the fragment found in main_layout, so this test relies
        // on UserDetailFragment being hosted there.
        UserDetailView view = ((UserDetailFragment) ((AccountActivity) profile).getSupportFragmentManager().findFragmentById(R.id.main_layout)).view;
        EditText field = view.etFirstName;
        field.setText("");
        view.validateEditTextAndAlert(field, view.tvVerifyEmail);
        // Reads TextView's private mListeners list through the support helper; the same list
        // object is checked at the end, so any added watcher shows up in its size.
        List<?> watchers = (List<?>) field(TextView.class, "mListeners").get(field);
        int once = watchers.size();
        view.validateEditTextAndAlert(field, view.tvVerifyEmail);
        field.setText("a");
        field.setText("");
        assertEquals(once, watchers.size());
    }

    @Test
    public void savesTheProfileAndTheHomeScreenShowsIt() {
        openProfile();
        // The name is typed with surrounding spaces, and the header check below expects exactly
        // "Malee  Jaidee", with two spaces between the names.
        type(profile, R.id.et_username, " Malee ");
        ((Spinner) profile.findViewById(R.id.spinner_gender)).setSelection(0);
        click(profile, R.id.bt_save);
        // A successful save must open SuccessActivity with the profile-updated description; its
        // button then leads back to a home screen built fresh from the saved account.
        Activity success = next(profile);
        assertTrue(success instanceof SuccessActivity);
        assertEquals("อัพเดทโปรไฟล์เรียบร้อยเเล้ว", textOf(success, R.id.tv_result_desc));
        click(success, R.id.btn);
        Activity home = next(success);
        assertEquals("Malee  Jaidee", textOf(header(home), R.id.tv_user));
    }

    @Test
    public void nameAndPhoneMustBeGiven() {
        openProfile();
        type(profile, R.id.et_lastname, "");
        click(profile, R.id.bt_save);
        assertEquals(profile.getString(R.string.msg_validate_lastname), error(profile, R.id.til_lastname));
        type(profile, R.id.et_lastname, "Jaidee");
        type(profile, R.id.et_tell, " ");
        click(profile, R.id.bt_save);
        assertNull(error(profile, R.id.til_lastname));
        assertEquals(profile.getString(R.string.msg_validate_tell), error(profile, R.id.til_tell));
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void aPhotoFromTheCameraIsUploadedAndShown() throws Exception {
        openProfile();
        // Camera permission is granted on the shadow application before the chooser opens, because
        // item 0 is the camera choice.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(profile, R.id.iv_user);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        answerCamera(profile, jpeg());
        GraphAccountInfo account = new AccountDB().getCurrentAccount();
        // Passing the stored image as the assertion message shows the actual value on failure; it
        // must start with the mock server's URL plus "images/".
        assertTrue(account.getUserImage(), account.getUserImage().startsWith(server.getUrl() + "images/"));
        // The image view gets its drawable only after the upload result is loaded, so the test
        // idles until one is present.
        idleUntil(() -> ((ImageView) profile.findViewById(R.id.iv_user)).getDrawable() != null);
    }

    @Test
    public void aPhotoFromTheGalleryIsUploaded() throws Exception {
        openProfile();
        click(profile, R.id.iv_user);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Item 1 of the chooser must start an ACTION_PICK activity for a result; that recorded
        // intent is answered below.
        ShadowActivity.IntentForResult gallery = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Registers the JPEG bytes under the URI, so reading the picked content gives a real
        // image; the result intent carries that URI as its data.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg()));
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        assertTrue(new AccountDB().getCurrentAccount().getUserImage().startsWith(server.getUrl() + "images/"));
    }

    /** Picks a photo from the gallery on screen's profile; returns the photo the account then keeps. */
    private String pickPhoto(Activity screen) {
        // Repeats the gallery steps on any screen that hosts the photo chooser; each call
        // registers a fresh stream under the same URI, so it can run more than once in one test.
        click(screen, R.id.iv_user);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg()));
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        return new AccountDB().getCurrentAccount().getUserImage();
    }

    @Test
    public void aPhotoReachesTheProfileShownAfterARotationAndOnTheCarScreen() {
        ActivityController<AccountActivity> rotated = Robolectric.buildActivity(AccountActivity.class).setup();
        idle();
        rotated.recreate();
        idle();
        String first = pickPhoto(rotated.get());
        assertTrue(first, first.startsWith(server.getUrl() + "images/"));
        Activity car = Robolectric.buildActivity(CarActivity.class).setup().get();
        idle();
        assertNotEquals(first, pickPhoto(car));
    }

    @Test
    public void verifiesTheEmail() {
        openProfile();
        click(profile, R.id.ln_verify);
        assertEquals("ยืนยันอีเมล์ เรียบร้อย", alert());
        assertEquals("ยืนยันอีเมล์เเล้ว", textOf(profile, R.id.tv_verify_email));
        assertFalse(profile.findViewById(R.id.et_email).isEnabled());
    }

    @Test
    public void aMalformedEmailIsNotSentForVerification() {
        openProfile();
        type(profile, R.id.et_email, "somchai@");
        click(profile, R.id.ln_verify);
        assertEquals(profile.getString(R.string.msg_verify_email), error(profile, R.id.til_email));
        assertNull(alert());
    }

    /**
     * Fills the three password fields and submits with bt_register; the caller must already have
     * opened the change-password form.
     */
    private void changePassword(String current, String next, String confirm) {
        type(profile, R.id.et_password, current);
        type(profile, R.id.et_new_password, next);
        type(profile, R.id.et_confirm_password, confirm);
        click(profile, R.id.bt_register);
    }

    @Test
    public void changesThePassword() {
        openProfile();
        click(profile, R.id.appbar_tv_title);
        changePassword("secret1", "secret2", "secret2");
        Activity success = next(profile);
        assertEquals("เปลี่ยนรหัสผ่านเรียบร้อยเเล้ว", textOf(success, R.id.tv_result_title));
        click(success, R.id.btn);
        assertTrue(success.isFinishing());
        assertNotNull(profile.findViewById(R.id.bt_save));
    }

    @Test
    public void aPasswordChangeAnsweredAfterARotationLeavesTheRestoredScreen() {
        ActivityController<AccountActivity> rotated = Robolectric.buildActivity(AccountActivity.class).setup();
        idle();
        profile = rotated.get();
        click(profile, R.id.appbar_tv_title);
        type(profile, R.id.et_password, "secret1");
        type(profile, R.id.et_new_password, "secret2");
        type(profile, R.id.et_confirm_password, "secret2");
        assertTrue(profile.findViewById(R.id.bt_register).performClick());
        rotated.recreate();
        idle();
        assertNotNull(rotated.get().findViewById(R.id.bt_register));
    }

    @Test
    public void aPasswordChangeIsCheckedHereAndByTheServer() {
        openProfile();
        click(profile, R.id.appbar_tv_title);
        changePassword("secret1", "secret2", "secret3");
        assertEquals(profile.getString(R.string.msg_password_mismatch), error(profile, R.id.til_confirm_pass));
        changePassword("wrong", "secret2", "secret2");
        assertEquals("รหัสผ่านปัจจุบันไม่ถูกต้อง", alert());
    }
}
