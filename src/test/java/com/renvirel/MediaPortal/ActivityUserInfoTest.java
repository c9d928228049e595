/*
 * Opens the account screen for a token against the local server and checks the account lines, the
 * voucher list, the toast each activation attempt gives, and the result intent handed back on
 * Back. Activation goes through the voucher_code field and the voucher_activate button. back()
 * presses Back, requires RESULT_OK every time, and returns the result, whose recreateMenu and exit
 * extras carry the outcome.
 */
package com.renvirel.MediaPortal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ua.obvalin.oldtvplayer.R;
import com.ua.obvalin.tv_client.proto.VoucherProto;
import com.ua.obvalin.tv_server.ProviderServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 17: the account screen as VideoActivity starts it (extra "token", for a result). */
@RunWith(RobolectricTestRunner.class)
public class ActivityUserInfoTest {
    private ProviderServer server;

    @Before
    public void setUp() throws Exception {
        server = ProviderServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ActivityUserInfo open(String token) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityUserInfo.class).putExtra("token", token);
        // The tests read the screen straight after setup() without idling the looper.
        return Robolectric.buildActivity(ActivityUserInfo.class, intent).setup().get();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ListAdapter vouchers(ActivityUserInfo account) {
        return ((ListView) account.findViewById(R.id.voucher_list)).getAdapter();
    }

    private void activate(ActivityUserInfo account, String code) {
        ((EditText) account.findViewById(R.id.voucher_code)).setText(code);
        // The outcome is read from the latest toast and from the voucher list.
        account.findViewById(R.id.voucher_activate).performClick();
    }

    private Intent back(ActivityUserInfo account) {
        account.onBackPressed();
        // RESULT_OK is required in every case, the blocked account included.
        assertEquals(Activity.RESULT_OK, shadowOf(account).getResultCode());
        return shadowOf(account).getResultIntent();
    }

    @Test
    public void showsTheAccountsDataAndVouchers() {
        ActivityUserInfo account = open("tok-vod-100101");
        assertEquals("Лицевой счёт: 100101", text(account, R.id.user_account));
        assertEquals("Аккаунт активен", text(account, R.id.user_status));
        assertEquals("Кинозал доступен", text(account, R.id.user_vod));
        ListAdapter vouchers = vouchers(account);
        assertEquals(1, vouchers.getCount());
        TextView row = (TextView) vouchers.getView(0, null, null).findViewById(R.id.voucher_id);
        // The row shows only the last seven digits of the code, so 4000900365 becomes ***0900365.
        assertEquals("Ваучер - ***0900365", row.getText().toString());
    }

    @Test
    public void validVoucherActivatesShowsInTheListAndAsksForANewMenu() {
        ActivityUserInfo account = open("tok-vod-100101");
        // A code the server knows and has not used yet.
        activate(account, "4000100030");
        assertEquals("Ваучер активирован", ShadowToast.getTextOfLatestToast());
        ListAdapter vouchers = vouchers(account);
        assertEquals(2, vouchers.getCount());
        // The new voucher is appended after the existing one, at position 1.
        assertEquals("4000100030", ((VoucherProto.Voucher) vouchers.getItem(1)).getCode());
        Intent result = back(account);
        // recreateMenu is set after an activation; exit's default of true makes the check pass
        // only if exit is really false.
        assertTrue(result.getBooleanExtra("recreateMenu", false));
        assertFalse(result.getBooleanExtra("exit", true));
    }

    @Test
    public void usedOrUnknownVoucherIsRefused() {
        ActivityUserInfo account = open("tok-vod-100101");
        // This code is the account's existing voucher, so it is refused as already used.
        activate(account, "4000900365");
        assertEquals("Ваучер уже активирован", ShadowToast.getTextOfLatestToast());
        activate(account, "4000999999");
        assertEquals("Ваучер не найден", ShadowToast.getTextOfLatestToast());
        assertEquals(1, vouchers(account).getCount());
        // The default true makes the check pass only if recreateMenu is really false after two
        // refusals.
        assertFalse(back(account).getBooleanExtra("recreateMenu", true));
    }

    @Test
    public void blockedAccountTellsThePlayerToExit() {
        ActivityUserInfo account = open("tok-blocked-100102");
        // A blocked account lists no vouchers.
        assertEquals(0, vouchers(account).getCount());
        assertTrue(back(account).getBooleanExtra("exit", false));
    }
}
