/*
 * Exercises UserListActivity, where channels move between a source list and a user list through
 * checked rows and buttons, drag and drop, and the menu key, and the result is saved only on
 * confirmation. setUp starts a ProviderServer and builds the channel menu from its channels. open
 * starts the activity with the token and lets the main looper run for 300 ms; every helper idles
 * the same way after acting. Saved state is read back from the "userListSettigns" preferences and
 * from the server. A VideoActivity built at the end checks that the player's menu follows the
 * saved order.
 */
package com.renvirel.MediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ua.obvalin.oldtvplayer.R;
import com.ua.obvalin.tv_server.ProviderServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowToast;

/** Job 16: the user channel list as VideoActivity opens it (extra "token", for result 2). */
@RunWith(RobolectricTestRunner.class)
public class UserListActivityTest {
    /**
     * The token used by every call and intent; for it, the server lists the five channels the
     * tests expect.
     */
    private static final String VOD = "tok-vod-100101";
    private ProviderServer server;
    /**
     * Built only by the first test; tearDown destroys it, when set, before stopping the server.
     */
    private ActivityController<VideoActivity> player;

    @Before
    public void setUp() throws Exception {
        // Started before the channel menu is built, because fetchChannels asks this server.
        server = ProviderServer.start();
        // The channel menu as VideoActivity builds it before it offers the list.
        ChannelManager.buildChannelMenu(ChannelManager.fetchChannels(VOD), false, null, VOD);
    }

    @After
    public void tearDown() {
        if (player != null)
            player.destroy();
        server.stop();
    }

