/*
 * Drives MainActivity and MainTVActivity against a ProviderServer that is started fresh for each
 * test, and checks which screen or dialog each start path reaches. setUp starts the server and
 * reports a connected Wi-Fi network. Each test then chooses an Android id through launch, which
 * builds the launcher activity and runs the main looper. The test then reads what the app asked to
 * start from the application shadow's queue of started intents. Timed behaviour such as polling
 * and keep-alives is checked by advancing the main looper clock with idle and counting the request
 * paths the server has logged. tearDown stops whichever server the test last held.
 */
package com.renvirel.MediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.renvirel.MediaPortal.ActivityUserInfo;
import com.ua.obvalin.oldtvplayer.R;
import com.ua.obvalin.tv_server.ProviderServer;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 7: the start screens against the replacement server, each started as the launcher is. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    /**
     * Android ids the tests install as Settings.Secure.ANDROID_ID, and the server answers each one
     * differently: the known id reaches the player, the blocked id reaches the account screen, and
     * the unknown id reaches a sign-in screen, as the tests below assert.
     */
    private static final String KNOWN = "a1b2c3d4e5f60001", BLOCKED = "a1b2c3d4e5f60003", UNKNOWN = "ffff000000000000";
    /**
     * Both start activities; a test that loops over this list must pass the same way from either
     * launcher.
     */
    private static final List<Class<? extends Activity>> LAUNCHERS = List.of(MainActivity.class, MainTVActivity.class);

    /**
     * Some tests reassign this field, so tearDown stops the latest instance rather than the one
     * setUp made.
     */
    private ProviderServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = ProviderServer.start();
        app = RuntimeEnvironment.getApplication();
        // Connected Wi-Fi is the default; noNetworkShowsTheClosingDialog replaces it with null
        // through network.
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sets what ConnectivityManager reports as the active network; null means there is no network.
     */
    private void network(NetworkInfo info) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    /**
     * Sets the Android id before the activity is built, so its start-up code reads it. Clears
     * intents queued by earlier launches, so nextStarted sees only this launch's intents. Then
     * builds the activity through setup (create, start, resume) and runs the tasks already due on
     * the main looper without advancing time.
     */
    private <T extends Activity> T launch(Class<T> launcher, String androidId) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        shadowOf(app).clearNextStartedActivities();
        T activity = Robolectric.buildActivity(launcher).setup().get();
        idle(Duration.ZERO);
        return activity;
    }

    /**
     * Advances the paused main looper's clock by duration and runs every task due in that span;
     * Duration.ZERO runs only what is already due.
     */
    private void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Removes and returns the oldest intent queued by startActivity, or null when none is queued.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Consumes one started intent and checks both its target class and its token extra; it fails
     * with "nothing started" when the queue is empty.
     */
    private void assertStarted(Class<?> screen, String token) {
        Intent intent = nextStarted();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(token, intent.getStringExtra("token"));
    }

    /**
     * How many times the server has logged a request for path so far. Earlier requests stay in the
     * log, so tests compare a count before and after advancing time.
     */
    private int count(String path) {
        return Collections.frequency(server.requests(), path);
    }

    @Test
    public void knownDeviceReachesThePlayerWithItsToken() {
        for (Class<? extends Activity> launcher : LAUNCHERS) {
            Activity start = launch(launcher, KNOWN);
            // Peeked rather than taken, so the same intent can still build VideoActivity after
            // assertStarted has consumed it from the queue.
            Intent player = shadowOf(app).peekNextStartedActivity();
            assertStarted(VideoActivity.class, "tok-vod-100101");
            // The start screen finishes itself once it hands over to the player.
            assertTrue(start.isFinishing());
            VideoActivity video = Robolectric.buildActivity(VideoActivity.class, player).setup().get();
            idle(Duration.ZERO);
            assertFalse(video.isFinishing());
        }
        // Checked once after both launches: at least one player start asked the server for a
        // stream.
        assertTrue(server.requests().contains("/server/TvServerService/OpenStream"));
    }

    @Test
    public void codeSignInShowsThePartnerCodeAndOpensThePlayerOnceConfirmed() {
        MainActivity main = launch(MainActivity.class, UNKNOWN);
        assertEquals(View.VISIBLE, main.findViewById(R.id.codelo).getVisibility());
        String code = ((TextView) main.findViewById(R.id.code_for_partners)).getText().toString();
        // The shown code must be all digits, because it is later parsed with Integer.parseInt and
        // confirmed on the server.
        assertTrue(code, code.matches("\\d+"));

        // Baselines are taken after launch so the counts below measure only timed requests:
        // exactly one Auth poll after 5 seconds, and exactly one keep-alive by the 60-second mark
        // (5 + 55).
        int polls = count("/server/TvServerService/Auth"), keepAlives = count("/server/TvServerService/CodeAuthTransactionUpdate.json");
        idle(Duration.ofSeconds(5));
        assertEquals(polls + 1, count("/server/TvServerService/Auth"));
        idle(Duration.ofSeconds(55));
        assertEquals(keepAlives + 1, count("/server/TvServerService/CodeAuthTransactionUpdate.json"));
        // No token has arrived yet, so nothing has been started.
        assertNull(nextStarted());

        // confirmCode returns true when the server accepts the code; the next 5-second poll then
        // picks up the token and opens the player.
        assertTrue(server.confirmCode(Integer.parseInt(code), "tok-vod-100101"));
        idle(Duration.ofSeconds(5));
        assertStarted(VideoActivity.class, "tok-vod-100101");
    }

    @Test
    public void codeSignInStartsANewTransactionWhenTheServerNoLongerKnowsTheOldOne() throws IOException {
        for (Class<? extends Activity> launcher : LAUNCHERS) {
            server.stop();
            server = ProviderServer.start();   // a fresh server each time: a confirmed code also links this machine's MAC
            Activity start = launch(launcher, UNKNOWN);
            // Forgets the transaction the launch opened, so the next keep-alive is refused and the
            // screen must start a second transaction; hence the start count of 2.
            server.dropTransactions();
            idle(Duration.ofSeconds(60));   // the keep-alive hears TransactionIdInvalid
            assertEquals(2, count("/server/TvServerService/CodeAuthTransactionStart.json"));
            // Read only after the second transaction has started, so the confirmed code is the one
            // the screen shows now.
            String code = ((TextView) start.findViewById(R.id.code_for_partners)).getText().toString();
            assertTrue(server.confirmCode(Integer.parseInt(code), "tok-vod-100101"));
            idle(Duration.ofSeconds(5));
            assertStarted(VideoActivity.class, "tok-vod-100101");
        }
    }

    @Test
    public void leavingTheCodeScreenEndsThePollAndTheKeepAlive() {
        for (Class<? extends Activity> launcher : LAUNCHERS) {
            // Set directly rather than through launch, because this test needs the
            // ActivityController to drive pause, stop and destroy.
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, UNKNOWN);
            ActivityController<? extends Activity> start = Robolectric.buildActivity(launcher).setup();
            // Back, then a full teardown of the activity; afterwards a whole minute of looper time
            // must add neither an Auth poll nor a keep-alive, which would show a timer still
            // scheduled.
            start.get().onBackPressed();
            start.pause().stop().destroy();
            int polls = count("/server/TvServerService/Auth"), keepAlives = count("/server/TvServerService/CodeAuthTransactionUpdate.json");
            idle(Duration.ofSeconds(60));
            assertEquals(polls, count("/server/TvServerService/Auth"));
            assertEquals(keepAlives, count("/server/TvServerService/CodeAuthTransactionUpdate.json"));
        }
    }

    @Test
    public void unknownDeviceOnAnotherServerStaysOnTheTvStartScreen() {
        // The server reports another location for this device; the TV start screen then neither
        // moves on nor asks for user info.
        server.setLocation("http://tv-other.provider.example/");
        Activity start = launch(MainTVActivity.class, UNKNOWN);
        assertNull(nextStarted());
        assertFalse(start.isFinishing());
        assertFalse(server.requests().contains("/server/TvServerService/GetUserInfo"));
    }

    @Test
    public void smsSignInRefusesAWrongCodeThenOpensThePlayer() {
        server.setAuthType("SMS");
        MainActivity main = launch(MainActivity.class, UNKNOWN);
        EditText field = (EditText) main.findViewById(R.id.phone_sms_et);
        View button = main.findViewById(R.id.phone_sms_btn);
        TextView head = (TextView) main.findViewById(R.id.phone_sms_head);
        assertEquals(View.VISIBLE, main.findViewById(R.id.phonelo).getVisibility());
        assertEquals("Ваш номер телефона:", head.getText().toString());

        // With these inputs, a nine-digit number keeps the button disabled and a ten-digit number
        // enables it.
        field.setText("050123456");
        assertFalse(button.isEnabled());
        field.setText("0501234567");
        assertTrue(button.isEnabled());
        button.performClick();
        // Half a second of looper time lets the phone request return and the heading switch to the
        // code prompt.
        idle(Duration.ofMillis(500));
        assertEquals("Код из SMS:", head.getText().toString());

        // The code the server issued for this phone. The wrong code is whichever of 1111 and 2222
        // differs from it, so the first attempt always fails.
        String sms = server.smsCode("0501234567");
        field.setText(sms.equals("1111") ? "2222" : "1111");
        assertTrue(button.isEnabled());
        button.performClick();
        idle(Duration.ofMillis(500));
        // A wrong code clears the field, shows a toast and starts nothing.
        assertEquals("", field.getText().toString());
        assertEquals("Код введён неверно. Повторите попытку", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        server.fail("CodeAuthTransactionSetCode.json", 500);   // the code does not reach the server
        field.setText(sms);
        button.performClick();
        idle(Duration.ofMillis(500));
        // When the code request fails with 500, the heading stays on the code prompt and nothing
        // starts.
        assertEquals("Код из SMS:", head.getText().toString());
        assertNull(nextStarted());
        // After fail is called with 0, the same code is sent again and must now open the player.
        server.fail("CodeAuthTransactionSetCode.json", 0);

        field.setText(sms);
        button.performClick();
        idle(Duration.ofMillis(500));
        assertStarted(VideoActivity.class, "tok-vod-100101");
    }

    @Test
    public void keyboardDoneAndEnterClickTheSmsButtonOncePerPressAndOnlyWhenEnabled() {
        server.setAuthType("SMS");
        // Both paths are counted before and after the key actions, to prove exactly one phone
        // request per Enter press and no code request.
        String setPhone = "/server/TvServerService/CodeAuthTransactionSetPhone.json";
        String setCode = "/server/TvServerService/CodeAuthTransactionSetCode.json";
        for (Class<? extends Activity> launcher : LAUNCHERS) {
            Activity start = launch(launcher, UNKNOWN);
            EditText field = (EditText) start.findViewById(R.id.phone_sms_et);
            field.setText("0501234567");
            int phones = count(setPhone), codes = count(setCode);
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));   // one press of Enter
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            idle(Duration.ofMillis(500));
            // One ACTION_DOWN and ACTION_UP pair gives exactly one phone request, not one per
            // event.
            assertEquals(phones + 1, count(setPhone));
            assertEquals("Код из SMS:", ((TextView) start.findViewById(R.id.phone_sms_head)).getText().toString());

            field.onEditorAction(EditorInfo.IME_ACTION_DONE);   // the code field is still empty
            field.onEditorAction(EditorInfo.IME_ACTION_NEXT);   // another action, with no key event
            idle(Duration.ofMillis(500));
            // Neither editor action sends a code while the code field is empty, so the disabled
            // button is not clicked.
            assertEquals(codes, count(setCode));
            assertEquals("Код из SMS:", ((TextView) start.findViewById(R.id.phone_sms_head)).getText().toString());
            assertFalse(start.isFinishing());
        }
    }

    @Test
    public void blockedAccountOpensTheAccountScreen() {
        launch(MainActivity.class, BLOCKED);
        // Peeked so the intent can still build ActivityUserInfo after assertStarted consumes it.
        Intent intent = shadowOf(app).peekNextStartedActivity();
        assertStarted(ActivityUserInfo.class, "tok-blocked-100102");
        ActivityUserInfo account = Robolectric.buildActivity(ActivityUserInfo.class, intent).setup().get();
        // The account screen shows the blocked status it gets for this token.
        assertEquals("Аккаунт заблокирован", ((TextView) account.findViewById(R.id.user_status)).getText().toString());
    }

    @Test
    public void requiredVersionAboveTheAppsForcesTheUpdate() {
        // A required version above the app's makes the start screen show the update dialog before
        // any Auth request.
        server.setRequiredVersion("9.9.9");
        MainActivity main = launch(MainActivity.class, KNOWN);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Важное обновление", shadowOf(dialog).getTitle().toString());
        assertFalse(server.requests().contains("/server/TvServerService/Auth"));
        // The positive button opens a store page through ACTION_VIEW and finishes the start
        // screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);   // the dialog's buttons answer through the main looper
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("play.google.com", store.getData().getHost());
        assertTrue(main.isFinishing());

        // The update file names none: VersionTask gives its current version, 1.0.0, which an app below it must take
        // and an app at it passes.
        server.setRequiredVersion("0.0.0");
        // Sets the installed version name the app's PackageManager reports. At 0.9.0 the app is
        // below 1.0.0 and must show a new update dialog; at 1.0.0 it passes on to the player.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.0";
        launch(MainTVActivity.class, KNOWN);
        // assertNotSame proves that this second launch showed its own dialog, rather than the
        // first launch's dialog still being the latest.
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Важное обновление", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.0";
        launch(MainTVActivity.class, KNOWN);
        assertStarted(VideoActivity.class, "tok-vod-100101");
    }

    @Test
    public void noNetworkShowsTheClosingDialog() {
        // With no active network both launchers must show the closing dialog before sending any
        // request, so the server log stays empty across both launches.
        network(null);
        for (Class<? extends Activity> launcher : LAUNCHERS) {
            Activity start = launch(launcher, KNOWN);
            // This is the support-library AlertDialog, so its title is found by the appcompat view
            // id rather than through ShadowAlertDialog.
            android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            TextView title = (TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
            assertEquals("Не достаточно быстрое интернет-соединение", title.getText().toString());
            // The negative button finishes the start screen.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle(Duration.ZERO);   // the dialog's buttons answer through the main looper
            assertTrue(start.isFinishing());
        }
        assertEquals(Collections.emptyList(), server.requests());
    }

    @Test
    public void unreachableServerShowsTheConnectionErrorDialog() throws InterruptedException {
        // Stopped before launch so the host cannot be reached.
        server.stop();
        MainActivity main = launch(MainActivity.class, KNOWN);
        // Polls up to 200 times at 50 ms, about 10 seconds of real time, so the checker's thread
        // can finish and the main looper can add the fragment tagged "dialog".
        DialogFragment fragment = null;
        for (int i = 0; i < 200 && fragment == null; i++) {   // ConnectionChecker tries the host on its own thread
            Thread.sleep(50);
            idle(Duration.ZERO);
            fragment = (DialogFragment) main.getFragmentManager().findFragmentByTag("dialog");
        }
        assertNotNull(fragment);
        // The fragment holds a framework AlertDialog with the connection-error title, and no
        // screen starts.
        assertEquals("Нет связи с сервером", shadowOf((AlertDialog) fragment.getDialog()).getTitle().toString());
        assertNull(nextStarted());
    }

    @Test
    public void supportNumberAsksForCallPermissionThenCalls() {
        for (Class<? extends Activity> launcher : LAUNCHERS) {
            // Denied on every loop turn, so both launchers must request the permission even though
            // the previous turn granted it.
            shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
            Activity start = launch(launcher, UNKNOWN);
            // Tapping the support number first asks for confirmation. Because CALL_PHONE is not
            // granted, the positive button then requests it with request code 1234.
            start.findViewById(R.id.phone1).performClick();
            android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(Duration.ZERO);   // the dialog's buttons answer through the main looper
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
            assertEquals(1234, shadowOf(start).getLastRequestedPermission().requestCode);
            assertEquals(Manifest.permission.CALL_PHONE, shadowOf(start).getLastRequestedPermission().requestedPermissions[0]);

            // Granting the permission and feeding the result back by hand, as the system would,
            // makes the activity start a call to the number shown in phone1.
            shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
            start.onRequestPermissionsResult(1234, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
            Intent call = nextStarted();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel:" + ((TextView) start.findViewById(R.id.phone1)).getText(), call.getDataString());
        }
    }
}
