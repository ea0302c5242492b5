package com.galmeza.claimdiconsumeroic.fragment.account;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import com.galmeza.claimdiconsumeroic.AppTestSupport;
import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.activity.AccountActivity;
import com.galmeza.claimdiconsumeroic.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestSupport {

    @Test
    public void signsInAndOpensHome() {
        Activity account = startApp();
        assertTrue(account instanceof AccountActivity);
        String id = signUp("somchai@example.com", "secret1");
        preferences.edit().remove(ACC).commit();
        ((EditText) account.findViewById(R.id.et_username)).setText("somchai@example.com");
        ((EditText) account.findViewById(R.id.et_password)).setText("secret1");
        account.findViewById(R.id.bt_login).performClick();
        Activity home = next(account);
        assertTrue(home instanceof MainActivity);
        assertEquals(id, preferences.getString(ACC, ""));
        assertTrue(account.isFinishing());
    }
}
