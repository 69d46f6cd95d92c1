/*
 * Drives the phone-binding screen end to end against the in-process backend store. A third-party
 * sign-in arrives in the intent, and a too-short number is tried first. A full number then has its
 * SMS code read back from the store and submitted with a password. Afterwards the store's user
 * record must carry the platform id, and the app's session must match that user.
 */
package com.lorromex.aijiyuan._activity._login._bind;

import static com.lorromex.aijiyuan.MineKit.answerCaptcha;
import static com.lorromex.aijiyuan.MineKit.click;
import static com.lorromex.aijiyuan.MineKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.hangkonggang.R;
import com.veldazo.library.base.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

public class BindTelActivityTest extends AppTest {
    /** A WeChat sign-in with no account binds a new phone (code after captcha; a short number keeps the get-code word), is then signed in and the login screen closes. */
    @Test
    public void bindsNewPhone() {
        // The login screen is built first so the end of the test can check that binding closes it
        // as well as the bind screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent i = new Intent().putExtra("platform", "wechart").putExtra("value", "wx-5");
        BindTelActivity a = Robolectric.buildActivity(BindTelActivity.class, i).setup().get();
        // Ten digits is one short of the eleven used below, so clicking the code button here is
        // expected to leave its original text in place.
        type(a, R.id.et_bind_mobile, "1390000000");
        click(a.findViewById(R.id.tv_get_code));
        assertEquals("获取验证码", ((TextView) a.findViewById(R.id.tv_get_code)).getText().toString());
        type(a, R.id.et_bind_mobile, "13900000005");
        click(a.findViewById(R.id.tv_get_code));
        answerCaptcha("13900000005", R.id.et_auth_code, R.id.tv_confirm);
        // The backend produces the SMS code asynchronously, so the store is polled until a code
        // exists for this number before it is typed.
        waitFor(() -> Store.smsCode("13900000005") != null);
        type(a, R.id.et_auth_code, Store.smsCode("13900000005"));
        type(a, R.id.et_set_pwd, "pw5");
        click(a.findViewById(R.id.bt_bind_tel));
        // A non-empty token is the signal that the bind request has finished and the session was
        // saved.
        waitFor(() -> !BaseApplication.getInstance().getToken().isEmpty());
        JsonObject u = Store.find("user", "telphone", "13900000005");
        assertEquals("wx-5", Store.str(u, "wechart"));
        assertEquals(Store.str(u, "personId"), BaseApplication.getInstance().getPersonId());
        assertTrue(a.isFinishing());
        assertTrue(login.isFinishing());
    }
}
