/*
 * For each of the twelve language codes a to l, opens the start screen and taps its t7 label, then
 * opens MainActivity2 with the intent that tap started. Each code must load its own bundled asset
 * page, and that page's h1 must equal the label's text. For example, code d (i = 3) must load
 * page4.html.
 */
package com.garterix.myapplication;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachLanguageOpensItsBundledPageHeadedWithTheStartScreensLabel() throws Exception {
        // The is flag in the my preferences is stored once, before the loop, and stays set for
        // every start screen.
        context.getSharedPreferences("my", Context.MODE_PRIVATE).edit().putBoolean("is", true).commit();
        for (int i = 0; i < 12; i++) {
            String code = String.valueOf((char) ('a' + i));
            // Each pass stores its code before building a new start screen, so that screen reads
            // it during setup.
            context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit().putString("isIntroOpnend", code).commit();
            MainActivity_start start = Robolectric.buildActivity(MainActivity_start.class).setup().get();
            Screens.idle();
            TextView label = start.findViewById(R.id.t7);
            label.performClick();
            Intent intent = shadowOf(start).getNextStartedActivity();

            MainActivity2 pages = Robolectric.buildActivity(MainActivity2.class, intent).setup().get();
            // Pages are numbered from 1 while i counts from 0.
            String page = "page" + (i + 1) + ".html";
            assertEquals("file:///android_asset/" + page, shadowOf((WebView) pages.findViewById(R.id.webView1)).getLastLoadedUrl());
            try (InputStream in = context.getAssets().open(page)) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // Only the heading is checked, and it must be exactly the label's text inside an
                // h1 tag.
                assertTrue(html.contains("<h1>" + label.getText() + "</h1>"));
            }
        }
    }
}
