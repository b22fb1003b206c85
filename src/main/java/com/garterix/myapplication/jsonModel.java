package com.garterix.myapplication;

/**
 * One channel of the downloaded list: name (c), frequency as grade (f), section (s), payer (v)
 * and category (w).
 */
public class jsonModel {
    private String name;
    private String grade;
    private String section;
    private String payer;
    private String category;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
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
