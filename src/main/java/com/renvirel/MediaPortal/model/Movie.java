/*
 * Mutable record of one title's catalogue data: year, titles, running time, genre, actors,
 * directors, countries, poster reference, description, rating, numeric id and its releases. Fields
 * are package-private and are reached through getters and setters that store and return the given
 * objects and lists as they are. Identity rests on the id alone, so two Movie objects with
 * different titles but the same id are equal and hash alike, and hash-based collections treat them
 * as one entry.
 */
package com.renvirel.MediaPortal.model;

import java.util.List;

public class Movie {

    int year;
    String title;
    String originalTitle;
    int duration;
    String genre;
    List<String> actors;
    List<String> directors;
    List<String> countries;
    String poster;
    String description;
    float rating;
    int id;
    List<Release> releases;

    /**
     * Compares ids only. A null or non-Movie argument gives false, because instanceof fails on
     * null. For example, ids 42 and 42 give true whatever the other fields hold.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o instanceof Movie) {
            Movie other = (Movie) o;
            if (this.getId() == other.getId()) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, which keeps it consistent with equals. The id must not change
        // while the object is held in a HashSet or used as a HashMap key, or later lookups will
        // miss it.
        return getId();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<Release> getReleases() {
        return releases;
    }

    public void setReleases(List<Release> releases) {
        this.releases = releases;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getCountries() {
        return countries;
    }

    public void setCountries(List<String> countries) {
        this.countries = countries;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public List<String> getDirectors() {
        return directors;
    }

    public void setDirectors(List<String> directors) {
        this.directors = directors;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public List<String> getActors() {
        return actors;
    }

    public void setActors(List<String> actors) {
        this.actors = actors;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public void setOriginalTitle(String originalTitle) {
        this.originalTitle = originalTitle;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
