/*
 * Runs Robolectric tests of the EPG screen against a ProviderServer that is started fresh for each
 * test. open() builds the channel menu through ChannelManager the way the player does, sets the
 * player's saved channel and launches EpgActivity with the player's extras. Helpers read the
 * channel column and the sticky-header programme list, click rows and headers, and advance the
 * main looper so posted work runs. The tests check the day headers and their per-channel collapse
 * state, user-list channel names, the time-shift dialog and its result, and the view shown when a
 * programme fetch fails.
 */
package com.renvirel.MediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renvirel.MediaPortal.BrowserActivity;
import com.ua.obvalin.oldtvplayer.R;
import com.ua.obvalin.tv_client.proto.ChannelProto.EpgRecord;
import com.ua.obvalin.tv_server.ProviderServer;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.WrapperView;

/** Job 15: the EPG screen as VideoActivity opens it (extras "token" and "isUserListApplied", for result 1). */
@RunWith(RobolectricTestRunner.class)
public class EpgActivityTest {
    /**
     * Token passed to every server call in these tests.
     */
    private static final String VOD = "tok-vod-100101";
    private ProviderServer server;

    @Before
    public void setUp() throws Exception {
        server = ProviderServer.start();
        // EpgActivity keeps its channel position and its header and scroll states in static
        // fields. Each test resets them, so one test's collapsed header cannot carry into the
        // next.
        EpgActivity.channelPosition = 1;
        EpgActivity.headerStates.clear();
        EpgActivity.scrollStates.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The channel menu as VideoActivity builds it (all channels, or the user list), then the EPG screen for its channel. */
    private EpgActivity open(int chosenChannel, Integer... userList) throws Exception {
        // Passing channel ids switches the user list on. With none, the menu is every channel.
        boolean applied = userList.length > 0;
        // Fills ChannelManager's static names, ids and time-shift maps from the test server, and
        // the screen reads them.
        ChannelManager.buildChannelMenu(ChannelManager.fetchChannels(VOD), applied, new ArrayList<>(Arrays.asList(userList)), VOD);
        // The 1-based menu number the screen opens on.
        VideoActivity.savedChannelNumber = chosenChannel;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpgActivity.class)
                .putExtra("token", VOD).putExtra("isUserListApplied", applied);
        // setup() runs create, start and resume, and idle() then lets the posted loads finish.
        EpgActivity epg = Robolectric.buildActivity(EpgActivity.class, intent).setup().get();
        idle();
        return epg;
    }

