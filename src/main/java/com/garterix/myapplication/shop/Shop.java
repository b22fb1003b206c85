/*
 * Holds the shop's fixed catalogue of nine items, each built from a number, two text labels and a
 * drawable resource. Callers get a Shop through get() and read the catalogue from getData(), which
 * rebuilds the list on every call instead of caching it.
 */
package com.garterix.myapplication.shop;

import android.content.Context;
import android.content.SharedPreferences;

import com.garterix.myapplication.App;
import com.garterix.myapplication.R;

import java.util.Arrays;
import java.util.List;

public class Shop {
    // name of the preferences file
    private static final String STORAGE = "shop";

    // initer for the above
    private SharedPreferences storage = App.getInstance().getSharedPreferences(STORAGE, Context.MODE_PRIVATE);

    /**
     * @return instance of shop
     */
    public static Shop get() {
        // Each call creates a new Shop rather than returning a shared one. Each construction also
        // runs the storage initializer, which calls App.getInstance().
        return new Shop();
    }

    // private constructor, to avoid manual instantiation of this object
    private Shop() {}

    /**
     * @return All items with their initial values
     */
    public List<Item> getData() {
        // Arrays.asList returns a fixed-size list backed by a new array, so callers can replace
        // entries with set, but add or remove throws UnsupportedOperationException. Numbers run
        // from 1 to 9 without gaps while names repeat: items 6 and 7 share one name, and items 8
        // and 9 are both "Locked". Only the number tells these entries apart.
        return Arrays.asList(

                new Item(
                        1,
                        "Everyday Candle",
                        "News channels",
                        R.drawable.cshop1
                ),
                new Item(
                        2,
                        "Small Porcelain Bowl",
                        "Movies and Series",
                        R.drawable.cshop2
                ),
                new Item(
                        3,
                        "Favourite Board",
                        "Documentary channels",
                        R.drawable.cshop3
                ),
                new Item(
                        4,
                        "Earthenware Bowl",
                        "Sports channels",
                        R.drawable.cshop4
                ),
                new Item(
                        5,
                        "Porcelain Dessert Plate",
                        "Cooking channels",
                        R.drawable.cshop5
                ),
                new Item(
                        6,
                        "Detailed Rolling Pin",
                        "Kids channels",
                        R.drawable.cshop6
                ),
                new Item(
                        7,
                        "Detailed Rolling Pin",
                        "Religious channels",
                        R.drawable.cshop7
                ),
                new Item(
                        8,
                        "Locked",
                        "New channels",
                        R.drawable.cshop16
                ),
                new Item(
                        9,
                        "Locked",
                        "Left channels",
                        R.drawable.cshop17
                )
        );
    }

}
