package com.garterix.myapplication;

/**
 * A saved favorite: the channel's name and, as job, its frequency. id is the row it was read
 * from, so a delete removes exactly that row.
 */
public class Friend {
    long id;
    private String name;
    private String job;

    public Friend(String name, String job) {
        this.name = name;
        this.job = job;
    }

    public String getName() {
        return name;
    }

    public String getJob() {
        return job;
    }
}
