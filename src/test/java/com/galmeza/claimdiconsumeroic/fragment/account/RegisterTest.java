/*
 * Covers sign-up from the login screen. openRegister starts the app signed out, follows the
 * register link and checks the title, and fill types the three fields and submits. A successful
 * registration must store an account id under ACC, finish the login screen and open
 * SuccessActivity, whose two buttons lead to adding a car or to home. The other tests cover local
 * confirmation checks and the server's refusal of a name already in use.
 */
package com.galmeza.claimdiconsumeroic.fragment.account;

import android.app.Activity;

import com.galmeza.claimdiconsumeroic.AppTestSupport;
import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.activity.AddCarActivity;
import com.galmeza.claimdiconsumeroic.activity.MainActivity;
import com.galmeza.claimdiconsumeroic.activity.SuccessActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register from the login screen's link; success screen 3102. */
public class RegisterTest extends AppTestSupport {
    /**
     * Screen from startApp; the register form is shown inside this same activity, as the title
     * check in openRegister shows.
     */
    private Activity account;

    @Before
    public void openRegister() {
        account = startApp();
        click(account, R.id.tv_register);
        assertEquals(account.getString(R.string.title_register), textOf(account, R.id.tv_title));
    }

    private void fill(String username, String password, String confirm) {
        type(account, R.id.et_username, username);
        type(account, R.id.et_password, password);
        type(account, R.id.et_confirm_password, confirm);
        click(account, R.id.bt_register);
    }

    @Test
    public void registersAndOffersToAddACar() {
        // Success is seen through a non-empty ACC preference, the finishing login screen, and the
        // success screen's title.
        fill("malee@example.com", "secret1", "secret1");
        assertFalse(preferences.getString(ACC, "").isEmpty());
        assertTrue(account.isFinishing());
        Activity success = next(account);
        assertTrue(success instanceof SuccessActivity);
        assertEquals("  ลงทะเบียนเรียบร้อย", textOf(success, R.id.tv_result_title));
        click(success, R.id.btn);
        assertTrue(next(success) instanceof AddCarActivity);
        // Both buttons are pressed on the same success screen, and next reads the screen started
        // by each click in turn.
        click(success, R.id.btn_back);
        assertTrue(next(success) instanceof MainActivity);
    }

    @Test
    public void confirmationMustBeGivenAndMatch() {
        fill("malee@example.com", "secret1", "");
        assertEquals(account.getString(R.string.msg_validate_confirm_password), error(account, R.id.til_confirm_pass));
        fill("malee@example.com", "secret1", "Secret1");
        assertEquals(account.getString(R.string.msg_password_mismatch), error(account, R.id.til_confirm_pass));
        assertNull(shadowOf(account).getNextStartedActivity());
    }

    @Test
    public void aTakenNameShowsTheServersMessage() {
        // signUp takes the name first; removing ACC makes the app signed out again, so registering
        // the same name is refused by the server and the login screen stays open.
        signUp("malee@example.com", "other");
        preferences.edit().remove(ACC).commit();
        fill("malee@example.com", "secret1", "secret1");
        assertEquals("ชื่อผู้ใช้นี้ถูกใช้แล้ว", alert());
        assertFalse(account.isFinishing());
    }
}
