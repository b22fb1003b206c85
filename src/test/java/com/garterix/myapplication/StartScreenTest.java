/*
 * Robolectric tests of MainActivity_start. Each test builds the activity through setup, idles the
 * main looper, and then drives it by spinner selection, clicks or the back key. They check the
 * shared preferences it writes, the visible texts of the screen and its dialogs, and the intents
 * it starts. Started intents are recorded by the activity's shadow instead of being launched, so
 * getNextStartedActivity returns them one at a time, and null when none was started. The tests
 * share the application's "myPrefs" file, which holds the language code, and the "my" file, which
 * holds the notice flag.
 */
package com.garterix.myapplication;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The language code is kept under the key "isIntroOpnend" in this file; the key name is used
     * here exactly as the app stores it.
     */
    private final SharedPreferences language = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);

    /**
     * Each call builds a new instance, so a restart reads its state only from preferences, not
     * from saved instance state.
     */
    private MainActivity_start start() {
        MainActivity_start activity = Robolectric.buildActivity(MainActivity_start.class).setup().get();
        Screens.idle();
        return activity;
    }

    private void noticeSeen() {
        // commit writes synchronously, so the next start reads the flag. Setting it keeps the
        // language notice away, so Screens.dialog finds only the dialogs a test opens itself.
        context.getSharedPreferences("my", Context.MODE_PRIVATE).edit().putBoolean("is", true).commit();
    }

    private static List<String> labels(MainActivity_start activity) {
        // Reading from android.R.id.content leaves out the window decor, so only the activity's
        // own layout is compared.
        return Screens.texts(activity.findViewById(android.R.id.content));
    }

    private static void click(Dialog dialog, String button) {
        // withText returns null when no visible view has exactly that text, so a wrong label fails
        // here with a NullPointerException.
        Screens.withText(dialog.getWindow().getDecorView(), button).performClick();
        Screens.idle();
    }

    /** Lets an app open VIEW links of the scheme, as a store app or a browser would. */
    private void installViewer(String scheme) {
        // Each scheme gets its own component name, so installing "market" and then "https" adds
        // two separate viewers.
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.Viewer" + scheme);
        ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
        packageManager.addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        // Once a filter matches, the shadow package manager resolves VIEW intents of this scheme;
        // before that, the tests expect the app to start nothing.
        packageManager.addIntentFilterForActivity(viewer, filter);
    }

    @Test
    public void choosingALanguageSavesItsCodeAndRelabelsAndARestartRestoresIt() {
        Set<String> frequencyLabels = new HashSet<>();
        for (int position = 0; position < 12; position++) {
            MainActivity_start activity = start();
            ((Spinner) activity.findViewById(R.id.key_lang)).setSelection(position);
            Screens.idle();
            // The stored code is one letter per position: 0 gives "a", 2 gives "c", and 11 gives
            // "l".
            assertEquals(String.valueOf((char) ('a' + position)), language.getString("isIntroOpnend", null));
            List<String> labels = labels(activity);
            // Together with the final size check, this proves all 12 languages give the t7 label a
            // different text.
            frequencyLabels.add(((TextView) activity.findViewById(R.id.t7)).getText().toString());
            // Position 2, code "c", is the one whose French labels are checked word for word.
            if (position == 2) {
                assertTrue(labels.containsAll(Arrays.asList("Français", "Commencez", "favoris",
                        "la fréquence la plus forte", "partager", "Autres apps", "Applications Pour Toi")));
            }
            activity.finish();

            MainActivity_start restarted = start();
            assertEquals(position, ((Spinner) restarted.findViewById(R.id.key_lang)).getSelectedItemPosition());
            // The whole visible label list must match, so any text the restart fails to relabel is
            // caught.
            assertEquals(labels, labels(restarted));
        }
        assertEquals(12, frequencyLabels.size());
    }

    @Test
    public void languageNoticeShowsAtEveryStartUntilItsOkIsPressed() {
        start();
        Dialog notice = Screens.dialog();
        assertTrue(Screens.texts(notice.getWindow().getDecorView()).contains("Language selection added"));
        // Dismissing without Ok must leave the notice unconfirmed, so the next start shows it
        // again.
        notice.dismiss();

        start();
        // Pressing Ok is what stops the notice; the third start checks that it stays gone.
        click(Screens.dialog(), "Ok");
        assertNull(Screens.dialog());

        start();
        assertNull(Screens.dialog());
    }

    @Test
    public void backShowsTheExitDialogInTheChosenLanguage() {
        // "e" selects Spanish, as the expected dialog texts show.
        language.edit().putString("isIntroOpnend", "e").commit();
        noticeSeen();
        MainActivity_start activity = start();

        activity.onBackPressed();
        Screens.idle();
        Dialog exit = Screens.dialog();
        assertTrue(Screens.texts(exit.getWindow().getDecorView()).containsAll(
                Arrays.asList("quieres salir de la aplicación", "salir", "nota")));
        // The back key only opens the exit dialog; the activity keeps running until "salir" is
        // pressed.
        assertFalse(activity.isFinishing());

        click(exit, "nota");
        // With no app able to open market links, "nota" starts nothing and leaves the dialog open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(exit.isShowing());

        installViewer("market");
        click(exit, "nota");
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.garterix.myapplication", rate.getDataString());

        click(exit, "salir");
        assertFalse(exit.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void textsAndTilesOpenTheirScreens() {
        language.edit().putString("isIntroOpnend", "d").commit();
        noticeSeen();
        MainActivity_start activity = start();

        activity.findViewById(R.id.t7).performClick();
        Intent pages = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), pages.getComponent().getClassName());
        // The chosen language code is handed to the next screen in the "lll" extra.
        assertEquals("d", pages.getStringExtra("lll"));

        activity.findViewById(R.id.t8).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent arrives wrapped in a chooser, so its fields are read from EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Subject Here", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Here is the share content body", share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.cameId).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.cameId_favorite).performClick();
        assertEquals(MainActivity_favorites.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storeLinksOpenOnlyWhenAnAppCanOpenThem() {
        noticeSeen();
        MainActivity_start activity = start();
        int[] links = {R.id.t9, R.id.relative1, R.id.relative2, R.id.relative3, R.id.relative4, R.id.relative5};
        // Pages are paired with links by index. t9 opens an https page and the rest open market
        // pages, so both viewers are needed below.
        String[] pages = {"https://play.google.com/store/apps/developer?id=Example+Developer",
                "market://details?id=com.nilesatfrequencydzf.myapplication",
                "market://details?id=com.astrafrequencydzf.myapplication",
                "market://details?id=com.hotbirdfrequencydzf.myapplication",
                "market://details?id=com.astra28frequencydz.myapplication",
                "market://details?id=com.turksatfrequencydzf.myapplication"};

        for (int link : links) {
            activity.findViewById(link).performClick();
            // No viewer is installed yet, so no click may start anything.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }

        installViewer("market");
        installViewer("https");
        for (int i = 0; i < links.length; i++) {
            activity.findViewById(links[i]).performClick();
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertNotNull(page);
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(pages[i], page.getDataString());
        }
    }
}
