/*
 * Checks the rules under the account flows. These are the registration field checks and their
 * order, the change-password checks, a wrong code on both OTP screens, and how the login request
 * turns HTTP answers and failed connections into toasts. Each test runs against a BackendServer
 * started in setUp and stopped in tearDown. The last test also starts its own local HttpServer and
 * switches the app's base URL through the "api.base.url" system property before each login tap.
 */
package com.dalrolor.advertisement.account;

import static com.dalrolor.advertisement.AppTestSupport.click;
import static com.dalrolor.advertisement.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.dalrolor.advertisement.AppTestSupport;
import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.backend.BackendServer;
import com.dalrolor.advertisement.changepassword.ChangePasswordActivity;
import com.dalrolor.advertisement.forgotpassword.OTPActivity;
import com.dalrolor.advertisement.login_registration.LoginActivity;
import com.dalrolor.advertisement.login_registration.RegisterationOTPActivity;
import com.dalrolor.advertisement.login_registration.RegistrationActivity;
import com.dalrolor.advertisement.utility.Globals;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The checks and error paths the account jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    /**
     * Started in setUp and stopped in tearDown, around every test.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    /** Each field in form order: empty, then invalid, then valid; the first failing check is the one shown. */
    @Test
    public void registrationChecksInOrder() {
        RegistrationActivity form = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // Each row holds the field id, the message shown when it is empty, an invalid value, the
        // message for that value, and a valid value to leave in place.
        Object[][] fields = {
                {R.id.et_fname, R.string.err_empty_first_name, "Nisha1", R.string.err_valid_first_name, "Nisha"},
                {R.id.et_lname, R.string.err_empty_last_name, "Pa tel", R.string.err_valid_last_name, "Patel"},
                {R.id.et_email, R.string.err_empty_email_id, "nisha@example", R.string.err_valid_email, "nisha@example.com"},
                {R.id.et_mobileno, R.string.err_empty_mobile_no, "90000", R.string.err_valid_mobile_no, "9000000009"},
                {R.id.et_password, R.string.err_empty_password, "abc12", R.string.err_valid_password, "nisha1234"},
                {R.id.et_cpwd, R.string.err_empty_confirm_password, "nisha12345", R.string.err_valid_confirm_password, "nisha1234"},
        };
        // Each field is left valid before the next row, so the next click reports the next field's
        // empty message. For example, once the first name is "Nisha", the click shows
        // err_empty_last_name.
        for (Object[] field : fields) {
            click(form.findViewById(R.id.btn_register));
            assertEquals(form.getString((Integer) field[1]), ShadowToast.getTextOfLatestToast());
            type(form, (Integer) field[0], (String) field[2]);
            click(form.findViewById(R.id.btn_register));
            // An invalid value must replace the empty message with its own, for example
            // "nisha12345" in the confirm field against the password "nisha1234".
            assertEquals(form.getString((Integer) field[3]), ShadowToast.getTextOfLatestToast());
            type(form, (Integer) field[0], (String) field[4]);
        }
        // With every field valid, the submit reaches the server, which shows as an OTP recorded
        // for 9000000009.
        click(form.findViewById(R.id.btn_register));
        waitUntil(() -> server.lastOtp("9000000009") != null);
    }

    @Test
    public void changePasswordChecks() {
        Globals globals = (Globals) app;
        AppTestSupport.signIn(server, globals, "9000000001", "ravi1234");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // Each case fills all three fields before one tap. Row two gives tv_unique_pwd for a new
        // password with a leading space. Row four gives the empty-verify message for "abc" before
        // "abc" is judged too weak. Row five, with both fields "abc", then gives
        // err_valid_password.
        Object[][] cases = {
                {"", "", "", R.string.err_empty_old_password},
                {"ravi1234", " ravi1234", "", R.string.tv_unique_pwd},
                {"ravi1234", "", "", R.string.err_empty_new_password},
                {"ravi1234", "abc", "", R.string.err_empty_verify_password},
                {"ravi1234", "abc", "abc", R.string.err_valid_password},
                {"ravi1234", "ravi5678", "ravi5679", R.string.err_new_password_not_match},
        };
        for (Object[] c : cases) {
            type(change, R.id.et_old_pwd, (String) c[0]);
            type(change, R.id.et_new_password, (String) c[1]);
            type(change, R.id.et_confirm_new_password, (String) c[2]);
            click(change.findViewById(R.id.btn_change_password));
            // Every case is refused locally with its own toast, so only the last toast is
            // compared.
            assertEquals(change.getString((Integer) c[3]), ShadowToast.getTextOfLatestToast());
        }
    }

    /** A wrong code on either OTP screen shows the server's refusal and goes no further. */
    @Test
    public void wrongOtp() {
        // Each OTP screen is built directly from an intent carrying the extras it reads; the
        // sign-up screen gets the full registration details, with empty profile_image and
        // unique_code.
        OTPActivity reset = Robolectric.buildActivity(OTPActivity.class,
                new Intent(app, OTPActivity.class).putExtra("mobile_number", "9000000003")).setup().get();
        RegisterationOTPActivity signUp = Robolectric.buildActivity(RegisterationOTPActivity.class,
                new Intent(app, RegisterationOTPActivity.class).putExtra("first_name", "Nisha").putExtra("last_name", "Patel")
                        .putExtra("email_id", "nisha@example.com").putExtra("mobile_number", "9000000009")
                        .putExtra("profile_image", "").putExtra("password", "nisha1234")
                        .putExtra("confirm_password", "nisha1234").putExtra("unique_code", "")).setup().get();
        for (Activity screen : new Activity[]{reset, signUp}) {
            // Both screens carry the number under the same extra name, so one loop serves both.
            String mobile = screen.getIntent().getStringExtra("mobile_number");
            // Resending first makes the server hold a current code for this number before the
            // wrong one is tried.
            click(screen.findViewById(R.id.tv_resend));
            waitUntil(() -> server.lastOtp(mobile) != null);
            // Earlier started intents are cleared, so the final check sees only what the verify
            // tap might start.
            shadowOf(app).clearNextStartedActivities();
            type(screen, R.id.otp_view, "000000");
            click(screen.findViewById(R.id.btn_verify));
            // showedToast searches every toast shown so far, so the toasts are reset after each
            // screen; otherwise the first screen's toast would satisfy the second screen's wait.
            waitUntil(() -> ShadowToast.showedToast("Invalid OTP"));
            ShadowToast.reset();
            assertNull(shadowOf(app).peekNextStartedActivity());
        }
    }

    /** 400 shows the answer's message, another error the server-error text, no connection the time-out text. */
    @Test
    public void postRequestSortsAnswers() throws Exception {
        // Port 0 makes the system pick a free loopback port.
        HttpServer answers = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answers.createContext("/", ex -> {
            // The status code is the first path segment: a request to /400/login splits into "",
            // "400", "login", and is answered with 400.
            int code = Integer.parseInt(ex.getRequestURI().getPath().split("/")[1]);
            // The same JSON body, with its message, is sent for every status code.
            byte[] body = "{\"res\":\"0\",\"message\":\"Username is not valid\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(code, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        answers.start();
        int closedPort;
        // Binding port 0 and closing the socket at once gives a port number that nothing listens
        // on, so connecting to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            type(login, R.id.et_username, "9000000001");
            type(login, R.id.et_password, "ravi1234");
            String answering = "http://127.0.0.1:" + answers.getAddress().getPort() + "/";
            // 400 must show the body's message; 500 and 403 must show msg_server_error; the closed
            // port must show msg_connection_timeout.
            String[][] cases = {
                    {answering + "400/", "Username is not valid"},
                    {answering + "500/", login.getString(R.string.msg_server_error)},
                    {answering + "403/", login.getString(R.string.msg_server_error)},
                    {"http://127.0.0.1:" + closedPort + "/api/", login.getString(R.string.msg_connection_timeout)},
            };
            for (String[] c : cases) {
                // The toasts are reset before each case, so the wait below needs a new toast from
                // this tap.
                ShadowToast.reset();
                // The base URL is changed between taps on the same login screen, so the test
                // relies on the app reading this property for each request.
                System.setProperty("api.base.url", c[0]);
                click(login.findViewById(R.id.btn_login));
                waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
                // The URL is the failure message, so a failing case names itself.
                assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
            }
            // None of these answers may leave a user signed in.
            assertNull(((Globals) app).getUserData());
        } finally {
            // stop(0) stops the server at once, even when an assertion has failed.
            answers.stop(0);
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
