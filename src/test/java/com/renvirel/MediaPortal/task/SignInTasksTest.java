/*
 * Runs the sign-in tasks against the local server and awaits each result with get(). It covers
 * device sign-in by MAC or UUID and the partner-code transaction that the server confirms. It also
 * covers the SMS transaction, where a phone receives a code. A transaction comes back as a
 * WatchProgress: its movie id holds the auth type, its position the four-digit code and its
 * duration the transaction id.
 */
package com.renvirel.MediaPortal.task;

import com.renvirel.MediaPortal.ErrorAnswerProxy;
import com.renvirel.MediaPortal.model.WatchProgress;
import com.ua.obvalin.tv_server.ProviderServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignInTasksTest {

    private static final String UNKNOWN_MAC = "02:00:00:00:ff:01";
    private static final String UNKNOWN_UUID = "ffff000000000001";

    private ProviderServer server;

    @Before
    public void startServer() throws Exception {
        server = ProviderServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String auth(String mac, String uuid) throws Exception {
        return new AuthTask(RuntimeEnvironment.getApplication()).execute(mac, uuid).get();
    }

    @Test
    public void knownDeviceGetsItsTokenAndUnknownOneIsWrongUser() throws Exception {
        // A known UUID is enough with no MAC.
        assertEquals("tok-vod-100101", auth(null, "a1b2c3d4e5f60001"));
        // An unknown device gets the string wronguser, not null.
        assertEquals("wronguser", auth(UNKNOWN_MAC, UNKNOWN_UUID));

        try (ErrorAnswerProxy proxy = new ErrorAnswerProxy(500)) {
            // The 500 answer makes AuthTask return null, and the proxy then checks that the task
            // closed its connection.
            assertNull(auth(null, "a1b2c3d4e5f60001"));
            assertTrue(proxy.clientClosedItsConnection());
        }
    }

    @Test
    public void partnerCodeConfirmedOnTheSiteSignsTheDeviceIn() throws Exception {
        WatchProgress transaction = new StartTransactionTask().execute(UNKNOWN_MAC, UNKNOWN_UUID).get();
        assertEquals("Code", transaction.getMovieId());
        assertTrue(transaction.getPosition() >= 1000 && transaction.getPosition() <= 9999);
        String id = String.valueOf(transaction.getDuration());

        // A known transaction id gives OK, and an unknown id such as 999 gives
        // TransactionIdInvalid.
        assertEquals("OK", new UpdateTransactionTask().execute(id).get());
        assertEquals("TransactionIdInvalid", new UpdateTransactionTask().execute("999").get());
        // Until the code is confirmed, the device still signs in as wronguser.
        assertEquals("wronguser", auth(UNKNOWN_MAC, UNKNOWN_UUID));

        // confirmCode takes the site's part, binding the shown code to an account token.
        assertTrue(server.confirmCode(transaction.getPosition(), "tok-ott-100000001"));
        assertEquals("tok-ott-100000001", auth(UNKNOWN_MAC, UNKNOWN_UUID));
    }

    @Test
    public void smsCodeSignsInAndAWrongCodeOrTransactionIsRefused() throws Exception {
        server.setAuthType("SMS");
        // An empty UUID; the MAC alone later identifies the device, since the final auth passes a
        // null UUID.
        WatchProgress transaction = new StartTransactionTask().execute(UNKNOWN_MAC, "").get();
        assertEquals("SMS", transaction.getMovieId());
        String id = String.valueOf(transaction.getDuration());

        assertEquals("OK", new SetPhoneTask().execute("0671112233", id).get());
        // Reads the code the server sent to that phone.
        int code = Integer.parseInt(server.smsCode("0671112233"));
        // Any other four-digit code: the next one, wrapping 9999 to 1000, so 4321 becomes 4322.
        String wrong = String.valueOf(code == 9999 ? 1000 : code + 1);

        assertEquals("CodeInvalid", new SetAuthCodeTask().execute(wrong, id).get());
        assertEquals("TransactionIdInvalid", new SetAuthCodeTask().execute(String.valueOf(code), "999").get());
        // The right code with the right id returns the account token directly.
        assertEquals("tok-partner-250001", new SetAuthCodeTask().execute(String.valueOf(code), id).get());
        assertEquals("tok-partner-250001", auth(UNKNOWN_MAC, null));
    }
}
