/*
 * Signs up an account, clears the stored id, and then signs in on the same AccountActivity. The
 * tests cover the home screen being reached, a failed push subscription, field validation one
 * field at a time, and a refused password. The stored account id in the preferences shows whether
 * a sign-in took effect.
 */
package com.galmeza.claimdiconsumeroic.fragment.account;

import android.app.Activity;

import com.galmeza.claimdiconsumeroic.AppTestSupport;
import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.activity.AccountActivity;
import com.galmeza.claimdiconsumeroic.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.Map;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in on LoginFragment, the first screen of a new user's AccountActivity. */
public class LoginTest extends AppTestSupport {
    private Activity login;
    /**
     * The id returned by signUp, which a successful sign-in must store again.
     */
    private String id;

    @Before
    public void openLogin() {
        login = startApp();
        assertTrue(login instanceof AccountActivity);
        id = signUp("somchai@example.com", "secret1");
        // Removes the id stored by signUp, so only the sign-in can restore it.
        preferences.edit().remove(ACC).commit();
    }

    @Test
    public void signsInAndOpensHome() {
        type(login, R.id.et_username, "somchai@example.com");
        type(login, R.id.et_password, "secret1");
        click(login, R.id.bt_login);
        assertTrue(next(login) instanceof MainActivity);
        assertEquals(id, preferences.getString(ACC, ""));
        assertTrue(login.isFinishing());
    }

    @Test
    public void aFailedPushSubscriptionStillOpensHome() throws Exception {
        ((Map<?, ?>) field(ApiServer.class, "posts").get(server)).remove("user/Subscribe");
        type(login, R.id.et_username, "somchai@example.com");
        type(login, R.id.et_password, "secret1");
        click(login, R.id.bt_login);
        assertTrue(next(login) instanceof MainActivity);
    }

    @Test
    public void emptyFieldsAreNamedOneAtATime() {
        type(login, R.id.et_username, "   ");
        // A field of only spaces reads back empty.
        assertEquals("", textOf(login, R.id.et_username));
        click(login, R.id.bt_login);
        assertEquals(login.getString(R.string.msg_validate_username), error(login, R.id.til_username));
        type(login, R.id.et_username, "somchai@example.com");
        click(login, R.id.bt_login);
        // The username error is cleared once the field is filled. The password error is shown
        // next.
        assertNull(error(login, R.id.til_username));
        assertEquals(login.getString(R.string.msg_validate_password), error(login, R.id.til_password));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aRefusalShowsTheServersMessage() {
        type(login, R.id.et_username, "somchai@example.com");
        // A wrong password is refused by the server. The screen stays open and no id is stored.
        type(login, R.id.et_password, "wrong");
        click(login, R.id.bt_login);
        assertEquals("ชื่อผู้ใช้หรือรหัสผ่านไม่ถูกต้อง", alert());
        assertFalse(login.isFinishing());
        assertEquals("", preferences.getString(ACC, ""));
    }
}
