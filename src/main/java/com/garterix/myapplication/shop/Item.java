package com.garterix.myapplication.shop;

/**
 * One card of the category picker. Its id is Shop's numbering; nothing reads it.
 */
public class Item {
    private final String name;
    private final String price;
    private final int image;

    public Item(int id, String name, String price, int image) {
        this.name = name;
        this.price = price;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getImage() {
        return image;
    }
}