    private void idle() {
        // Runs main-looper work that is due within 500 ms of shadow time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private List<String> channels(EpgActivity epg) {
        ListView list = (ListView) epg.findViewById(R.id.channel_name);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.channel_name)).getText().toString());
        return names;
    }

    private void chooseChannel(EpgActivity epg, int row) {
        ListView list = (ListView) epg.findViewById(R.id.channel_name);
        // Passes the built row, its position and the same number as id, as a tap would.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        idle();
    }

    private ExpandableStickyListHeadersListView programme(EpgActivity epg) {
        return (ExpandableStickyListHeadersListView) epg.findViewById(R.id.channel_program);
    }

    private StickyListHeadersAdapter adapter(EpgActivity epg) {
        return programme(epg).getAdapter();
    }

    private EpgRecord record(EpgActivity epg, int position) {
        return (EpgRecord) adapter(epg).getItem(position);
    }

    /** The first programme that began between from and to minutes ago. */
    private int startedAgo(EpgActivity epg, int from, int to) {
        for (int i = 0; i < adapter(epg).getCount(); i++) {
            // Start times are in seconds, like VideoActivity.nowSeconds, while from and to are
            // minutes with exclusive bounds. So 60 to 300 means between one and five hours ago.
            long ago = VideoActivity.nowSeconds - record(epg, i).getTimeStart();
            if (ago > from * 60L && ago < to * 60L)
                return i;
        }
        throw new AssertionError("no programme " + from + " to " + to + " minutes ago");
    }

    private void clickProgramme(EpgActivity epg, int position) {
        // Clicks the wrapped list with no view, using the position as the id too.
        programme(epg).getWrappedList().performItemClick(null, position, position);
        idle();
    }

    /** Scrolls to the first programme under the header and clicks that header. */
    private void clickHeader(EpgActivity epg, long headerId) {
        StickyListHeadersAdapter adapter = adapter(epg);
        int first = 0;
        // The header id must exist in the adapter, and the search stops at the first row under it.
        while (adapter.getHeaderId(first) != headerId)
            first++;
        // Scrolling first makes that row a visible child. Its child index is its position minus
        // the first visible position, and its WrapperView carries the header view.
        programme(epg).setSelection(first);
        idle();
        ListView list = programme(epg).getWrappedList();
        WrapperView row = (WrapperView) list.getChildAt(first - list.getFirstVisiblePosition());
        row.getHeader().performClick();
        idle();
    }

    @Test
    public void channelsBesideTheProgrammeGroupedByDayWithHeadersThatKeepTheirStatePerChannel() throws Exception {
        EpgActivity epg = open(1);
        // Names come as number, a dot and the name, in menu order.
        assertEquals(Arrays.asList("1. Первый тестовый", "2. Новости 24", "3. Кино", "4. Спорт", "5. Музыка"), channels(epg));

        // The first channel's programme, in time order, under one header per calendar day.
        StickyListHeadersAdapter adapter = adapter(epg);
        List<String> titles = Arrays.asList("Утренние новости", "Сериал «Дом у реки»", "Ток-шоу", "Художественный фильм");
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        Set<Long> headers = new HashSet<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            assertTrue(titles.contains(record(epg, i).getText()));
            if (i > 0) {
                assertTrue(record(epg, i - 1).getTimeStart() < record(epg, i).getTimeStart());
                // Seconds are multiplied by 1000 for SimpleDateFormat. A header id must change
                // exactly where the calendar day of the start time changes, in the default time
                // zone.
                boolean sameDay = day.format(record(epg, i - 1).getTimeStart() * 1000).equals(day.format(record(epg, i).getTimeStart() * 1000));
                assertEquals(sameDay, adapter.getHeaderId(i - 1) == adapter.getHeaderId(i));
            }
            headers.add(adapter.getHeaderId(i));
        }
        assertTrue(headers.size() >= 4);
        assertTrue(programme(epg).areHeadersSticky());

        // A header collapses, the next channel's does not, and the first channel keeps it collapsed.
        long today = adapter.getHeaderId(startedAgo(epg, 0, 220));
        clickHeader(epg, today);
        assertTrue(programme(epg).isHeaderCollapsed(today));
        chooseChannel(epg, 1);
        assertTrue(Arrays.asList("Новости", "Погода", "Репортаж", "Интервью").contains(record(epg, 0).getText()));
        // Collapse state is per channel. Channel 2 shows the same header id expanded, and
        // returning to channel 1 brings it back collapsed.
        assertTrue(!programme(epg).isHeaderCollapsed(today));
        chooseChannel(epg, 0);
        assertTrue(programme(epg).isHeaderCollapsed(today));
        clickHeader(epg, today);
        assertTrue(!programme(epg).isHeaderCollapsed(today));
        chooseChannel(epg, 1);
        chooseChannel(epg, 0);
        // Expanding is remembered the same way as collapsing.
        assertTrue(!programme(epg).isHeaderCollapsed(today));

        // A row view that scrolling hands to another channel still opens that channel.
        ListView list = (ListView) epg.findViewById(R.id.channel_name);
        View row = list.getAdapter().getView(1, null, list);
        list.performItemClick(row, 1, 1);
        idle();
        // The view built for position 1 is passed as convertView for position 0, and the click
        // must still open the first channel.
        list.performItemClick(list.getAdapter().getView(0, row, list), 0, 0);
        idle();
        assertTrue(titles.contains(record(epg, 0).getText()));

        // Nothing asks: a programme to come, one past the time-shift window, one on a channel without time shift.
        int next = 0;
        // next is the first programme that starts after now. This relies on the start-time order
        // checked above.
        while (record(epg, next).getTimeStart() <= VideoActivity.nowSeconds)
            next++;
        clickProgramme(epg, next);
        // A programme seven to twelve hours old lies past the window. The one-to-five-hour case in
        // the last test does ask.
        clickProgramme(epg, startedAgo(epg, 7 * 60, 12 * 60));
        chooseChannel(epg, 2);
        clickProgramme(epg, startedAgo(epg, 0, 300));
        // Null because none of the clicks in this test showed a dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The privacy link opens the browser on its page.
        epg.findViewById(R.id.data_privacy).performClick();
        Intent browser = shadowOf(epg).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The browser gets the privacy page through extra "site".
        assertEquals(epg.getString(R.string.data_privacy), browser.getStringExtra("site"));
    }

    @Test
    public void aFailedProgrammeFetchShowsNoProgrammeInsteadOfThePreviousChannels() throws Exception {
        EpgActivity epg = open(1);
        assertEquals(View.VISIBLE, programme(epg).getVisibility());
        // From here the test server answers GetChannels with status 500, so loading the next
        // channel's programme fails.
        server.fail("GetChannels", 500);
        chooseChannel(epg, 1);
        // The no-programme view replaces the list instead of the previous channel's programme
        // staying on screen.
        assertEquals(View.VISIBLE, epg.findViewById(R.id.no_program).getVisibility());
        assertEquals(View.GONE, programme(epg).getVisibility());
    }

    @Test
    public void userListChannelsAndAPastProgrammeInTheWindowReturnsChannelAndOffsetToThePlayer() throws Exception {
        // User-list ids 103 then 101 give a two-channel menu in that order, and the screen opens
        // on menu channel 2.
        EpgActivity epg = open(2, 103, 101);
        assertEquals(Arrays.asList("1. Кино", "2. Первый тестовый"), channels(epg));
        List<String> titles = Arrays.asList("Утренние новости", "Сериал «Дом у реки»", "Ток-шоу", "Художественный фильм");
        int row = startedAgo(epg, 60, 300);
        assertTrue(titles.contains(record(epg, row).getText()));

        // No is only a no; yes gives the player the channel number and the five-minute steps back.
        clickProgramme(epg, row);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(epg.getString(R.string.timeshift_message), shadowOf(ask).getMessage().toString());
        // The negative button closes the dialog and leaves the screen open.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(!epg.isFinishing());
        clickProgramme(epg, row);
        ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(epg.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(epg).getResultCode());
        Intent result = shadowOf(epg).getResultIntent();
        // The number returned is the 1-based user-list number, 2, not the channel's place among
        // all channels.
        assertEquals(2, result.getIntExtra("channelNumber", 0));
        long ago = VideoActivity.nowSeconds - record(epg, row).getTimeStart();
        // Steps of 300 seconds are rounded up. A programme that began 62 minutes ago gives 3720 /
        // 300 = 12.4, so 13.
        assertEquals((int) Math.ceil(ago / 300.0), result.getIntExtra("offset", 0));
        // Every row found is over 60 minutes old, so the offset is at least 13 and never 0.
        assertNotEquals(0, result.getIntExtra("offset", 0));
    }
}
