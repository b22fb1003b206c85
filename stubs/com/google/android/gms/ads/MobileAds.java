/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. Ads are not rebuilt:
 * these classes hold only the members the app calls, and no ad ever loads or shows.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
