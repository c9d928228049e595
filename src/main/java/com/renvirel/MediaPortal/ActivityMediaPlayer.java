package com.renvirel.MediaPortal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceView;
import android.widget.TextView;

import com.renvirel.MediaPortal.task2.RedirectTask;
import com.renvirel.MediaPortal.task2.UpdateWatchInfoTask;
import com.ua.obvalin.oldtvplayer.R;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the link of Link_List chosen in ActivityMovieInfo: RedirectTask resolves it and LibVLC plays
 * the address it leads to. When playback stops, the position is saved with UpdateWatchInfoTask and
 * the screen closes.
 */
public class ActivityMediaPlayer extends AppCompatActivity {

    public LibVLC libVlc;
    public MediaPlayer mediaPlayer;
    private String token;
    private int movieId, releaseId, linkId, durationSeconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_player);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        Intent intent = getIntent();
        durationSeconds = intent.getIntExtra("Duration", 0);
        movieId = intent.getIntExtra("MovieId", 0);
        releaseId = intent.getIntExtra("ReleaseID", 0);
        linkId = intent.getIntExtra("LinkID", 0);
        token = intent.getStringExtra("Token");
        int selectedLink = intent.getIntExtra("Selected_Link", 0);
        final String link = intent.getStringArrayListExtra("Link_List").get(selectedLink);
        List<String> labels = intent.getStringArrayListExtra("Label_List");

        // A serial's label is the title followed by the chosen link's text.
        String label = intent.getStringExtra("Label");
        if (labels != null && labels.size() > 1)
            label += " / " + labels.get(selectedLink);
        ((TextView) findViewById(R.id.player_label)).setText(label);

        libVlc = new LibVLC(this, new ArrayList<String>());
        mediaPlayer = new MediaPlayer(libVlc);
        mediaPlayer.getVLCVout().setVideoView((SurfaceView) findViewById(R.id.player_surface));
        mediaPlayer.getVLCVout().attachViews(null);

        new RedirectTask() {
            @Override
            protected void onPostExecute(String url) {
                // A link that answers without a redirect is the media's own address; a link the movie
                // page could not fetch leaves nothing to play.
                if (url == null && link == null) {
                    finish();
                    return;
                }
                Media media = new Media(libVlc, Uri.parse(url != null ? url : link));
                mediaPlayer.setMedia(media);
                media.release();
                mediaPlayer.play();
            }
        }.execute(link);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer.isPlaying()) {
            // LibVLC counts milliseconds; the position is saved in seconds, as the duration is.
            long position = mediaPlayer.getTime() / 1000;
            mediaPlayer.stop();
            new UpdateWatchInfoTask().execute(token, String.valueOf(movieId), String.valueOf(releaseId),
                    String.valueOf(linkId), String.valueOf(position), String.valueOf(durationSeconds));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
        libVlc.release();
    }
}
