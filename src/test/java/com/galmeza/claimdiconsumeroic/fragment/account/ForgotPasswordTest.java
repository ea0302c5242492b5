/*
 * Each test starts the app on the account screen, signs up an address, clears the stored account
 * id and follows the forgot-password link. It then types an address and submits it through the
 * AppTestSupport helpers. The tests check four cases: a successful send moves through the success
 * screen back to sign-in; an empty or malformed address shows an error on the field; an unknown
 * address shows the server's alert; and a reply that arrives after a rotation leaves the restored
 * form in place.
 */
package com.galmeza.claimdiconsumeroic.fragment.account;

import android.app.Activity;

import com.galmeza.claimdiconsumeroic.AppTestSupport;
import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.activity.AccountActivity;
import com.galmeza.claimdiconsumeroic.activity.SuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forgot password from the login screen's link; success screen 3104. */
public class ForgotPasswordTest extends AppTestSupport {
    /**
     * The AccountActivity reached by startApp, on which the link has already been followed.
     */
    private Activity account;

    @Before
    public void openForgotPassword() {
        account = startApp();
        signUp("udom@example.com", "secret1");
        // Clearing the id means the next launch would show the account screen rather than home.
        preferences.edit().remove(ACC).commit();
        click(account, R.id.tv_forgot_pass);
    }

    @Test
    public void sendsTheMailAndGoesBackToSignIn() {
        type(account, R.id.et_email, "udom@example.com");
        click(account, R.id.bt_forgot_pass);
        assertTrue(account.isFinishing());
        Activity success = next(account);
        assertTrue(success instanceof SuccessActivity);
        assertEquals("ส่งข้อความไปที่อีเมล์ของคุณเเล้ว", textOf(success, R.id.tv_result_desc));
        click(success, R.id.btn);
        assertTrue(next(success) instanceof AccountActivity);
    }

    @Test
    public void aReplyAfterARotationLeavesTheRestoredScreen() {
        // A separate AccountActivity built under a controller, so it can be recreated while the
        // request is still pending.
        ActivityController<AccountActivity> rotated = Robolectric.buildActivity(AccountActivity.class).setup();
        idle();
        click(rotated.get(), R.id.tv_forgot_pass);
        type(rotated.get(), R.id.et_email, "udom@example.com");
        // performClick returns true only when a click listener handled the tap.
        assertTrue(rotated.get().findViewById(R.id.bt_forgot_pass).performClick());
        // Recreates before idle(), so the server's reply reaches the activity after the rotation.
        rotated.recreate();
        idle();
        // The forgot-password form is still shown after the reply.
        assertNotNull(rotated.get().findViewById(R.id.bt_forgot_pass));
    }

    @Test
    public void anEmptyOrMalformedAddressIsRefusedOnTheField() {
        click(account, R.id.bt_forgot_pass);
        assertEquals(account.getString(R.string.msg_input_email), error(account, R.id.til_email));
        // An address with no dot after the @ passes the empty check but fails the format check.
        type(account, R.id.et_email, "udom@example");
        click(account, R.id.bt_forgot_pass);
        assertEquals(account.getString(R.string.msg_validate_email), error(account, R.id.til_email));
        assertNull(shadowOf(account).getNextStartedActivity());
    }

    @Test
    public void anUnknownAddressShowsTheServersMessage() {
        // This address was never signed up, so the server refuses it and the screen stays open.
        type(account, R.id.et_email, "nobody@example.com");
        click(account, R.id.bt_forgot_pass);
        assertEquals("ไม่พบบัญชีที่ใช้อีเมลนี้", alert());
        assertFalse(account.isFinishing());
    }
}
