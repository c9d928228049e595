/*
 * Runs the media tasks against the local server for one account and reads back what they write. It
 * covers user info, favourites, watch positions and the last-watched order, the movie link and its
 * redirect, and posters. Each task is awaited with get(), and every write here returns 0.
 */
package com.renvirel.MediaPortal.task2;

import android.graphics.Bitmap;

import com.renvirel.MediaPortal.ErrorAnswerProxy;
import com.ua.obvalin.tv_client.proto.MediaServerProto;
import com.ua.obvalin.tv_client.proto.UserInfoProto;
import com.ua.obvalin.tv_server.ProviderServer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MediaTasksTest {

    private static final String TOKEN = "tok-vod-100101";

    private ProviderServer server;

    @Before
    public void startServer() throws Exception {
        server = ProviderServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void userInfoCarriesTheAccountFlags() throws Exception {
        UserInfoProto.UserInfo info = new UserInfoTask().execute(TOKEN).get();
        assertTrue(info.getIsVod());
        assertFalse(info.getIsBlocked());
        assertEquals(100101, info.getAccountId());

        // An unknown token still yields a UserInfo, only one without an account id.
        assertFalse(new UserInfoTask().execute("no-such-token").get().hasAccountId());

        try (ErrorAnswerProxy proxy = new ErrorAnswerProxy(500)) {
            // The 500 answer makes the task return null, and the proxy checks that the connection
            // was closed.
            assertNull(new UserInfoTask().execute(TOKEN).get());
            assertTrue(proxy.clientClosedItsConnection());
        }
    }

    @Test
    public void favouritesAreReplacedAndReadBack() throws Exception {
        // A comma-separated id list replaces the stored favourites, and its order is kept.
        assertEquals(Integer.valueOf(0), new SetFavoriteMoviesTask().execute(TOKEN, "202,201").get());
        assertEquals(Arrays.asList(202, 201), new FavoriteMoviesTask().execute(TOKEN).get());

        // An empty list clears them.
        assertEquals(Integer.valueOf(0), new SetFavoriteMoviesTask().execute(TOKEN, "").get());
        assertEquals(Collections.emptyList(), new FavoriteMoviesTask().execute(TOKEN).get());
    }

    @Test
    public void savedWatchPositionIsReadBackAndLeadsTheLastWatched() throws Exception {
        // The arguments are token, movie, release, link, position and duration in seconds.
        assertEquals(Integer.valueOf(0), new UpdateWatchInfoTask().execute(TOKEN, "204", "1", "2", "600", "1500").get());
        assertEquals(Integer.valueOf(0), new UpdateWatchInfoTask().execute(TOKEN, "201", "1", "1", "300", "5700").get());

        // The serial query names movie, release and link, and finds the one record for 204,
        // release 1, link 2.
        List<MediaServerProto.MovieWatchInfo> serial = new WatchInfoTask().execute(TOKEN, "serial", "204", "1", "2").get();
        assertEquals(1, serial.size());
        assertEquals(600, serial.get(0).getPosition());
        assertEquals(1500, serial.get(0).getDuration());
        // The movie query returns both saved records.
        assertEquals(2, new WatchInfoTask().execute(TOKEN, "movie").get().size());

        // 201 was saved last, so it leads.
        assertEquals(Arrays.asList(201, 204), new LastWatchedMoviesTask().execute(TOKEN).get());
    }

    @Test
    public void movieLinkRedirectsToTheStream() throws Exception {
        String link = new MovieLinkTask().execute(TOKEN, "202", "1", "2").get();
        // RedirectTask follows the provider link to the final CDN address.
        assertEquals("http://cdn.provider.example/vod/202/1/2.mp4", new RedirectTask().execute(link).get());
    }

    @Test
    public void posterIsAnImageOrNothing() throws Exception {
        Bitmap poster = new PosterTask().execute(TOKEN, "201").get();
        assertNotNull(poster);
        // 201's poster decodes to a 60 by 90 bitmap.
        assertEquals(60, poster.getWidth());
        assertEquals(90, poster.getHeight());

        // 204 has no poster, and the task returns null rather than a placeholder.
        assertNull(new PosterTask().execute(TOKEN, "204").get());
    }
}
