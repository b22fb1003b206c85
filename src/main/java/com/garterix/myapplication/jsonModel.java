/*
 * Holds one channel as plain fields, each with a getter and a setter; a field stays null until its
 * setter runs.
 */
package com.garterix.myapplication;

/**
 * One channel of the downloaded list: name (c), frequency (f), section (s), payer (v)
 * and category (w).
 */
public class jsonModel {
    /**
     * The tests read getName() from each list row and compare it with the document's c values.
     */
    private String name;
    private String frequency;
    private String section;
    private String payer;
    private String category;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getPayer() {
        return payer;
    }

    public void setPayer(String payer) {
        this.payer = payer;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
