package com.garterix.myapplication.shop;

/**
 * One card of the category picker.
 */
public class Item {
    private final int id;
    private final String name;
    private final String price;
    private final int image;

    public Item(int id, String name, String price, int image) {
        this.id = id;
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
