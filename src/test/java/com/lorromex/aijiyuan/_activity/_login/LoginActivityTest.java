/*
 * Robolectric tests of the login screen and the third-party binding screen. They cover password
 * sign-in, input checks, registration with an SMS code sent after a captcha, the get-code
 * countdown, and binding a third-party uid to an existing account. Results are checked in
 * BaseApplication's token and personId and in the Store's user and invite rows. MineKit's type,
 * click, toast and answerCaptcha drive the views, while settle and waitFor let backend replies
 * reach the main thread before the next step.
 */
package com.lorromex.aijiyuan._activity._login;

import static com.lorromex.aijiyuan.MineKit.answerCaptcha;
import static com.lorromex.aijiyuan.MineKit.click;
import static com.lorromex.aijiyuan.MineKit.toast;
import static com.lorromex.aijiyuan.MineKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTest;
import com.lorromex.aijiyuan._activity._login._bind.BindTelActivity;
import com.lorromex.aijiyuan._activity._main.MainActivity;
import com.lorromex.hangkonggang.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.veldazo.library.base.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Collections;

import backend.Store;

public class LoginActivityTest extends AppTest {
    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Phone + password sign in; the token the backend gave is kept and the main screen opens. */
    @Test
    public void logsIn() {
        signIn();
        LoginActivity a = open();
        // Even after signIn(), the token reads empty once this screen is open, so the non-empty
        // token below can only come from this login.
        assertEquals("", BaseApplication.getInstance().getToken());
        type(a, R.id.et_login_mobile, "13800000001");
        type(a, R.id.et_login_pwd, "123456");
        click(a.findViewById(R.id.bt_login));
        waitFor(() -> !BaseApplication.getInstance().getToken().isEmpty());
        // The token kept is exactly the one stored on user 1001.
        assertEquals(Store.str(Store.find("user", "personId", "1001"), "token"), BaseApplication.getInstance().getToken());
        assertEquals("1001", BaseApplication.getInstance().getPersonId());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Login input checks, and a wrong password shows the backend's message and signs nobody in. */
    @Test
    public void refusesBadLogin() {
        LoginActivity a = open();
        // The login tab starts selected and the register form hidden.
        assertTrue(((RadioButton) a.findViewById(R.id.rb_login)).isChecked() && !a.findViewById(R.id.layout_register).isShown());
        click(a.findViewById(R.id.bt_login));
        assertEquals("请完善登录信息！", toast());
        // Both fields are filled, so the message is the phone-number check rather than the
        // missing-input one; seven digits fail it before any request.
        type(a, R.id.et_login_mobile, "1380000");
        type(a, R.id.et_login_pwd, "x");
        click(a.findViewById(R.id.bt_login));
        assertEquals("手机号不合法！", toast());
        // With a valid number the request is sent, and the backend's error text for password x
        // comes back as a toast.
        type(a, R.id.et_login_mobile, "13800000001");
        click(a.findViewById(R.id.bt_login));
        waitFor(() -> toast().equals("密码错误"));
        assertEquals("", BaseApplication.getInstance().getToken());
    }

    /** Register with the code the backend sent after the captcha; the form resets to the login tab. */
    @Test
    public void registers() {
        LoginActivity a = open();
        ((RadioButton) a.findViewById(R.id.rb_register)).setChecked(true);
        type(a, R.id.et_register_mobile, "13900000009");
        type(a, R.id.et_register_pwd, "pw9");
        type(a, R.id.et_invite_code, "100002");
        click(a.findViewById(R.id.bt_register));
        // Registration is refused until the agreement box is checked.
        assertEquals("注册需阅读并同意用户协议！", toast());
        ((CheckBox) a.findViewById(R.id.cb_agreement)).setChecked(true);
        click(a.findViewById(R.id.tv_get_code));
        answerCaptcha("13900000009", R.id.et_auth_code, R.id.tv_confirm);
        // The captcha answer lets the backend record an SMS code for the number, which the test
        // reads back from the Store.
        waitFor(() -> Store.smsCode("13900000009") != null);
        settle(); // the code request's reply fills the code field; the user types after it
        type(a, R.id.et_auth_code, Store.smsCode("13900000009"));
        click(a.findViewById(R.id.bt_register));
        // A successful registration switches back to the login tab.
        waitFor(() -> ((RadioButton) a.findViewById(R.id.rb_login)).isChecked());
        JsonObject u = Store.find("user", "telphone", "13900000009");
        assertEquals("pw9", Store.str(u, "password"));
        // The invite code 100002 given at registration created an invite row for the new user.
        assertNotNull(Store.find("invite", "inviteeId", Store.str(u, "personId")));
        assertEquals("", ((android.widget.EditText) a.findViewById(R.id.et_register_mobile)).getText().toString());
    }

    /** A short number leaves the get-code button's word; after the 60 s countdown it shows its word again. */
    @Test
    public void codeButtonShowsItsWordAfterCountdown() {
        LoginActivity a = open();
        ((RadioButton) a.findViewById(R.id.rb_register)).setChecked(true);
        // A ten-digit number leaves the button's label unchanged and starts no countdown.
        type(a, R.id.et_register_mobile, "1390000000");
        click(a.findViewById(R.id.tv_get_code));
        assertEquals("获取验证码", ((TextView) a.findViewById(R.id.tv_get_code)).getText().toString());
        type(a, R.id.et_register_mobile, "13900000009");
        click(a.findViewById(R.id.tv_get_code));
        answerCaptcha("13900000009", R.id.et_auth_code, R.id.tv_confirm);
        settle();
        // Advancing 61 s, one second past the 60 s countdown, lets its final tick restore the
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", ((TextView) a.findViewById(R.id.tv_get_code)).getText().toString());
    }

    /** The sign-in SDK stand-in reports no platform; an unbound uid goes to binding, which binds an account. */
    @Test
    public void thirdPartySignInBindsAccount() {
        LoginActivity a = open();
        // The click starts nothing, so the test then calls the auth listener itself with uid
        // qq-77.
        click(a.findViewById(R.id.iv_qq));
        assertNull(shadowOf(a).getNextStartedActivity());
        a.authListener.onComplete(SHARE_MEDIA.QQ, 0, Collections.singletonMap("uid", "qq-77"));
        // peek leaves the intent in place, so the following get still returns it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent bind = shadowOf(a).getNextStartedActivity();
        assertEquals(BindTelActivity.class.getName(), bind.getComponent().getClassName());
        BindTelActivity b = Robolectric.buildActivity(BindTelActivity.class, bind).setup().get();
        ((RadioButton) b.findViewById(R.id.rb_account)).setChecked(true);
        type(b, R.id.et_bind_account, "13800000002");
        type(b, R.id.et_bind_pwd, "123456");
        click(b.findViewById(R.id.bt_login));
        waitFor(() -> "1002".equals(BaseApplication.getInstance().getPersonId()));
        // Binding stored the uid on user 1002 and signed that user in.
        assertEquals("qq-77", Store.str(Store.find("user", "personId", "1002"), "qq"));
        assertTrue(b.isFinishing());
    }
}
