package com.garterix.myapplication;

/**
 * Settings of the category picker.
 */
public class DiscreteScrollViewOptions {

    /**
     * @return the time, in ms, the picker takes to move one item to the centre
     */
    public static int getTransitionTime() {
        return 150;
    }
}
