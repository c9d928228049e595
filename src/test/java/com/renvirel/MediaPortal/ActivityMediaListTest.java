/*
 * Drives the movie list screen in Robolectric against a local provider server to check genre
 * loading, the sort orders and their reverses, favourites, watched marks and search, and to check
 * that failed fetches leave the shown rows usable. Each test calls start() first, or arms a server
 * failure and then calls start(). It then acts through pickGenre, click or open, and reads the
 * outcome through shown() and icon(). setUp makes AsyncTask background work run inline, so only
 * idling the main looper decides when results reach the screen. It also resets three static fields
 * of ActivityMediaList, so one test's sort or search state does not carry into the next.
 */
package com.renvirel.MediaPortal;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renvirel.MediaPortal.model.Category;
import com.renvirel.MediaPortal.model.Movie;
import com.renvirel.MediaPortal.task2.SetFavoriteMoviesTask;
import com.renvirel.MediaPortal.task2.UpdateWatchInfoTask;
import com.ua.obvalin.oldtvplayer.R;
import com.ua.obvalin.tv_server.ProviderServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 18: the media portal's genres, movie lists, sort orders, favourites, watched and search. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMediaListTest {

    /**
     * The account token sent as the "token" extra; ActivityMovieInfoTest reuses it so both screens
     * read the same catalogue.
     */
    static final String TOKEN = "tok-vod-100101";
    private ProviderServer server;
    private ActivityController<ActivityMediaList> controller;
    private ActivityMediaList activity;

    @Before
    public void setUp() throws Exception {
        // Started before every test and stopped in tearDown, so each test talks to a server
        // started for it alone.
        server = ProviderServer.start();
        // The tasks' background work runs where they are started; their results still go through the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The screen's static state as a new process has it.
        ReflectionHelpers.setStaticField(ActivityMediaList.class, "nameReversed", false);
        ReflectionHelpers.setStaticField(ActivityMediaList.class, "searchMode", 0);
        ReflectionHelpers.setStaticField(ActivityMediaList.class, "sortPanelState", 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Started as VideoActivity starts it: with the token. */
    private void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMediaList.class).putExtra("token", TOKEN);
        // setup() runs create, start, resume and visible, which starts the genre and movie
        // fetches; the idle that follows delivers their posted results, so the lists are filled
        // when start() returns.
        controller = Robolectric.buildActivity(ActivityMediaList.class, intent).setup();
        activity = controller.get();
        shadowOf(getMainLooper()).idle();
    }

    private void pickGenre(String label) {
        ListView genres = activity.genreList;
        for (int i = 0; i < genres.getCount(); i++)
            if (((Category) genres.getItemAtPosition(i)).getLabel().equals(label)) {
                // getView(i, null, genres) builds a row view just for the click, so the click
                // works even if the ListView never laid out its children; the position doubles as
                // the item id.
                genres.performItemClick(genres.getAdapter().getView(i, null, genres), i, i);
                // Drains the reload the click starts, so the caller's next shown() sees the picked
                // genre's movies.
                shadowOf(getMainLooper()).idle();
                return;
            }
        // A label that is not in the adapter fails the test at once, instead of leaving the
        // previous genre's rows on screen.
        throw new AssertionError("no genre " + label);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // performClick only fires the listener; the idle lets the re-sort or reload it posts reach
        // the adapter.
        shadowOf(getMainLooper()).idle();
    }

    /** The movie ids the film list shows, in order (the list keeps a movie's id in its year). */
    private List<Integer> shown() {
        // Reads the adapter rather than child views, so rows count even when they were never
        // drawn.
        ListAdapter adapter = activity.filmList.getAdapter();
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++)
            ids.add(((Movie) adapter.getItem(i)).getYear());
        return ids;
    }

    /** Taps a film row; returns the movie id the movie page is opened with. */
    private int open(int position) {
        activity.filmList.performItemClick(null, position, position);
        // getNextStartedActivity removes the intent from Robolectric's queue, so each open() reads
        // the activity started by its own tap; the default 0 is returned when MOVIE_ID is absent.
        return shadowOf(activity).getNextStartedActivity().getIntExtra("MOVIE_ID", 0);
    }

    private int icon(int id) {
        // Compares the resource id the drawable was created from, so the icon checks do not depend
        // on bitmap contents.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void genresLoadAndTheFirstGenresMoviesShow() {
        start();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < activity.genreList.getCount(); i++)
            labels.add(((Category) activity.genreList.getItemAtPosition(i)).getLabel());
        // The labels must match exactly and in this order; the first one is the genre shown at
        // start, as the header check below confirms.
        assertEquals(Arrays.asList("Комедия", "Драма", "Фантастика", "Добавленное", "Избранное", "Просмотренное"), labels);
        // Комедия, in the year order the screen picks at its start: newest first.
        assertEquals(Arrays.asList(203, 201, 202, 204), shown());
        assertEquals("Кинозал (\u0020Комедия\u0020)", ((TextView) activity.findViewById(R.id.header)).getText().toString());
        // 206 is announced and has no release yet
        pickGenre("Фантастика");
        assertEquals(Arrays.asList(206, 203), shown());
    }

    @Test
    public void aRowTappedWhileTheListReloadsOpensTheMovieItShows() {
        start();
        // Keeps the task that filled the current rows, so the loop below can stop as soon as the
        // az tap replaces it.
        ActivityMediaList.MovieInfoTask shownTask = activity.movieInfoTask;
        // Clicked without idling, so the re-sort is still pending.
        activity.findViewById(R.id.az).performClick();
        // the movies in the new order are fetched, their rows not yet shown
        while (activity.movieInfoTask == shownTask && !shadowOf(getMainLooper()).isIdle())
            shadowOf(getMainLooper()).runOneTask();
        // While the new task is pending, the rows still show the newest-first order.
        assertEquals(Arrays.asList(203, 201, 202, 204), shown());
        // A tap in this window opens the movie the row shows, 203, and not 204, which tops the
        // coming А..Я order.
        assertEquals(203, open(0));
        shadowOf(getMainLooper()).idle();
        // Once the task finishes, the А..Я order is in place, the same order
        // eachSortOrderAndItsReverse finds.
        assertEquals(Arrays.asList(204, 201, 202, 203), shown());
        assertEquals(204, open(0));
    }

    @Test
    public void aFailedRefreshOnReturnKeepsTheRowsOpenable() {
        start();
        // Only GetMovieInfo is armed to fail; the genres and the first list already loaded in
        // start().
        server.fail("GetMovieInfo", 500);
        // Pausing and resuming repeats the movie fetch, which now fails; the rows loaded earlier
        // must stay.
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(203, 201, 202, 204), shown());
        // Position 1 of the newest-first Комедия list is 201.
        assertEquals(201, open(1));
    }

    @Test
    public void aFailedFavouritesFetchKeepsTheShownListOnReturn() {
        start();
        // The favourites fetch fails, so picking Избранное must leave Комедия's rows in place.
        server.fail("GetFavoriteMovie", 500);
        pickGenre("Избранное");
        assertEquals(Arrays.asList(203, 201, 202, 204), shown());
        // The return repeats the failing fetch, and the rows must survive it too.
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(203, 201, 202, 204), shown());
    }

    @Test
    public void aFailedWatchedListLeavesTheMoviesUnmarked() {
        // Armed before start(), because the list must still load and leave 203 unmarked when the
        // screen opens.
        server.fail("GetLastWatchList", 500);
        start();
        assertEquals(Arrays.asList(203, 201, 202, 204), shown());
        activity.filmList.performItemClick(null, 0, 0);
        // The default is true, so the check passes only when the page is really given IsWatched
        // false.
        assertEquals(false, shadowOf(activity).getNextStartedActivity().getBooleanExtra("IsWatched", true));
    }

    @Test
    public void aSortTapWithoutGenresIsTaken() {
        // With GetGenres failing there is no list to re-sort, yet the az tap must still switch the
        // sort icon.
        server.fail("GetGenres", 500);
        start();
        click(R.id.az);
        assertEquals(R.drawable.ic_action_sort_2, icon(R.id.iv_sort));
    }

    @Test
    public void eachSortOrderAndItsReverse() {
        // Комедия: 201 Весёлый день (2020, rating 6.5, added 2 days ago), 202 Долгая дорога (2019, 8.1, 12),
        // 203 Звёздный путь домой (2021, 7.3, 5), 204 Анекдоты (2012, 7.0, 30)
        start();
        click(R.id.year);
        // Years 2012, 2019, 2020, 2021 give 204, 202, 201, 203.
        assertEquals(Arrays.asList(204, 202, 201, 203), shown()); // oldest first
        assertEquals(R.drawable.ic_action_sort_1_rev, icon(R.id.year_image));
        click(R.id.year);
        assertEquals(Arrays.asList(203, 201, 202, 204), shown()); // newest first
        assertEquals(R.drawable.ic_action_sort_1, icon(R.id.year_image));
        click(R.id.az);
        // Анекдоты, Весёлый день, Долгая дорога, Звёздный путь домой give 204, 201, 202, 203; a
        // second tap on az reverses it.
        assertEquals(Arrays.asList(204, 201, 202, 203), shown()); // А..Я
        assertEquals(R.drawable.ic_action_sort_2, icon(R.id.az_image));
        click(R.id.az);
        assertEquals(Arrays.asList(203, 202, 201, 204), shown()); // Я..А
        assertEquals(R.drawable.ic_action_sort_2_rev, icon(R.id.az_image));
        click(R.id.rating);
        // Ratings 8.1, 7.3, 7.0, 6.5 give 202, 203, 204, 201; rating and date share the iv_sort
        // image, while year and az each have their own.
        assertEquals(Arrays.asList(202, 203, 204, 201), shown()); // highest rating first
        assertEquals(R.drawable.ic_star_half, icon(R.id.iv_sort));
        click(R.id.date);
        // Added 2, 5, 12 and 30 days ago give 201, 203, 202, 204.
        assertEquals(Arrays.asList(201, 203, 202, 204), shown()); // newest added first
        assertEquals(R.drawable.ic_action_calendar_day, icon(R.id.iv_sort));
    }

    @Test
    public void favouritesAndWatched() throws Exception {
        // Written to the server before the screen opens; get() blocks, so the data exist when
        // start() fetches them.
        new SetFavoriteMoviesTask().execute(TOKEN, "202,201").get();
        // The arguments are token, movie, release, link, position and duration in seconds.
        new UpdateWatchInfoTask().execute(TOKEN, "203", "1", "1", "600", "7200").get();
        // 201 is saved after 203, which is what puts it first in the watched list below.
        new UpdateWatchInfoTask().execute(TOKEN, "201", "1", "1", "60", "5400").get();
        start();
        pickGenre("Избранное");
        // Favourites come back in the order they were stored, 202 then 201.
        assertEquals(Arrays.asList(202, 201), shown());
        // a watched movie gets the watched row
        assertEquals(Arrays.asList(0, 1), Arrays.asList(activity.movieAdapter.getItemViewType(0), activity.movieAdapter.getItemViewType(1)));
        pickGenre("Просмотренное");
        assertEquals(Arrays.asList(201, 203), shown()); // last watched first
    }

    @Test
    public void searchWithHitsAndWithNone() {
        start();
        // The search icon opens the search field, and each change to its text refilters the list.
        click(R.id.iv_search);
        TextView field = (TextView) activity.findViewById(R.id.et_search);
        View empty = activity.findViewById(R.id.empty_search);
        // Matches only Долгая дорога, 202.
        field.setText("дорог");
        // The filtered result is applied through the looper, so it shows only after idling.
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(202), shown());
        assertEquals(View.GONE, empty.getVisibility());
        field.setText("xyz");
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(), shown());
        // No hit leaves the list empty and shows the empty_search view instead.
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
