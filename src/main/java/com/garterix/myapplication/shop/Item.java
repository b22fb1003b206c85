package com.garterix.myapplication.shop;

/**
 * One card of the category picker. Its id is Shop's numbering; nothing reads it.
 */
public class Item {
    private final String name;
    private final String category;
    private final int image;

    public Item(int id, String name, String category, int image) {
        this.name = name;
        this.category = category;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public int getImage() {
        return image;
    }
}
