package com.garterix.myapplication;

import android.app.Activity;

/**
 * Screen transitions. Each applies its enter and exit animation from res/anim to the given
 * activity's current start or finish.
 */
public class Animatoo {

    public static void animateSlideLeft(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public static void animateSlideRight(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public static void animateZoom(Activity activity) {
        activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }
}
