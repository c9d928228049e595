/*
 * Stand-in for LibVLC's MediaPlayer: it keeps the media, the play state, the aspect ratio and the video
 * output's layout listener, and decodes nothing; its playing time is the time on the clock.
 */
package org.videolan.libvlc;

import android.os.SystemClock;
import android.view.SurfaceView;

public class MediaPlayer {

    private final VideoOutput vout = new VideoOutput();
    private Media media;
    private Media.VideoTrack videoTrack;
    private boolean playing;
    private long playStartedAt;
    private boolean released;
    private String aspectRatio;

    public MediaPlayer(LibVLC libVLC) {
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
    }

    /** The track the engine would report once it decodes video; null until one is set. */
    public Media.VideoTrack getCurrentVideoTrack() {
        return videoTrack;
    }

    public void setCurrentVideoTrack(Media.VideoTrack videoTrack) {
        this.videoTrack = videoTrack;
    }

    public void setScale(float scale) {
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    /** The video output: it holds the layout listener that the engine tells the video's size. */
    public static class VideoOutput implements IVLCVout {

        public OnNewVideoLayoutListener layoutListener;

        @Override
        public void setVideoView(SurfaceView videoSurfaceView) {
        }

        @Override
        public void attachViews(OnNewVideoLayoutListener onNewVideoLayoutListener) {
            layoutListener = onNewVideoLayoutListener;
        }

        @Override
        public void addCallback(Callback callback) {
        }

        @Override
        public void removeCallback(Callback callback) {
        }

        @Override
        public void setWindowSize(int width, int height) {
        }
    }
}
