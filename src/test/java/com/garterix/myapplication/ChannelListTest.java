/*
 * Drives the channel list screen under Robolectric against a local HTTP server that serves
 * stubs/server/files, and checks loading, name order, badges, the category picker, search, payer
 * filters and navigation. setUp starts the server, points the channel.list.url property at
 * channels.json, reads that document's frequency array as the expected data and stores language
 * code a. tearDown stops the server and clears the property. start() holds back the screen's
 * AsyncTask download until the loading dialog is captured, then runs it on another thread and
 * waits for a list adapter or a finish. expected() derives, from the same JSON, the sorted names a
 * filter should leave.
 */
package com.garterix.myapplication;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import server.StorageServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChannelListTest {
    /**
     * A relative path, so it resolves against the directory the tests run from.
     */
    private static final Path FILES = Paths.get("stubs/server/files");
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    /**
     * Each entry is a channel object with the keys the jsonModel comment lists: c, f, s, v and w.
     */
    private JSONArray channels;

    @Before
    public void setUp() throws Exception {
        // Port 0 is passed; useDocument later takes the port from the server's bound address
        // rather than assuming one.
        server = StorageServer.start(FILES, 0);
        useDocument("channels.json");
        // The document is read as UTF-8 so that accented names compare equal to what the screen
        // shows.
        channels = new JSONObject(new String(Files.readAllBytes(FILES.resolve("channels.json")), "UTF-8")).getJSONArray("frequency");
        // This is the default language; a test that needs another one calls setLanguage again
        // before start().
        setLanguage("a");
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Clearing the property keeps one test's URL from reaching a later test in the same JVM.
        System.clearProperty("channel.list.url");
    }

    private void useDocument(String path) {
        System.setProperty("channel.list.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path);
    }

    private void setLanguage(String code) {
        // commit() writes synchronously, so a screen created right after reads the new code;
        // apply() would write later.
        context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit().putString("isIntroOpnend", code).commit();
    }

    private void loadedBefore() {
        // Marks a load as already done; tests that call this expect the list, not the picker, once
        // loading ends.
        context.getSharedPreferences("primary50", Context.MODE_PRIVATE).edit().putBoolean("ads_primary50", true).commit();
    }

    /** Starts the screen; the download runs once its first frame, and so its menu, is there. */
    private MainActivity start() throws Exception {
        List<Runnable> downloads = new ArrayList<>();
        // From here on, each AsyncTask execute adds its runnable to downloads instead of running
        // it.
        ShadowPausedAsyncTask.overrideExecutor(downloads::add);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the first frame, the menu and the loading dialog appear before any download
        // runs.
        Screens.idle();
        Dialog loading = Screens.dialog();
        // The download runs off the main thread, as a real one would, while waitUntil keeps
        // polling.
        new Thread(() -> downloads.forEach(Runnable::run)).start();
        // A finishing activity ends the wait too, which covers the failed loads that open
        // NoInternetActivity.
        Screens.waitUntil(() -> list(activity).getAdapter() != null || activity.isFinishing());
        Screens.idle();
        assertFalse(loading.isShowing());
        return activity;
    }

    private static ListView list(MainActivity activity) {
        return activity.findViewById(R.id.l1);
    }

    private static List<String> names(MainActivity activity) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list(activity).getAdapter().getCount(); i++) {
            names.add(((jsonModel) list(activity).getAdapter().getItem(i)).getName());
        }
        return names;
    }

    private List<String> expected(Predicate<JSONObject> keep) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < channels.length(); i++) {
            if (keep.test(channels.optJSONObject(i))) {
                names.add(channels.optJSONObject(i).optString("c"));
            }
        }
        // Collections.sort is case-sensitive, and uppercase letters sort first, so "Aurora News"
        // comes before "city news 24"; the screen's order must match.
        Collections.sort(names);
        return names;
    }

    private static Menu menu(MainActivity activity) {
        // The menu is read from the activity's mOptionsMenu field by reflection, because the test
        // has no other handle on it.
        return ReflectionHelpers.getField(activity, "mOptionsMenu");
    }

    private static boolean shown(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The list's row that shows the channel, scrolled into view. */
    private static View row(MainActivity activity, String name) {
        // A ListView builds only the rows in view, so the list scrolls to the channel before its
        // row is looked up.
        list(activity).setSelection(names(activity).indexOf(name));
        Screens.idle();
        // withText finds the name's TextView; its parent is the whole row, which holds the
        // background and the badge.
        return (View) Screens.withText(list(activity), name).getParent();
    }

    @Test
    public void loadsTheListSortedByNameWithNewAndLeftBadges() throws Exception {
        loadedBefore();
        MainActivity activity = start();
        // The latest dialog is still the loading one, so its texts can be checked after it was
        // dismissed.
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(
                Arrays.asList("Please Wait", "Loading...")));

        assertEquals(expected(channel -> true), names(activity));
        assertEquals("all channels", activity.getSupportActionBar().getTitle());
        assertTrue(shown(activity, R.id.l1));
        assertFalse(shown(activity, R.id.layout_category));

        // Each entry pairs a channel with its expected badge, and the colours below are in the
        // same order. For example, "city news 24" shows "new" on green 0xFF7BCF7D, "drama house"
        // shows "left" on 0xFFFCABAB, and "Aurora News" shows no badge on white.
        String[][] rows = {{"city news 24", "new"}, {"drama house", "left"}, {"Aurora News", null}};
        int[] colours = {0xFF7BCF7D, 0xFFFCABAB, 0xFFFFFFFF};
        for (int i = 0; i < rows.length; i++) {
            View row = row(activity, rows[i][0]);
            assertEquals(colours[i], ((ColorDrawable) row.findViewById(R.id.parent_lyt).getBackground()).getColor());
            TextView badge = row.findViewById(R.id.checkbox);
            // The badge must be visible exactly when a label is expected.
            assertEquals(rows[i][1] != null, badge.getVisibility() == View.VISIBLE);
            if (rows[i][1] != null) {
                assertEquals(rows[i][1], badge.getText().toString());
            }
        }
    }

    @Test
    public void aFailedDownloadOrABadDocumentOpensTheNoConnectionScreen() throws Exception {
        Path folder = Files.createTempDirectory("storage");
        // This document has no frequency array, which counts as a bad document.
        Files.write(folder.resolve("channels.json"), "{\"channels\": []}".getBytes("UTF-8"));
        server.stop(0);
        server = StorageServer.start(folder, 0);
        server.createContext("/failed", exchange -> {
            // A length of -1 sends the 500 status with no response body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        // Three failures in turn: a path with no file, a document without the array, and a server
        // error. Each must end with the screen finishing and NoInternetActivity started next.
        for (String document : Arrays.asList("missing.json", "channels.json", "failed")) {
            useDocument(document);
            MainActivity activity = start();
            assertTrue(activity.isFinishing());
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(NoInternetActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void theFirstLoadEverOpensThePickerAndALaterOneDoesNot() throws Exception {
        // A screen closed during its download, as on rotation, leaves the first load to the next.
        List<Runnable> downloads = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(downloads::add);
        // This screen is destroyed before its download runs; its download then runs on the test
        // thread and idle delivers the result.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        downloads.forEach(Runnable::run);
        Screens.idle();

        // No loadedBefore() call, so this is the first load to complete; it must show the picker
        // with an empty title and the search hidden.
        MainActivity first = start();
        assertTrue(shown(first, R.id.layout_category));
        assertFalse(shown(first, R.id.l1));
        assertEquals("", first.getSupportActionBar().getTitle());
        assertFalse(menu(first).findItem(R.id.action_search).isVisible());

        // Same preferences as before, so the load completed above must now lead straight to the
        // list.
        MainActivity later = start();
        assertTrue(shown(later, R.id.l1));
        assertFalse(shown(later, R.id.layout_category));
        assertEquals("all channels", later.getSupportActionBar().getTitle());
    }

    @Test
    public void tappingTheCentredCardFiltersByItsCategory() throws Exception {
        // Code c gives the French category titles checked below.
        setLanguage("c");
        MainActivity activity = start();
        DiscreteScrollView picker = activity.findViewById(R.id.item_picker);
        TextView category = activity.findViewById(R.id.item_price);
        assertEquals("Chaînes d'informations", category.getText().toString());
        // This is the adapter position of the card under the picker's centre; each card in the
        // loop is counted from it.
        int first = picker.getChildAdapterPosition(picker.findChildViewUnder(picker.getWidth() / 2f, picker.getHeight() / 2f));

        String[] titles = {"Chaînes d'informations", "Films et séries", "Chaînes documentaires", "Chaînes sportives",
                "Canaux de cuisson", "Chaînes pour enfants", "Chaînes religieuses", "Nouvelles chaînes", "Chaînes non disponibles"};
        for (int card = 0; card < titles.length; card++) {
            // Home toggles between the views, and a card tap leaves the list showing, so home is
            // clicked until the picker is back.
            while (!shown(activity, R.id.layout_category)) {
                activity.findViewById(R.id.home).performClick();
            }
            picker.scrollToPosition(first + card);
            Screens.idle();
            assertEquals(titles[card], category.getText().toString());

            picker.findChildViewUnder(picker.getWidth() / 2f, picker.getHeight() / 2f).performClick();
            Screens.idle();
            String code = String.valueOf((char) ('a' + card));
            // Worked example: card 2 is "Chaînes documentaires" with code 'c' and keeps channels
            // whose w is "c". Card 7 keeps section "n" and card 8 keeps section "l" instead of a
            // category.
            String section = card == 7 ? "n" : "l";
            Predicate<JSONObject> keep = card < 7 ? channel -> channel.optString("w").equals(code)
                    : channel -> channel.optString("s").equals(section);
            assertEquals(expected(keep), names(activity));
            assertTrue(shown(activity, R.id.l1));
            assertFalse(shown(activity, R.id.layout_category));
            assertEquals(titles[card], activity.getSupportActionBar().getTitle());
            // The chosen category is also announced by a toast with the same title.
            assertEquals(titles[card], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void searchIgnoresCaseAndAnEmptyQueryBringsBackEveryChannel() throws Exception {
        loadedBefore();
        MainActivity activity = start();
        SearchView search = (SearchView) menu(activity).findItem(R.id.action_search).getActionView();
        // The picker is shown first so the test can show that typing a query brings the list back.
        activity.findViewById(R.id.home).performClick();
        assertTrue(shown(activity, R.id.layout_category));

        // setQuery with submit false still fires the text-change listener. "NEWS" must match both
        // names whatever their case, in name order.
        search.setQuery("NEWS", false);
        assertEquals(Arrays.asList("Aurora News", "city news 24"), names(activity));
        assertTrue(shown(activity, R.id.l1));
        assertFalse(shown(activity, R.id.layout_category));

        // An empty query restores the full list in name order.
        search.setQuery("", false);
        assertEquals(expected(channel -> true), names(activity));
    }

    @Test
    public void showHideSwitchesBetweenListAndPickerAndBackShowsEveryChannel() throws Exception {
        // Before the list arrives, the loading dialog put away by back, it switches both ways too.
        ShadowPausedAsyncTask.overrideExecutor(download -> { });
        MainActivity loading = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle();
        // Cancelling puts the dialog away as back would; two toggles must then leave the list
        // showing.
        Screens.dialog().cancel();
        menu(loading).performIdentifierAction(R.id.action_show_hide, 0);
        menu(loading).performIdentifierAction(R.id.action_show_hide, 0);
        assertTrue(shown(loading, R.id.l1));

        loadedBefore();
        MainActivity activity = start();
        Menu menu = menu(activity);

        // One toggle shows the picker, clears the title, hides the search and changes the toggle's
        // icon to ic_tv_hide.
        menu.performIdentifierAction(R.id.action_show_hide, 0);
        Screens.idle();
        assertTrue(shown(activity, R.id.layout_category));
        assertFalse(shown(activity, R.id.l1));
        assertEquals("", activity.getSupportActionBar().getTitle());
        assertFalse(menu.findItem(R.id.action_search).isVisible());
        assertEquals(R.drawable.ic_tv_hide, shadowOf(menu.findItem(R.id.action_show_hide).getIcon()).getCreatedFromResId());

        DiscreteScrollView picker = activity.findViewById(R.id.item_picker);
        // With no scrolling, the centred card is the first one, category a.
        picker.findChildViewUnder(picker.getWidth() / 2f, picker.getHeight() / 2f).performClick();
        assertEquals(expected(channel -> channel.optString("w").equals("a")), names(activity));

        menu.performIdentifierAction(R.id.action_show_hide, 0);
        assertTrue(shown(activity, R.id.l1));
        assertFalse(shown(activity, R.id.layout_category));
        // Sorted before the comparison because only which channels appear is asserted here, not
        // their order.
        List<String> names = names(activity);
        Collections.sort(names);
        assertEquals(expected(channel -> true), names);
        assertEquals("all channels", activity.getSupportActionBar().getTitle());
        assertTrue(menu.findItem(R.id.action_search).isVisible());
        // Back on the list, the toggle's icon returns to ic_tv_show.
        assertEquals(R.drawable.ic_tv_show, shadowOf(menu.findItem(R.id.action_show_hide).getIcon()).getCreatedFromResId());
    }

    @Test
    public void theHomeViewSwitchesAndAnyOtherViewIsUnsupported() throws Exception {
        loadedBefore();
        MainActivity activity = start();
        activity.findViewById(R.id.home).performClick();
        assertTrue(shown(activity, R.id.layout_category));
        assertFalse(shown(activity, R.id.l1));
        activity.findViewById(R.id.home).performClick();
        assertTrue(shown(activity, R.id.l1));
        assertFalse(shown(activity, R.id.layout_category));

        // Any view other than home goes to the unsupported-operation path.
        activity.onClick(list(activity));
        Screens.idle();
        // The message is searched across the window's whole view tree.
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.msg_unsupported_op)));
    }

    @Test
    public void aLeftChannelShowsItsFrequencyAndAnotherOpensItsDetailsEveryFourthTapToo() throws Exception {
        loadedBefore();
        // Code b gives the texts checked below and is also passed on to the details screen.
        setLanguage("b");
        MainActivity activity = start();

        row(activity, "drama house").performClick();
        Screens.idle();
        Dialog left = Screens.dialog();
        assertTrue(Screens.texts(left.getWindow().getDecorView()).containsAll(Arrays.asList(
                "قناة غير موجودة", "هذه القناة لم تعد متوفرة الأن على هذا التردد :11096 V 27500")));
        // The dialog's button dismisses it, and no other screen opens.
        Screens.withText(left.getWindow().getDecorView(), "موافق").performClick();
        assertFalse(left.isShowing());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);

        View row = row(activity, "Goal Sports");
        // getNextStartedActivity removes the intent it returns, so each of the four taps must
        // start details on its own.
        for (int tap = 1; tap <= 4; tap++) {
            row.performClick();
            Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(NewActivity.class.getName(), details.getComponent().getClassName());
            assertEquals("Goal Sports", details.getStringExtra("actionBarTitle"));
            assertEquals("11219 H 27500", details.getStringExtra("contentTv"));
            // lll carries the stored language code to the details screen.
            assertEquals("b", details.getStringExtra("lll"));
        }
    }

    @Test
    public void payerFiltersKeepTheChannelsOfExactlyOnePayerCode() throws Exception {
        loadedBefore();
        MainActivity activity = start();
        CustomAdapter adapter = (CustomAdapter) list(activity).getAdapter();
        Runnable[] filters = {adapter::algeria_channel_adapter, adapter::maroc_channel_adapter, adapter::egypt_channel_adapter,
                adapter::tunisia_channel_adapter, adapter::saudi_channel_adapter, adapter::qatar_channel_adapter};
        // Each filter is paired by index with the payer code it keeps. For example, filters[1],
        // maroc_channel_adapter, must keep exactly the channels whose v is "8".
        String[] payers = {"7", "8", "9", "10", "5", "6"};
        for (int i = 0; i < filters.length; i++) {
            filters[i].run();
            List<String> names = names(activity);
            Collections.sort(names);
            String payer = payers[i];
            assertEquals(expected(channel -> channel.optString("v").equals(payer)), names);
        }
    }

    @Test
    public void backLeavesWithTheSlideTransition() throws Exception {
        loadedBefore();
        MainActivity activity = start();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // slide_in_left is the enter animation of Animatoo.animateSlideRight.
        assertEquals(R.anim.slide_in_left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void reverseReversesItsArgument() {
        assertEquals("cba", MainActivity.reverse("abc"));
        // An empty string must come back empty, not fail.
        assertEquals("", MainActivity.reverse(""));
    }
}