    private UserListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserListActivity.class).putExtra("token", VOD);
        UserListActivity list = Robolectric.buildActivity(UserListActivity.class, intent).setup().get();
        idle();
        return list;
    }

    private void idle() {
        // 300 ms of looper time is the settle period after every open, press, answer and drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private ListView userList(UserListActivity list) {
        return (ListView) list.findViewById(R.id.user_list);
    }

    private ListView sourceList(UserListActivity list) {
        return (ListView) list.findViewById(R.id.source_list);
    }

    /**
     * Reads names through the adapter rather than the child views, so rows outside the visible
     * area are included.
     */
    private List<String> names(ListView view) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < view.getCount(); i++)
            names.add(((UserListActivity.Channel) view.getItemAtPosition(i)).name);
        return names;
    }

    /**
     * The move buttons act on whatever is checked. Checks set here are not cleared, so a later
     * press with no rows given still acts on the channel checked before, as the up and down steps
     * rely on.
     */
    private void press(UserListActivity list, int key, int... checkedUserRows) {
        for (int row : checkedUserRows)
            userList(list).setItemChecked(row, true);
        list.findViewById(key).performClick();
        idle();
    }

    private void answer(UserListActivity list, int button) {
        // The confirmation is a DialogFragment found by tag; its button is clicked on the
        // framework AlertDialog it holds.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) list.getFragmentManager().findFragmentByTag("dialog")).getDialog();
        dialog.getButton(button).performClick();
        idle();
    }

    /** A long press on the row, then the drop where the finger lifts: on a row, or on a pane below the rows. */
    private void drag(UserListActivity list, ListView from, int row, View target, float x, float y) {
        // The child index is the adapter position minus the first visible position, since a
        // ListView holds views only for visible rows.
        View dragged = from.getChildAt(row - from.getFirstVisiblePosition());
        // The long-click listener must report that it handled the press.
        assertTrue(from.getOnItemLongClickListener().onItemLongClick(from, dragged, row, row));
        // Builds the same local state the activity attaches to a drag, because the events are
        // dispatched by hand; the inner class needs the activity instance, hence list.new.
        Object state = list.new DragState(dragged, (UserListActivity.Channel) from.getItemAtPosition(row),
                ((UserListActivity.ChannelAdapter) from.getAdapter()).getChannels());
        // Events go to the window's root view so the activity routes the drop to the view under
        // the point. x and y are offsets inside target, turned into window coordinates.
        View root = list.getWindow().getDecorView();
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // Started, drop and ended, in the order Android delivers them.
        root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).setLocalState(state).build());
        root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(state)
                .setX(at[0] + x).setY(at[1] + y).build());
        root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED).setLocalState(state).build());
        idle();
    }

    private void dropOnRow(UserListActivity list, ListView from, int row, ListView to, int onRow) {
        // Drops 5 px inside the target row's top-left corner.
        drag(list, from, row, to.getChildAt(onRow - to.getFirstVisiblePosition()), 5, 5);
    }

    private void dropOnPane(UserListActivity list, ListView from, int row, ListView to) {
        // With rows showing, the drop lands 5 px below the last row; with none, it lands 5 px into
        // the empty pane. For example, a last row ending at y=120 puts the drop at 125 inside the
        // list.
        View last = to.getChildAt(to.getChildCount() - 1);
        drag(list, from, row, to, 5, last == null ? 5 : last.getBottom() + 5);
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("userListSettigns", Context.MODE_PRIVATE);
    }

    /**
     * Decodes the saved id list, defaulting to an encoded empty list when nothing has been saved.
     */
    private List<Integer> saved() throws Exception {
        return (List<Integer>) ObjectCodec.deserialize(prefs().getString("userList", ObjectCodec.serialize(new ArrayList<Integer>())));
    }

    @Test
    public void movesReordersAndDragsThenSavesOnlyWhenConfirmed() throws Exception {
        UserListActivity list = open();
        // A fresh start: the user list is empty and all five channels are in the source list.
        assertEquals(Arrays.asList(), names(userList(list)));
        assertEquals(5, sourceList(list).getCount());

        // Nothing checked: nothing moves and a toast says so.
        press(list, R.id.key_left);
        // key_left with nothing checked only shows the transfer_error toast.
        assertEquals(list.getString(R.string.transfer_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, userList(list).getCount());

        // Checked channels go to the user list and back; move all asks first.
        sourceList(list).setItemChecked(0, true);
        sourceList(list).setItemChecked(2, true);
        sourceList(list).setItemChecked(4, true);
        // Checked source rows 0, 2 and 4 move to the user list in their order. key_right with user
        // row 1 then sends Кино back to the end of the source list.
        press(list, R.id.key_left);
        assertEquals(Arrays.asList("Первый тестовый", "Кино", "Музыка"), names(userList(list)));
        assertEquals(Arrays.asList("Новости 24", "Спорт"), names(sourceList(list)));
        press(list, R.id.key_right, 1);
        assertEquals(Arrays.asList("Первый тестовый", "Музыка"), names(userList(list)));
        assertEquals(Arrays.asList("Новости 24", "Спорт", "Кино"), names(sourceList(list)));
        // Move all opens the dialog and changes nothing until the positive answer, which appends
        // the remaining source channels in their order.
        press(list, R.id.key_double_left);
        assertEquals(2, userList(list).getCount());
        answer(list, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("Первый тестовый", "Музыка", "Новости 24", "Спорт", "Кино"), names(userList(list)));
        assertEquals(0, sourceList(list).getCount());

        // The checked channel goes to the top, one down, to the bottom, one up.
        press(list, R.id.key_double_up, 4);
        assertEquals(Arrays.asList("Кино", "Первый тестовый", "Музыка", "Новости 24", "Спорт"), names(userList(list)));
        press(list, R.id.key_down);
        assertEquals(Arrays.asList("Первый тестовый", "Кино", "Музыка", "Новости 24", "Спорт"), names(userList(list)));
        press(list, R.id.key_double_down);
        assertEquals(Arrays.asList("Первый тестовый", "Музыка", "Новости 24", "Спорт", "Кино"), names(userList(list)));
        press(list, R.id.key_up);
        assertEquals(Arrays.asList("Первый тестовый", "Музыка", "Новости 24", "Кино", "Спорт"), names(userList(list)));
        // Cleared so the drag steps start with nothing checked.
        userList(list).clearChoices();

        // Drag and drop: onto a row of the other list, onto the other pane, within a list.
        dropOnPane(list, userList(list), 4, sourceList(list));
        // Each pane drop appends: Спорт from user row 4 first, then Новости 24 from row 2 of the
        // shortened list.
        dropOnPane(list, userList(list), 2, sourceList(list));
        assertEquals(Arrays.asList("Спорт", "Новости 24"), names(sourceList(list)));
        // A drop on a row inserts the channel before that row: Новости 24 from source row 1 lands
        // at user position 0, and then Кино from row 3 moves to position 1.
        dropOnRow(list, sourceList(list), 1, userList(list), 0);
        assertEquals(Arrays.asList("Новости 24", "Первый тестовый", "Музыка", "Кино"), names(userList(list)));
        dropOnRow(list, userList(list), 3, userList(list), 1);
        assertEquals(Arrays.asList("Новости 24", "Кино", "Первый тестовый", "Музыка"), names(userList(list)));
        assertEquals(Arrays.asList("Спорт"), names(sourceList(list)));

        // The menu key turns the list on and off.
        TextView state = (TextView) list.findViewById(R.id.checker_text);
        // A full press turns the list on and writes the flag at once. The next key-down alone
        // toggles it back, so the toggle acts on key-down.
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        assertEquals(list.getString(R.string.yes), state.getText().toString());
        assertTrue(prefs().getBoolean("isUserListApllied", false));
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertEquals(list.getString(R.string.no), state.getText().toString());
        assertFalse(prefs().getBoolean("isUserListApllied", true));
        // A third key-down leaves the list on, as the flag read after Back confirms.
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));

        // Back asks; yes saves to preferences and the server, and tells the player to rebuild its menu.
        list.onBackPressed();
        idle();
        assertFalse(list.isFinishing());
        answer(list, DialogInterface.BUTTON_POSITIVE);
        assertTrue(list.isFinishing());
        // Yes sets a result with recreateMenu and saves the ids in the displayed order, both in
        // preferences and on the server.
        assertTrue(shadowOf(list).getResultIntent().getBooleanExtra("recreateMenu", false));
        assertEquals(Arrays.asList(102, 103, 101, 105), saved());
        assertTrue(prefs().getBoolean("isUserListApllied", false));
        assertEquals(Arrays.asList(102, 103, 101, 105),
                TvServerApi.fetchUserChannels(VOD, false).getData().getChannelIdList());

        // Opened again it shows the saved list; a change and Back, then no, leaves it unsaved.
        list = open();
        assertEquals(Arrays.asList("Новости 24", "Кино", "Первый тестовый", "Музыка"), names(userList(list)));
        // Moving row 0 out and then answering no finishes the screen without changing the saved
        // ids.
        press(list, R.id.key_right, 0);
        list.onBackPressed();
        idle();
        answer(list, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(list.isFinishing());
        assertEquals(Arrays.asList(102, 103, 101, 105), saved());

        // The player shows only the chosen channels, in their order.
        player = Robolectric.buildActivity(VideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("token", VOD)).setup();
        idle();
        // Rows are bound by hand through the adapter, since a RecyclerView lays out only visible
        // rows; each row's name view gives the shown order.
        RecyclerView menu = (RecyclerView) player.get().findViewById(R.id.channel_menu);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = menu.getAdapter().createViewHolder(menu, 0);
            menu.getAdapter().bindViewHolder(row, i);
            shown.add(((TextView) row.itemView.findViewById(R.id.channel_row_name)).getText().toString());
        }
        assertEquals(Arrays.asList("Новости 24", "Кино", "Первый тестовый", "Музыка"), shown);
    }

    @Test
    public void anUnreadableSavedListOpensWithAllChannelsToChooseFrom() {
        // A saved list that cannot be decoded, with the list switched on. The screen falls back to
        // an empty user list and all five source channels instead of failing.
        prefs().edit().putBoolean("isUserListApllied", true).putString("userList", "zz").commit();
        UserListActivity list = open();
        assertEquals(Arrays.asList(), names(userList(list)));
        assertEquals(5, sourceList(list).getCount());
    }
}
