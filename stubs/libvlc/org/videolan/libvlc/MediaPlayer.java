/*
 * Stand-in for LibVLC's MediaPlayer: it keeps the media, the play state, the scale, the aspect ratio and
 * the video output's views and callbacks, and decodes nothing; its playing time is the time on the clock.
 */
package org.videolan.libvlc;

import android.os.SystemClock;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayer {

    private final LibVLC libVLC;
    private final VideoOutput vout = new VideoOutput();
    private Media media;
    private Media.VideoTrack videoTrack;
    private boolean playing;
    private long playStartedAt;
    private boolean released;
    private boolean videoTrackEnabled;
    private float scale;
    private String aspectRatio;

    public MediaPlayer(LibVLC libVLC) {
        this.libVLC = libVLC;
    }

    public LibVLC getLibVLC() {
        return libVLC;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public Media getMedia() {
        return media;
    }

    public void play() {
        if (media != null && !playing) {
            playing = true;
            playStartedAt = SystemClock.uptimeMillis();
        }
    }

    /** The playing time in ms: with nothing decoded, the time on the clock since play(); 0 when stopped. */
    public long getTime() {
        return playing ? SystemClock.uptimeMillis() - playStartedAt : 0;
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void release() {
        playing = false;
        released = true;
    }

    public boolean isReleased() {
        return released;
    }

    public void setVideoTrackEnabled(boolean enabled) {
        videoTrackEnabled = enabled;
    }

    public boolean isVideoTrackEnabled() {
        return videoTrackEnabled;
    }

    /** The track the engine would report once it decodes video; null until one is set. */
    public Media.VideoTrack getCurrentVideoTrack() {
        return videoTrack;
    }

    public void setCurrentVideoTrack(Media.VideoTrack videoTrack) {
        this.videoTrack = videoTrack;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    /** The video output: it holds the surface view, the layout listener, the callbacks and the window size. */
    public static class VideoOutput implements IVLCVout {

        public SurfaceView videoView;
        public OnNewVideoLayoutListener layoutListener;
        public final List<Callback> callbacks = new ArrayList<>();
        public int windowWidth;
        public int windowHeight;

        @Override
        public void setVideoView(SurfaceView videoSurfaceView) {
            videoView = videoSurfaceView;
        }

        @Override
        public void attachViews(OnNewVideoLayoutListener onNewVideoLayoutListener) {
            layoutListener = onNewVideoLayoutListener;
        }

        @Override
        public void addCallback(Callback callback) {
            callbacks.add(callback);
        }

        @Override
        public void removeCallback(Callback callback) {
            callbacks.remove(callback);
        }

        @Override
        public void setWindowSize(int width, int height) {
            windowWidth = width;
            windowHeight = height;
        }
    }
}
