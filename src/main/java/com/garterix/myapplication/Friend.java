package com.garterix.myapplication;

/**
 * A saved favorite: the channel's name and its frequency. id is the row it was read from, so a
 * delete removes exactly that row.
 */
public class Friend {
    long id;
    private String name;
    private String frequency;

    public Friend(String name, String frequency) {
        this.name = name;
        this.frequency = frequency;
    }

    public String getName() {
        return name;
    }

    public String getFrequency() {
        return frequency;
    }
}
