/*
 * Opens the movie page in Robolectric for movies from the local server's catalogue and checks the
 * shown details, the poster or its placeholder, the hidden page for an unknown id, the favourite
 * toggle, and the path from the watch button into ActivityMediaPlayer. open() builds the intent
 * the list screen would send and idles, so the page's fetches have landed before the checks.
 * play() takes the intent the page started, runs the player for some simulated seconds and then
 * pauses and stops it, after which the tests read the saved watch position. Server state is read
 * back through the app's own tasks.
 */
package com.renvirel.MediaPortal;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renvirel.MediaPortal.model.Episode;
import com.renvirel.MediaPortal.task2.FavoriteMoviesTask;
import com.renvirel.MediaPortal.task2.WatchInfoTask;
import com.ua.obvalin.oldtvplayer.R;
import com.ua.obvalin.tv_client.proto.MediaServerProto;
import com.ua.obvalin.tv_server.ProviderServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Jobs 19 and 20: the movie page, and watching a movie in ActivityMediaPlayer. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMovieInfoTest {

    /**
     * Same account as the list tests; the movie ids used here, 201 to 204 and 206, come from its
     * catalogue.
     */
    private static final String TOKEN = ActivityMediaListTest.TOKEN;
    private ProviderServer server;

    @Before
    public void setUp() throws Exception {
        server = ProviderServer.start();
        // Background work runs inline, so only idling the main looper decides when results reach
        // the page.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Started as ActivityMediaList starts it for a movie of the list. */
    private ActivityMovieInfo open(int movieId, boolean isSerial) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMovieInfo.class)
                .putExtra("MOVIE_ID", movieId).putExtra("token", TOKEN)
                .putExtra("IsWatched", false).putExtra("isSerial", isSerial);
        ActivityMovieInfo activity = Robolectric.buildActivity(ActivityMovieInfo.class, intent).setup().get();
        // Delivers the detail, poster and favourite results posted during setup.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Bitmap poster(ActivityMovieInfo activity) {
        // Assumes the poster view holds a BitmapDrawable, both for a fetched poster and for the
        // placeholder.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.movie_poster)).getDrawable()).getBitmap();
    }

    private List<Integer> favourites() throws Exception {
        // Reads the account's favourites straight from the server, independent of what the page
        // shows.
        return new FavoriteMoviesTask().execute(TOKEN).get();
    }

    @Test
    public void detailsAndPosterOrThePlaceholder() {
        ActivityMovieInfo activity = open(203, false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.parent_layout_movieinfo).getVisibility());
        assertEquals("Звёздный путь домой / Star Way Home", text(activity, R.id.movie_title));
        assertEquals("2021", text(activity, R.id.movie_year));
        // A runtime in hours and minutes is shown as h:mm; 206's test shows the form used
        // otherwise.
        assertEquals("1:50", text(activity, R.id.movie_runtime));
        assertEquals("Комедия, Фантастика", text(activity, R.id.movie_genre));
        assertEquals("Г. Волков\nД. Соколова", text(activity, R.id.movie_actors));
        assertEquals(3.65f, ((RatingBar) activity.findViewById(R.id.ratingBar)).getRating(), 0.05f); // 7.3 halved
        // The placeholder is decoded from the same resource, so sameAs compares pixels, not
        // instances.
        Bitmap placeholder = ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.no_poster)).getBitmap();
        // 203 has a poster on the server, so its bitmap differs from the placeholder.
        assertFalse(placeholder.sameAs(poster(activity)));

        // 204 has no poster (PosterTask returns null for it in MediaTasksTest), so its page shows
        // the placeholder.
        assertTrue(placeholder.sameAs(poster(open(204, true))));
    }

    @Test
    public void noReleasesAndARuntimeNotInHoursAndMinutesStillShowThePage() {
        ActivityMovieInfo activity = open(206, false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.parent_layout_movieinfo).getVisibility());
        assertEquals("Холодная орбита / Cold Orbit", text(activity, R.id.movie_title));
        // This runtime is not in hours-and-minutes form and is shown in minutes.
        assertEquals("95 мин", text(activity, R.id.movie_runtime));
        activity.findViewById(R.id.watch).performClick();
        // With no releases there is nothing to play, so the watch tap starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aMovieTheServerNoLongerHasLeavesThePageHidden() {
        ActivityMovieInfo activity = open(299, false);
        // An id the server lacks keeps the content invisible, and the pbmi progress bar is hidden
        // rather than left spinning.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.parent_layout_movieinfo).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pbmi).getVisibility());
    }

    @Test
    public void favouriteOnThenOffReachesTheServer() throws Exception {
        ActivityMovieInfo activity = open(202, true);
        TextView favourite = (TextView) activity.findViewById(R.id.favoriteTxt);
        assertEquals("Добавить в избранное", favourite.getText().toString());
        // With the inline executor the change has reached the server before favourites() reads it
        // back.
        favourite.performClick();
        assertEquals("Удалить из избранного", favourite.getText().toString());
        assertEquals(Collections.singletonList(202), favourites());
        favourite.performClick();
        assertEquals("Добавить в избранное", favourite.getText().toString());
        // Turning it off empties the list, so 202 was the only favourite.
        assertEquals(Collections.emptyList(), favourites());
    }

    /** Plays the player's intent as the movie page started it, for the given time, then leaves. */
    private ActivityMediaPlayer play(Intent intent, int seconds) {
        ActivityController<ActivityMediaPlayer> controller = Robolectric.buildActivity(ActivityMediaPlayer.class, intent).setup();
        shadowOf(getMainLooper()).idle();
        ActivityMediaPlayer player = controller.get();
        // Playback must have started once setup and the idle have resolved the link.
        assertTrue(player.mediaPlayer.isPlaying());
        // Advances the looper clock by the given span; the 90-second test finds exactly this many
        // seconds saved as the position.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        // Pausing and stopping ends the session; the tests read the saved position only after
        // this.
        controller.pause().stop();
        return player;
    }

    @Test
    public void oneLinkStartsThePlayerAtOnceWhichSavesThePosition() throws Exception {
        ActivityMovieInfo activity = open(201, false);
        // 201 has one link, so the tap starts the player at once without a dialog.
        activity.findViewById(R.id.watch).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityMediaPlayer.class.getName(), intent.getComponent().getClassName());
        // The list holds the provider's link with the token appended; the player resolves it to
        // the CDN file checked below.
        assertEquals(Collections.singletonList("http://vod.provider.example/link/201/1/1?auth=" + TOKEN),
                intent.getStringArrayListExtra("Link_List"));

        ActivityMediaPlayer player = play(intent, 90);
        assertEquals("http://cdn.provider.example/vod/201/1/1.mp4", player.mediaPlayer.getMedia().getUri().toString());
        assertEquals("Весёлый день", text(player, R.id.player_label));
        // The "movie" query returns the account's saved movie positions.
        List<MediaServerProto.MovieWatchInfo> saved = new WatchInfoTask().execute(TOKEN, "movie").get();
        assertEquals(1, saved.size());
        // Movie, release, link and position: release 1, link 1, and the 90 seconds play() ran.
        assertEquals(Arrays.asList(201, 1, 1, 90), Arrays.asList(saved.get(0).getMovieId(), saved.get(0).getReleaseId(),
                saved.get(0).getLinkId(), saved.get(0).getPosition()));
        assertEquals(95 * 60, saved.get(0).getDuration()); // the runtime, 1:35
    }

    @Test
    public void aLinkThatCouldNotBeFetchedClosesThePlayer() {
        // The link fetch fails, so the player has no stream to resolve.
        server.fail("GetMovieLink", 500);
        ActivityMovieInfo activity = open(201, false);
        activity.findViewById(R.id.watch).performClick();
        // The page still starts the player, so it is built from that intent.
        ActivityMediaPlayer player = Robolectric.buildActivity(ActivityMediaPlayer.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        // The player finishes itself and never starts playing.
        assertTrue(player.isFinishing());
        assertFalse(player.mediaPlayer.isPlaying());
    }

    @Test
    public void severalLinksShowTheListFirst() {
        // 202 has two links, 720p and 1080p.
        ActivityMovieInfo activity = open(202, true);
        activity.findViewById(R.id.watch).performClick();
        // No activity yet: the dialog listing the links comes first.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView links = (ListView) dialog.findViewById(R.id.listView1);
        assertEquals(Arrays.asList("720p", "1080p"), Arrays.asList(((Episode) links.getItemAtPosition(0)).getTitle(),
                ((Episode) links.getItemAtPosition(1)).getTitle()));
        links.performItemClick(links.getAdapter().getView(1, null, links), 1, 1);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Selected_Link is the row position, 1; LinkID is the server's link id, 2. Because they
        // differ, mixing them up would fail here.
        assertEquals(1, intent.getIntExtra("Selected_Link", -1));
        assertEquals(2, intent.getIntExtra("LinkID", -1));
        ActivityMediaPlayer player = play(intent, 30);
        assertEquals("http://cdn.provider.example/vod/202/1/2.mp4", player.mediaPlayer.getMedia().getUri().toString());
        // The label joins the movie title and the chosen link's title with " / ", while the
        // one-link case shows the title alone.
        assertEquals("Долгая дорога / 1080p", text(player, R.id.player_label));
    }
}
