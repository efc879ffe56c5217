/*
 * Robolectric tests that drive the sign-in, register, find-password, set-up, feedback, VIP and
 * WeChat entry screens by typing into fields and clicking views. They then check toasts, the login
 * and VIP flags in SpUtils, and what the backend replacement recorded. Each test except the WeChat
 * callback test first calls backend() or stopBackend() to decide how requests are answered.
 * Replies are awaited with waitFor instead of asserted at once.
 */
package com.welnevia.app.veterinary;

import android.content.Intent;
import android.widget.EditText;

import com.welnevia.app.veterinary.activity.FeedbackActivity;
import com.welnevia.app.veterinary.activity.MainActivity;
import com.welnevia.app.veterinary.activity.RegisteredActivity;
import com.welnevia.app.veterinary.activity.SetUpActivity;
import com.welnevia.app.veterinary.activity.SignInActivity;
import com.welnevia.app.veterinary.activity.VipActivity;
import com.welnevia.app.veterinary.base.MyApplication;
import com.welnevia.app.veterinary.utils.SpUtils;
import com.welnevia.app.veterinary.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The jobs that go through the backend replacement: register, sign in, user info, find password,
 * sign out, feedback and VIP purchase, and the input the screens refuse before sending.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    /**
     * Casts the found view to EditText, so an id naming another view type fails with
     * ClassCastException.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Fills the register or find-password form with the code the backend drew, and sends it.
     */
    private static void send(RegisteredActivity form, String password) throws Exception {
        // uid is read from the screen's private field by reflection; waiting until it is non-null
        // gives the code lookup below a key.
        waitFor(() -> ReflectionHelpers.getField(form, "uid") != null);
        type(form, R.id.registered_password, password);
        type(form, R.id.registered_again_password, password);
        type(form, R.id.registered_habit, "猫");
        type(form, R.id.register_verification, backend().code(ReflectionHelpers.getField(form, "uid")));
        // Agreeing must precede the send click; without it the screen shows the not-agree toast,
        // as the refusal test checks.
        click(form, R.id.tv_agree);
        click(form, R.id.registered);
    }

    /**
     * Clicks sign-in, waits for the stored login flag and checks the success toast, returning its
     * argument so the call can wrap next(...).
     */
    private static SignInActivity signIn(SignInActivity signIn) throws Exception {
        click(signIn, R.id.sign_in);
        waitFor(() -> SpUtils.getLoginState(signIn));
        assertEquals(signIn.getString(R.string.sign_in_success), toast().trim());
        return signIn;
    }

    /**
     * Walks one account through its life: register with secret1, sign in, see the masked phone on
     * the mine tab, sign out, reset to secret2 and sign in with that.
     */
    @Test
    public void registerSignInShowUserFindPasswordAndSignOut() throws Exception {
        backend();
        MainActivity main = startMain();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(signIn, R.id.sign_in_phone, "13800000001");
        click(signIn, R.id.sign_in_register);
        RegisteredActivity register = next(signIn, RegisteredActivity.class);
        send(register, "secret1");
        signIn(next(register, SignInActivity.class));
        // A new account is stored unpaid; isPay is read through Number because the map's numeric
        // type may vary.
        assertEquals(0, ((Number) backend().users().get("13800000001").get("isPay")).intValue());

        click(main, R.id.tab_mine);
        // The mine tab masks the middle four digits, so 13800000001 shows as 138****0001.
        waitFor(() -> text(main.getWindow().getDecorView()).contains("138****0001"));

        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        click(setUp, R.id.set_up_sign_out);
        // Sign-out on the set-up screen clears the flag and changes main's views while main stays
        // the same instance.
        assertFalse(SpUtils.getLoginState(main));
        assertTrue(text(main.getWindow().getDecorView()).contains(main.getString(R.string.user_not_login)));

        SignInActivity again = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(again, R.id.sign_in_phone, "13800000001");
        click(again, R.id.sign_in_forget);
        RegisteredActivity find = next(again, RegisteredActivity.class);
        send(find, "secret2");
        SignInActivity withNew = next(find, SignInActivity.class);
        // After find-password the sign-in screen arrives with the new password already filled,
        // which signIn then submits.
        assertEquals("secret2", ((EditText) withNew.findViewById(R.id.sign_in_password)).getText().toString());
        signIn(withNew);
    }

    /**
     * Each step types just enough for the next check to fail: empty phone, short phone, empty
     * password, wrong credentials, no WeChat, no agreement, empty code, wrong code, blank
     * feedback.
     */
    @Test
    public void screensRefuseEmptyOrWrongInput() throws Exception {
        backend();
        startMain();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        click(signIn, R.id.sign_in);
        assertEquals(signIn.getString(R.string.registered_phone_null), toast().trim());
        // Five digits cannot pass an 11-digit mobile number check.
        type(signIn, R.id.sign_in_phone, "12345");
        click(signIn, R.id.sign_in);
        assertEquals(signIn.getString(R.string.sign_in_phone_error), toast().trim());
        type(signIn, R.id.sign_in_phone, "13800000002");
        click(signIn, R.id.sign_in);
        assertEquals(signIn.getString(R.string.registered_password_null), toast().trim());
        type(signIn, R.id.sign_in_password, "nobody1");
        click(signIn, R.id.sign_in);
        // Wrong credentials are refused by the backend, not the screen, so the test waits for its
        // literal message instead of asserting at once.
        waitFor(() -> "手机号或密码错误".equals(toast().trim()));
        click(signIn, R.id.sign_in_we_chat);
        // The test expects no WeChat app here, so the WeChat button ends with the no-WeChat toast.
        assertEquals(signIn.getString(R.string.toast_no_wechat), toast().trim());

        click(signIn, R.id.sign_in_register);
        RegisteredActivity register = next(signIn, RegisteredActivity.class);
        waitFor(() -> ReflectionHelpers.getField(register, "uid") != null);
        // Clicking before agreeing yields the not-agree toast even with every field empty, so
        // agreement is checked first.
        click(register, R.id.registered);
        assertEquals(register.getString(R.string.toast_not_agree), toast().trim());
        click(register, R.id.tv_agree);
        type(register, R.id.registered_password, "secret1");
        type(register, R.id.registered_again_password, "secret1");
        type(register, R.id.registered_habit, "猫");
        click(register, R.id.registered);
        // With agreement, both passwords and the habit filled, an empty code is still refused
        // locally.
        assertEquals(register.getString(R.string.registered_code_null), toast().trim());
        type(register, R.id.register_verification, "wrong");
        click(register, R.id.registered);
        // A wrong code is refused by the backend, and the phone never reaches its user map.
        waitFor(() -> "验证码错误".equals(toast().trim()));
        // users() may be null when nobody has registered, hence the null check before containsKey.
        assertFalse(backend().users() != null && backend().users().containsKey("13800000002"));

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(MyApplication.getInstance(), FeedbackActivity.class).putExtra("type", 1)).setup().get();
        // Two spaces count as empty, so the screen's length check ignores surrounding blanks.
        type(feedback, R.id.feedback_content, "  ");
        click(feedback, R.id.feedback_submit);
        assertEquals(feedback.getString(R.string.feedback_not_size), toast().trim());
    }

    /**
     * type 1 sends a help note and type 2 an error report tied to titleId; finishing marks each
     * submit as stored.
     */
    @Test
    public void helpAndErrorFeedbackAreStored() throws Exception {
        backend();
        FeedbackActivity help = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(MyApplication.getInstance(), FeedbackActivity.class).putExtra("type", 1)).setup().get();
        type(help, R.id.feedback_content, "希望增加夜间模式");
        click(help, R.id.feedback_submit);
        waitFor(help::isFinishing);
        FeedbackActivity error = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(MyApplication.getInstance(), FeedbackActivity.class).putExtra("type", 2).putExtra("titleId", "q1")).setup().get();
        type(error, R.id.feedback_content, "答案应为D");
        click(error, R.id.feedback_submit);
        waitFor(error::isFinishing);
        List<Map<String, String>> stored = backend().feedback();
        // The error report is submitted last, so it is the newest stored entry.
        Map<String, String> last = stored.get(stored.size() - 1);
        assertEquals("error", last.get("kind"));
        assertEquals("q1", last.get("titleId"));
        // Even the error report carries the basic_subject text as its subject.
        assertEquals(help.getString(R.string.basic_subject), last.get("subject"));
        // The help entry is searched anywhere in the list, since only the newest entry's position
        // is fixed.
        assertTrue(stored.stream().anyMatch(f -> "help".equals(f.get("kind")) && "希望增加夜间模式".equals(f.get("feedback"))));
    }

    @Test
    public void weChatShareCallbackClosesTheEntryScreen() throws Exception {
        startMain();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // A default share response, with nothing set, is enough to make the entry screen finish.
        entry.onResp(new SendMessageToWX.Resp());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void vipPurchaseEndsUnpaid() throws Exception {
        backend();
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        click(vip, R.id.pay_three);
        click(vip, R.id.pay_go);
        // The purchase is expected to fail: the order-fail toast appears and the VIP flag stays
        // false.
        waitFor(() -> vip.getString(R.string.order_fail).equals(toast().trim()));
        assertFalse(SpUtils.getVip(vip));
    }

    @Test
    public void unreachableBackendSaysSo() throws Exception {
        stopBackend();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(signIn, R.id.sign_in_phone, "13800000003");
        type(signIn, R.id.sign_in_password, "secret1");
        click(signIn, R.id.sign_in);
        // With the backend stopped, sign-in ends with the no-network toast and the login flag
        // stays false.
        waitFor(() -> signIn.getString(R.string.toast_not_net).equals(toast().trim()));
        assertFalse(SpUtils.getLoginState(signIn));
    }
}
