/*
 * Plain mutable holder for one episode's season, number, title and description, all set through
 * setters, with getters for title and number.
 */
package com.renvirel.MediaPortal.model;

public class Episode {
    private int season;
    private String title;
    private String description;
    private int number;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSeason(int season) {
        this.season = season;
    }
}
