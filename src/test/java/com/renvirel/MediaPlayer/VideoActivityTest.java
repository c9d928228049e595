/*
 * Drives VideoActivity through Robolectric the way it is launched, with a token extra and the full
 * lifecycle, against a ProviderServer started fresh for each test. Each test builds players
 * through start, which records their controllers so tearDown can destroy any still alive before
 * the server stops. Helpers that press keys, touch views or wait all advance the paused main
 * looper, so posted and delayed UI work runs only when a test idles. Assertions read the player
 * through reflection, the server's log of request paths, view text, and static state on
 * VideoActivity and ChannelManager. Some tests also set that static state, such as nowSeconds, and
 * put it back.
 */
package com.renvirel.MediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renvirel.MediaPortal.ActivityMediaList;
import com.renvirel.MediaPortal.ActivityUserInfo;
import com.renvirel.MediaPortal.BrowserActivity;
import com.ua.obvalin.oldtvplayer.R;
import com.ua.obvalin.tv_client.proto.ChannelProto;
import com.ua.obvalin.tv_server.ProviderServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/** Jobs 8 to 14: the player as MainActivity starts it (token extra, then the lifecycle), against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-mdpi")
public class VideoActivityTest {
    /**
     * Three account tokens: the VOD one reaches the media list, the partner one is offered tariffs
     * instead, and the OTT one has a web cabinet.
     */
    private static final String VOD = "tok-vod-100101", PARTNER = "tok-partner-250001", OTT = "tok-ott-100000001";
    /**
     * Request paths as the server logs them; tests count them before and after an action to tell
     * whether a stream was opened, closed or kept alive, or the time fetched.
     */
    private static final String OPEN = "/server/TvServerService/OpenStream", CLOSE = "/server/TvServerService/CloseStream",
            UPDATE = "/server/TvServerService/UpdateStream", TIME = "/server/TvServerService/GetTime";
    /**
     * The qualifier gives a 640 px wide screen at mdpi, and integer division makes this 30; swipe
     * distances below are written as multiples of it, for example 2 * SLOP + 2 = 62 px for two
     * time-shift steps.
     */
    private static final int SLOP = 640 / 21;

    private ProviderServer server;
    private Application app;
    /**
     * Every controller built by start, in order; comeBack finds its controller here, and tests
     * read started.get(0) for the first player.
     */
    private final List<ActivityController<VideoActivity>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // A new server for each test, so the request counts and any dropped streams or trimmed EPG
        // begin fresh.
        server = ProviderServer.start();
        app = RuntimeEnvironment.getApplication();
        // The user list starts unapplied and empty, so all of the server's channels are listed
        // unless a test applies a list.
        userList(false);
    }

    @After
    public void tearDown() {
        // Activities already destroyed are skipped; the rest are taken down so their timers and
        // streams end before the server stops.
        for (ActivityController<VideoActivity> controller : started)
            if (!controller.get().isDestroyed())
                controller.destroy();
        server.stop();
        // The server is stopped first, then ServerConfig's base URL and host are set back to the
        // provider's defaults.
        ServerConfig.setBaseUrl("http://tv-server.provider.example/");
        ServerConfig.setHost("tv-server.provider.example");
    }

    private void userList(boolean applied, Integer... ids) throws Exception {
        // Writes the preferences VideoActivity reads for the favourites list, with file and key
        // names as the code uses them; commit is synchronous, so a player started next sees the
        // new values.
        app.getSharedPreferences("userListSettigns", Context.MODE_PRIVATE).edit().putBoolean("isUserListApllied", applied)
                .putString("userList", ObjectCodec.serialize(new ArrayList<>(Arrays.asList(ids)))).commit();
    }

    private VideoActivity start(String token) {
        // setup runs create, start and resume, and the idle then runs the main-looper tasks
        // already due, so the channel menu and first stream are in place before the caller
        // asserts.
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class,
                new Intent(app, VideoActivity.class).putExtra("token", token));
        // Recorded so tearDown can destroy the player and comeBack can drive its lifecycle.
        started.add(controller);
        controller.setup();
        idle(Duration.ZERO);
        return controller.get();
    }

    private void idle(Duration duration) {
        // Advances the paused looper's clock by the duration and runs every task that falls due;
        // Duration.ZERO runs only what is already due, which is how delays such as the 2 s
        // channel-number wait are tested.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Work done on background threads, such as server calls, is polled up to 200 times at 25
        // ms, about 5 s, with the looper idled each time so results posted to the UI land.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle(Duration.ZERO);
        }
        // Failing here means the condition did not become true within the polling window.
        assertTrue(condition.getAsBoolean());
    }

    private void key(Activity activity, int... codes) {
        for (int code : codes) {
            // Each key is sent as a down then an up, and the looper is idled after each, so the
            // next key sees the state the previous one left.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            idle(Duration.ZERO);
        }
    }

    /** A finger put down at (x, y), moved through the further points, lifted at the last. */
    private void touch(View view, float... points) {
        // Points are read as x, y pairs; a single pair gives a tap with no move, and all events
        // share one time, so nothing depends on gesture speed.
        long downTime = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, points[0], points[1], 0));
        for (int i = 2; i < points.length; i += 2)
            view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_MOVE, points[i], points[i + 1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_UP,
                points[points.length - 2], points[points.length - 1], 0));
        idle(Duration.ZERO);
    }

    private MediaPlayer player(VideoActivity video) {
        // The player is read from VideoActivity's private field, because it can be replaced, for
        // example when deinterlacing rebuilds it.
        return ReflectionHelpers.getField(video, "mediaPlayer");
    }

    private String playing(VideoActivity video) {
        return player(video).getMedia().getUri().toString();
    }

    /** The address the server gives the open stream (channel 103 is served over HTTP_UDP, the others over HLS). */
    private String stream(int channelId, int shiftMinutes) {
        // Channel 103 has a UDP path and the rest an HLS playlist; shift is in minutes and left
        // out at zero. For example stream(101, 10) ends with live/101/index.m3u8, the current
        // stream id, then shift=10. The id comes from the current streamResponse, so this is only
        // meaningful after a stream has opened.
        return "http://stream.provider.example/" + (channelId == 103 ? "udp/103" : "live/" + channelId + "/index.m3u8")
                + "?stream=" + VideoActivity.streamResponse.getStreamId()
                + (shiftMinutes > 0 ? "&shift=" + shiftMinutes : "");
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int count(String path) {
        // How many times the server has logged this path so far in the test.
        return Collections.frequency(server.requests(), path);
    }

    private ChannelProto.Channel channel(int index) throws Exception {
        // Fetches the channel list from the server again on each call; index 0 is the first
        // channel, whose stream the tests expect under id 101.
        return ChannelManager.fetchChannels(VOD).get(index);
    }

    private String line(ChannelProto.EpgRecord record) {
        // The text the programme panel shows for a record: its formatted start time, a colon, two
        // spaces and the title.
        return ServerTime.formatTime(record.getTimeStart()) + ":  " + record.getText();
    }

    private void clickEpg(VideoActivity video, int position) {
        ListView list = (ListView) video.findViewById(R.id.epg_menu);
        // The row view is built from the adapter and passed with its position as the id, so the
        // list's item-click listener runs as for a real click.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle(Duration.ZERO);
    }

    /** The first EPG-list row whose programme began between from and to minutes ago. */
    private int pastProgramme(VideoActivity video, int from, int to) {
        ListView list = (ListView) video.findViewById(R.id.epg_menu);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Seconds since the programme began, against the player's clock; for 30 to 300 minutes
            // a row qualifies when this is strictly between 1800 and 18000.
            long ago = VideoActivity.nowSeconds - ((ChannelProto.EpgRecord) list.getAdapter().getItem(i)).getTimeStart();
            if (ago > from * 60 && ago < to * 60)
                return i;
        }
        throw new AssertionError("no programme " + from + " to " + to + " minutes ago");
    }

    /** Opens the menu by key, moves down to the item and picks it (shrink, enlarge, then the action). */
    private void menu(VideoActivity video, int index) {
        // The 300 ms wait lets the menu finish opening before the cursor moves, and the 600 ms
        // after Enter lets the chosen action start. Index 0 is the media list, 1 the EPG, 2
        // favourites, 3 settings and 4 the account.
        key(video, KeyEvent.KEYCODE_MENU);
        idle(Duration.ofMillis(300));
        for (int i = 0; i < index; i++)
            key(video, KeyEvent.KEYCODE_DPAD_DOWN);
        key(video, KeyEvent.KEYCODE_ENTER);
        idle(Duration.ofMillis(600));
    }

    @Test
    public void channelsLoadAndTheFirstChannelPlays() throws Exception {
        VideoActivity video = start(VOD);
        // With no user list applied, the server's five channels are all listed.
        assertEquals(5, ((RecyclerView) video.findViewById(R.id.channel_menu)).getAdapter().getItemCount());
        assertTrue(player(video).isPlaying());
        // The player's media is the address ChannelManager builds from the open-stream response.
        assertEquals(ChannelManager.buildStreamUri(VideoActivity.streamResponse), player(video).getMedia().getUri());
        assertEquals(stream(101, 0), playing(video));
        // Record 1 of a channel's EPG is the programme on now; record 0 is shown as previous and
        // record 2 as next.
        assertEquals(line(channel(0).getEpg(1)), text(video, R.id.program_current));

        // The user list applied: its channels in its order; the first is not available, so the label shows.
        userList(true, 104, 101);
        int opened = count(OPEN);
        video = start(PARTNER);
        assertEquals(2, ((RecyclerView) video.findViewById(R.id.channel_menu)).getAdapter().getItemCount());
        // No stream is opened for the first listed channel, 104, since it is not available to this
        // account.
        assertEquals(opened, count(OPEN));
        assertEquals(View.VISIBLE, video.findViewById(R.id.bolt).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.video_surface_frame).getVisibility());
        assertEquals(app.getString(R.string.bolt_partner), text(video, R.id.bolt));
        // channel(3) is the server's fourth channel, which the applied list put first.
        assertEquals(line(channel(3).getEpg(1)), text(video, R.id.program_current));

        // Back from another screen with the controls hidden: the label is set again, on the UI thread.
        idle(Duration.ofSeconds(11));
        // The last controller is the partner player; pause and stop, then restart and resume,
        // repeat leaving the screen and coming back after 11 s with the controls hidden.
        started.get(started.size() - 1).pause().stop().restart().resume();
        idle(Duration.ZERO);
        assertEquals(app.getString(R.string.bolt_partner), text(video, R.id.bolt));

        // A first channel with only two EPG records: the panel and the list show those it has.
        server.trimEpg(2);
        // Channel 103, first in this list, has no time shift, and its EPG list begins at the
        // programme on now.
        userList(true, 103, 101);
        video = start(VOD);
        assertEquals(stream(103, 0), playing(video));
        assertEquals(line(channel(2).getEpg(0)), text(video, R.id.program_previous));
        assertEquals(line(channel(2).getEpg(1)), text(video, R.id.program_current));
        // With only records 0 and 1 there is no next programme, so the field is emptied rather
        // than left with old text.
        assertEquals("", text(video, R.id.program_next));
        assertEquals(channel(2).getEpg(1), ((ListView) video.findViewById(R.id.epg_menu)).getItemAtPosition(0));
        // Of the two records only the current one is listed, since the earlier one has already
        // ended.
        assertEquals(1, ((ListView) video.findViewById(R.id.epg_menu)).getCount());

        // An empty list: ErrorActivity instead of the player; its dialog's OK closes it.
        server.clearChannels();
        // Built with create alone and not through start, so this test destroys it itself and
        // tearDown never sees it.
        ActivityController<VideoActivity> empty = Robolectric.buildActivity(VideoActivity.class,
                new Intent(app, VideoActivity.class).putExtra("token", VOD)).create();
        assertTrue(empty.get().isFinishing());
        empty.destroy();
        Intent error = shadowOf(app).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
        ErrorActivity errorActivity = Robolectric.buildActivity(ErrorActivity.class, error).setup().get();
        idle(Duration.ZERO);
        // The error is shown as a DialogFragment tagged "dialog"; its AlertDialog is read to check
        // the title and press OK.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) errorActivity.getFragmentManager().findFragmentByTag("dialog")).getDialog();
        assertEquals(app.getString(R.string.no_channels_error_title), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        assertTrue(errorActivity.isFinishing());
    }

    @Test
    public void channelsSwitchByDpadNumberAndSwipe() throws Exception {
        VideoActivity video = start(VOD);
        ListView epgList = (ListView) video.findViewById(R.id.epg_menu);
        // The adapter is kept by reference, because showing another channel's programmes installs
        // a new adapter.
        Object firstList = epgList.getAdapter();
        int opened = count(OPEN);

        // D-pad down highlights the next channel; its EPG list shows after 650 ms; Enter plays it.
        key(video, KeyEvent.KEYCODE_DPAD_DOWN);
        // At 600 ms the old adapter is still set and by 700 ms it has been replaced, which pins
        // the delay between the two.
        idle(Duration.ofMillis(600));
        assertEquals(firstList, epgList.getAdapter());
        idle(Duration.ofMillis(100));
        assertNotEquals(firstList, epgList.getAdapter());
        List<String> titles = Arrays.asList("Новости", "Погода", "Репортаж", "Интервью");
        for (int i = 0; i < epgList.getAdapter().getCount(); i++)
            assertTrue(titles.contains(((ChannelProto.EpgRecord) epgList.getAdapter().getItem(i)).getText()));
        // Highlighting a channel only previews its programmes; no stream is opened until Enter.
        assertEquals(opened, count(OPEN));
        key(video, KeyEvent.KEYCODE_ENTER);
        assertEquals(stream(102, 0), playing(video));
        ChannelProto.Channel second = channel(1);
        // The toast gives the channel name, a period, a space, a line break, then the title of the
        // programme on now.
        assertEquals(second.getName() + ". \n" + second.getEpg(1).getText(), ShadowToast.getTextOfLatestToast());
        assertEquals(line(second.getEpg(0)), text(video, R.id.program_previous));
        assertEquals(line(second.getEpg(1)), text(video, R.id.program_current));
        assertEquals(line(second.getEpg(2)), text(video, R.id.program_next));

        // A typed number switches 2 s after the last digit; a number beyond the list is ignored.
        key(video, KeyEvent.KEYCODE_3);
        // The typed digit is echoed at once, before the 2 s wait ends.
        assertEquals("3", text(video, R.id.channel_number));
        idle(Duration.ofMillis(2000));
        assertEquals(stream(103, 0), playing(video));
        assertEquals(line(channel(2).getEpg(1)), text(video, R.id.program_current));
        opened = count(OPEN);
        // Only five channels are listed, so 9 opens nothing, leaves 103 playing and clears the
        // number.
        key(video, KeyEvent.KEYCODE_9);
        idle(Duration.ofMillis(2000));
        assertEquals(opened, count(OPEN));
        assertEquals(stream(103, 0), playing(video));
        assertEquals("", text(video, R.id.channel_number));

        // A swipe down, beside the channel panel, goes back one channel.
        touch(video.findViewById(R.id.main_layout), 450, 100, 450, 100 + 2 * SLOP + 5);
        assertEquals(stream(102, 0), playing(video));
        assertEquals(second.getName() + ". \n" + second.getEpg(1).getText(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void timeShiftBySwipeKeysAndEpgList() throws Exception {
        VideoActivity video = start(VOD);
        View screen = video.findViewById(R.id.main_layout);

        // Two slops of left swipe: two steps back, applied once on release.
        int opened = count(OPEN);
        // The finger moves 31 px, then 62 px left, each just past a multiple of SLOP; only one
        // OpenStream follows, on release.
        touch(screen, 400, 200, 400 - SLOP - 1, 200, 400 - 2 * SLOP - 2, 200);
        assertEquals(opened + 1, count(OPEN));
        assertEquals(stream(101, 10), playing(video));
        // Offsets are kept per channel number and start at 1 for live, each step going 5 minutes
        // further back, so offset 3 means a 10 minute shift.
        assertEquals(Integer.valueOf(3), ChannelManager.timeShiftOffsets.get(1));
        assertEquals("-10 мин.", text(video, R.id.timeShift_time));
        // With a 10 minute shift the shown clock is 600 s behind the player's.
        long shifted = VideoActivity.nowSeconds - 600;
        assertEquals(ServerTime.formatTime(shifted), text(video, R.id.current_time));
        // The programme panel follows the shifted time, so its current record is the one covering
        // that moment.
        ChannelProto.EpgRecord current = ChannelManager.channelEpg.get(1).get(1);
        assertTrue(current.getTimeStart() <= shifted && shifted < current.getTimeStop());
        assertEquals(line(current), text(video, R.id.program_current));

        // D-pad left one step further back, right one step forward.
        key(video, KeyEvent.KEYCODE_DPAD_LEFT);
        // From offset 3, left goes to 4, a 15 minute shift; right returns to 3.
        assertEquals(stream(101, 15), playing(video));
        key(video, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(stream(101, 10), playing(video));

        // A click on a past programme in the EPG list jumps to its start, in whole steps.
        int row = pastProgramme(video, 30, 300);
        long start = ((ChannelProto.EpgRecord) ((ListView) video.findViewById(R.id.epg_menu)).getItemAtPosition(row)).getTimeStart();
        // Whole 5-minute steps back to the programme's start, rounded up; for a start 2820 s ago,
        // 9.4 rounds to 10, and the stream shift is (10 - 1) * 5 = 45 minutes.
        int offset = (int) Math.ceil((VideoActivity.nowSeconds - start) / 300.0);
        clickEpg(video, row);
        assertEquals(stream(101, (offset - 1) * 5), playing(video));

        // A channel without time shift ignores both.
        key(video, KeyEvent.KEYCODE_3);
        idle(Duration.ofMillis(2000));
        opened = count(OPEN);
        key(video, KeyEvent.KEYCODE_DPAD_LEFT);
        // A drag of exactly 2 * SLOP, 60 px, in one move.
        touch(screen, 400, 200, 400 - 2 * SLOP, 200);
        assertEquals(opened, count(OPEN));
        // Channel 3 gets no offset entry, since it has no time shift.
        assertFalse(ChannelManager.timeShiftOffsets.containsKey(3));
        assertEquals(stream(103, 0), playing(video));

        // The clock held where a programme begins right at the start of the 400-minute window. Through another
        // shifted channel back to channel 1: its list begins with that programme and the time shown is its own.
        long now = VideoActivity.nowSeconds;
        ((Timer) ReflectionHelpers.getField(video, "refreshTimer")).cancel();
        // The clock is set so that the second record of channel 101's 400-minute window begins
        // exactly 400 minutes before it.
        VideoActivity.nowSeconds = TvServerApi.fetchEpg(VOD, 101, now, -400 * 60).get(1).getTimeStart() + 400 * 60;
        key(video, KeyEvent.KEYCODE_2);
        idle(Duration.ofMillis(2000));
        key(video, KeyEvent.KEYCODE_DPAD_LEFT);
        // From live on channel 2, one step left gives offset 2, a 5 minute shift.
        assertEquals(stream(102, 5), playing(video));
        key(video, KeyEvent.KEYCODE_1);
        idle(Duration.ofMillis(2000));
        // Back on channel 1 the offset it had before is kept, so the same shift plays and the
        // shown clock is (offset - 1) * 300 s behind.
        assertEquals(stream(101, (offset - 1) * 5), playing(video));
        assertEquals(ServerTime.formatTime(VideoActivity.nowSeconds - (offset - 1) * 300), text(video, R.id.current_time));
        ChannelProto.EpgRecord first = (ChannelProto.EpgRecord) ((ListView) video.findViewById(R.id.epg_menu)).getItemAtPosition(0);
        // The window's first programme is listed although its start is exactly at the window's
        // edge.
        assertEquals(VideoActivity.nowSeconds - 400 * 60, first.getTimeStart());
        // nowSeconds is static, so it is put back for the other tests.
        VideoActivity.nowSeconds = now;
    }

    @Test
    public void programmeOutsideTheArchivePlaysLiveAndComesBackLive() throws Exception {
        VideoActivity video = start(VOD);
        // Channel 2 keeps 60 minutes: further back the server answers NotFound and the channel goes live.
        key(video, KeyEvent.KEYCODE_2);
        idle(Duration.ofMillis(2000));
        assertEquals(stream(102, 0), playing(video));
        // Any programme 70 to 300 minutes back lies outside channel 2's 60-minute archive.
        clickEpg(video, pastProgramme(video, 70, 300));
        assertEquals(stream(102, 0), playing(video));
        // After NotFound the offset goes back to 1, live, and the label and clock show live time.
        assertEquals(Integer.valueOf(1), ChannelManager.timeShiftOffsets.get(2));
        assertEquals("Сейчас", text(video, R.id.timeShift_time));
        assertEquals(ServerTime.formatTime(VideoActivity.nowSeconds), text(video, R.id.current_time));

        // Leaving and returning reopens the stream, still live.
        comeBack(video, null, null);
        assertEquals(stream(102, 0), playing(video));
    }

    private String size(VideoActivity video, int id) {
        // Width and height as set in the view's layout parameters, for example "640x360".
        ViewGroup.LayoutParams params = video.findViewById(id).getLayoutParams();
        return params.width + "x" + params.height;
    }

    @Test
    public void screenSizeModesByTouchAndKey() {
        VideoActivity video = start(VOD);
        MediaPlayer player = player(video);
        // Menu item 3 opens settings, and the Enter below picks its first entry, the picture size.
        menu(video, 3);
        key(video, KeyEvent.KEYCODE_ENTER);   // settings: resolution
        idle(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, video.findViewById(R.id.settings_size).getVisibility());
        int[] areas = {R.id.size_fill_area, R.id.size_best_fit_area, R.id.size_16_9_area, R.id.size_4_3_area};
        int[] icons = {R.id.size_fill, R.id.size_best_fit, R.id.size_16_9, R.id.size_4_3};

        // Until the engine reports the video's size, a mode reaches the player as an aspect ratio.
        touch(video.findViewById(areas[2]), 10, 10);
        assertEquals("16:9", player.getAspectRatio());
        for (int i = 0; i < 4; i++)
            assertEquals(i == 2, video.findViewById(icons[i]).isActivated());
        touch(video.findViewById(areas[3]), 10, 10);
        assertEquals("4:3", player.getAspectRatio());
        // A video track alone does not change the path: fill still reaches the player as an aspect
        // ratio, the window's width to height.
        player.setCurrentVideoTrack(new Media.VideoTrack(640, 480));
        touch(video.findViewById(areas[0]), 10, 10);
        View decor = video.getWindow().getDecorView();
        assertEquals(decor.getWidth() + ":" + decor.getHeight(), player.getAspectRatio());

        // Once it reports a 4:3 picture, the mode sizes the surface and its frame; keys step through the modes.
        ((MediaPlayer.VideoOutput) player.getVLCVout()).layoutListener.onNewVideoLayout(player.getVLCVout(), 640, 480, 640, 480, 1, 1);
        assertNull(player.getAspectRatio());
        // Sizes by mode on the 640 x 360 window: fill and 16:9 use it all, best fit 640x480 keeps
        // the full width at 4:3, and 4:3 480x360 keeps the full height.
        String[] sizes = {"640x360", "640x480", "640x360", "480x360"};
        assertEquals(sizes[0], size(video, R.id.video_surface_frame));
        // Right steps through modes 1, 2, 3 and wraps to 0; the surface and its frame get the same
        // size each time.
        for (int mode : new int[]{1, 2, 3, 0}) {
            key(video, KeyEvent.KEYCODE_DPAD_RIGHT);
            assertEquals(sizes[mode], size(video, R.id.video_surface_frame));
            assertEquals(sizes[mode], size(video, R.id.surface_View));
            assertTrue(video.findViewById(icons[mode]).isActivated());
        }
        // Left from mode 0 wraps to mode 3.
        key(video, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(sizes[3], size(video, R.id.video_surface_frame));
    }

    private ShadowActivity.IntentForResult startedForResult(VideoActivity video, Class<?> screen, int requestCode) {
        // Checks the screen, its request code (EPG 1, favourites 2, account 3) and that the player
        // passed on its own token.
        ShadowActivity.IntentForResult started = shadowOf(video).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        assertEquals(video.getIntent().getStringExtra("token"), started.intent.getStringExtra("token"));
        return started;
    }

    /**
     * As Android does while the player starts another screen: it stops (closing its stream), and comes back
     * to the front (onRestart, onStart, the screen's result, onResume).
     */
    private void comeBack(VideoActivity video, ShadowActivity.IntentForResult screen, Intent result) throws InterruptedException {
        // Only players built through start can come back this way, since the controller is looked
        // up in started.
        ActivityController<VideoActivity> controller = started.stream().filter(c -> c.get() == video).findFirst().get();
        int closed = count(CLOSE);
        // Stopping closes the stream on a background thread, so the CloseStream request is awaited
        // before the restart.
        controller.pause().stop();
        waitFor(() -> count(CLOSE) > closed);
        controller.restart();
        if (screen != null)
            shadowOf(video).receiveResult(screen.intent, Activity.RESULT_OK, result);
        // A result such as exit finishes the player, and then it is not resumed.
        if (!video.isFinishing())
            controller.resume();
        idle(Duration.ZERO);
    }

    private Intent nextStarted(VideoActivity video, Class<?> screen) {
        // For screens whose request code is not checked; it still confirms which screen opened.
        Intent intent = shadowOf(video).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void menuItemsOpenTheirScreensAndTheResultsApply() throws Exception {
        VideoActivity video = start(VOD);
        menu(video, 0);
        // The media list receives the player's VOD token.
        assertEquals(VOD, nextStarted(video, ActivityMediaList.class).getStringExtra("token"));
        comeBack(video, null, null);

        // EPG: the result plays the chosen channel at the chosen offset.
        menu(video, 1);
        ShadowActivity.IntentForResult epg = startedForResult(video, EpgActivity.class, 1);
        // Channel number 2 with offset 3 plays channel 102 shifted 10 minutes, and the offset is
        // also stored under the channel's id.
        comeBack(video, epg, new Intent().putExtra("channelNumber", 2).putExtra("offset", 3));
        assertEquals(stream(102, 10), playing(video));
        assertEquals("-10 мин.", text(video, R.id.timeShift_time));
        assertEquals(Integer.valueOf(3), ChannelManager.timeShiftOffsetsByChannelId.get(102));

        // Favourites: the result rebuilds the menu from the user list.
        menu(video, 2);
        ShadowActivity.IntentForResult favourites = startedForResult(video, UserListActivity.class, 2);
        // The new list is saved before the result arrives, so the rebuilt menu reads 103 then 101.
        userList(true, 103, 101);
        comeBack(video, favourites, new Intent().putExtra("recreateMenu", true));
        // The activity is read again from the first controller rather than the reference held from
        // before the result.
        video = started.get(0).get();
        assertEquals(2, ((RecyclerView) video.findViewById(R.id.channel_menu)).getAdapter().getItemCount());
        assertEquals(stream(103, 0), playing(video));

        // Settings: volume, brightness, deinterlace (the player rebuilt with its options).
        menu(video, 3);
        AudioManager audio = (AudioManager) video.getSystemService(Context.AUDIO_SERVICE);
        // Volume starts at 5 so one step right shows a rise of exactly one, to 6.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        key(video, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER);
        idle(Duration.ofMillis(600));
        key(video, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        key(video, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER);
        idle(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, video.findViewById(R.id.brightness_settings).getVisibility());
        int brightness = ((SeekBar) video.findViewById(R.id.brightness_sb)).getProgress();
        key(video, KeyEvent.KEYCODE_DPAD_RIGHT);
        // One step right adds 11 to the brightness bar, written to system settings on a 0 to 255
        // scale and to the window as a fraction: from 100, 111 becomes about 0.435.
        assertEquals(brightness + 11, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        assertEquals((brightness + 11) / 255f, video.getWindow().getAttributes().screenBrightness, 0.001);
        MediaPlayer oldPlayer = player(video);
        key(video, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER);
        idle(Duration.ofMillis(600));
        AlertDialog deinterlace = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Применение сглаживания", shadowOf(deinterlace).getTitle().toString());
        // Confirming deinterlacing releases the old player and builds a new LibVLC with the filter
        // option and without the stats option, then plays again.
        deinterlace.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        assertTrue(oldPlayer.isReleased());
        List<String> options = ((LibVLC) ReflectionHelpers.getField(video, "libVlc")).getOptions();
        assertTrue(options.contains("--video-filter=deinterlace"));
        assertFalse(options.contains("--stats"));
        assertTrue(player(video).isPlaying());

        // Account: its screen; "exit" closes the player.
        menu(video, 4);
        ShadowActivity.IntentForResult account = startedForResult(video, ActivityUserInfo.class, 3);
        // Exit true finishes the player, so comeBack skips resume.
        comeBack(video, account, new Intent().putExtra("exit", true).putExtra("recreateMenu", false));
        assertTrue(video.isFinishing());

        // Not a VOD account: the media portal offers the tariffs in the browser; an OTT account's cabinet is a web page.
        video = start(PARTNER);
        menu(video, 0);
        // The partner account's media-list item shows an access-error dialog, and its OK opens the
        // tariffs page in BrowserActivity.
        AlertDialog tariffs = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.access_error), shadowOf(tariffs).getTitle().toString());
        tariffs.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        assertEquals(app.getString(R.string.tarif_redirect), nextStarted(video, BrowserActivity.class).getStringExtra("site"));
        video = start(OTT);
        menu(video, 4);
        // For the OTT account the account item opens the portal cabinet with the token appended.
        assertEquals("https://portal.provider.example/index.php?do=cab&authtoken=" + OTT, nextStarted(video, BrowserActivity.class).getStringExtra("site"));
    }

    @Test
    public void streamKeptAliveTimeRefreshedHostChangeAndBack() throws Exception {
        VideoActivity video = start(VOD);
        // The timers' first runs: the server time at once, the keep-alive 50 ms after the stream opened.
        waitFor(() -> count(TIME) > 0 && count(UPDATE) > 0);

        // The keep-alive the timer sends every 60 s: after the streamer restarted, ReopenStream opens it again.
        server.dropStreams();
        int stream = VideoActivity.streamResponse.getStreamId(), opened = count(OPEN);
        // The tasks are run directly on the test thread; after dropStreams the first report
        // reopens the stream under a new id.
        new EpgViewHelper.StreamReportTask(VOD).run();
        assertEquals(opened + 1, count(OPEN));
        assertNotEquals(stream, VideoActivity.streamResponse.getStreamId());
        // A second report finds the new stream alive and opens nothing more.
        new EpgViewHelper.StreamReportTask(VOD).run();
        assertEquals(opened + 1, count(OPEN));

        // The time refresh the other timer runs every 60 s.
        VideoActivity.nowSeconds = 0;
        new EpgViewHelper.EpgRefreshTask(VOD, video).run();
        assertEquals(System.currentTimeMillis() / 1000.0, VideoActivity.nowSeconds, 5);

        // Back hides the controls first, then asks; yes closes the stream and leaves.
        key(video, KeyEvent.KEYCODE_BACK);
        // The first Back only hides the controls, reflected in the static menuVisible flag.
        assertFalse(VideoActivity.menuVisible);
        key(video, KeyEvent.KEYCODE_BACK);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Выйти из приложения?", shadowOf(exit).getMessage().toString());
        int closed = count(CLOSE);
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        // Closing happens in the background, so the CloseStream request is awaited.
        waitFor(() -> count(CLOSE) > closed);
        assertTrue(video.isFinishing());

        // The server's location has moved to another host: the player asks to restart the app.
        server.setLocation("http://tv-other.provider.example/");
        video = start(VOD);
        AlertDialog restart = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Смена интернет-соединения", shadowOf(restart).getTitle().toString());
        restart.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        nextStarted(video, MainActivity.class);
        assertTrue(video.isFinishing());
    }

    @Test
    public void unreachableServerShowsTheConnectionErrorDialog() throws Exception {
        VideoActivity video = start(VOD);
        // With the server down, switching to channel 3 fails to open its stream, and the error
        // dialog appears in the background's time, hence waitFor.
        server.stop();
        key(video, KeyEvent.KEYCODE_3);
        idle(Duration.ofMillis(2000));
        waitFor(() -> video.getFragmentManager().findFragmentByTag("dialog") != null);
        DialogFragment fragment = (DialogFragment) video.getFragmentManager().findFragmentByTag("dialog");
        assertEquals(app.getString(R.string.internet_connection_error_title), shadowOf((AlertDialog) fragment.getDialog()).getTitle().toString());

        // A time-shift channel whose programmes cannot be fetched lists none, not another channel's.
        key(video, KeyEvent.KEYCODE_2);
        idle(Duration.ofMillis(2000));
        // Channel 2 has time shift, and when its programmes cannot be fetched the list is empty
        // rather than still showing channel 3's.
        assertEquals(0, ((ListView) video.findViewById(R.id.epg_menu)).getCount());
    }
}
