/*
 * Robolectric tests of the password reset screen, driven with MineKit's type, click, toast and
 * answerCaptcha helpers. One test requests a code, passes the captcha, reads back the SMS code the
 * store issued, sets a new password and checks the stored user. The other checks the refusals made
 * on the screen and a code refused by the backend.
 */
package com.lorromex.aijiyuan._activity._reset;

import static com.lorromex.aijiyuan.MineKit.answerCaptcha;
import static com.lorromex.aijiyuan.MineKit.click;
import static com.lorromex.aijiyuan.MineKit.toast;
import static com.lorromex.aijiyuan.MineKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorromex.aijiyuan.AppTest;
import com.lorromex.hangkonggang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

public class ResetPwdActivityTest extends AppTest {
    /** A reset code after the captcha, then a new password the backend keeps; the screen closes. */
    @Test
    public void resetsPassword() {
        ResetPwdActivity a = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        type(a, R.id.et_mobile, "13800000003");
        click(a.findViewById(R.id.tv_get_code));
        // The captcha is answered first; the waitFor on the next line relies on Store.smsCode
        // staying null until a code is issued.
        answerCaptcha("13800000003", R.id.et_auth_code, R.id.tv_confirm);
        waitFor(() -> Store.smsCode("13800000003") != null);
        // The code is read back from the store rather than typed as a constant, so it always
        // matches what was issued.
        type(a, R.id.et_auth_code, Store.smsCode("13800000003"));
        type(a, R.id.et_pwd, "newpw");
        click(a.findViewById(R.id.bt_reset));
        waitFor(() -> toast().equals("重置成功!"));
        // The stored user for that phone number now holds the new password.
        assertEquals("newpw", Store.str(Store.find("user", "telphone", "13800000003"), "password"));
        assertTrue(a.isFinishing());
    }

    /** Reset checks: a short number (the get-code button keeps its word) and empty fields are refused here, a wrong code by the backend. */
    @Test
    public void refusesBadReset() {
        ResetPwdActivity a = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        type(a, R.id.et_mobile, "138");
        click(a.findViewById(R.id.tv_get_code));
        assertEquals("手机号不合法", toast());
        // A refused number leaves the get-code button's text unchanged.
        assertEquals("获取验证码", ((TextView) a.findViewById(R.id.tv_get_code)).getText().toString());
        click(a.findViewById(R.id.bt_reset));
        // With code and password still empty, reset is refused on the screen with the
        // incomplete-form toast.
        assertEquals("请完善注册信息！", toast());
        type(a, R.id.et_mobile, "13800000003");
        // No code was ever issued in this test, because the only request was refused, so "000000"
        // reaches the backend as a wrong code.
        type(a, R.id.et_auth_code, "000000");
        type(a, R.id.et_pwd, "newpw");
        click(a.findViewById(R.id.bt_reset));
        waitFor(() -> toast().equals("验证码错误"));
        // The password is still "123456", which the stored user had before the test.
        assertEquals("123456", Store.str(Store.find("user", "telphone", "13800000003"), "password"));
    }
}
