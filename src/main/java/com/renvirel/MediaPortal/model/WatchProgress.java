/*
 * Holds a position and a duration for one movie. The movie is identified by a string id rather
 * than the integer id that Movie uses, and all values are stored unchecked.
 */
package com.renvirel.MediaPortal.model;

public class WatchProgress {
    private int duration;
    private int position;
    private String movieId;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getMovieId() {
        return movieId;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
