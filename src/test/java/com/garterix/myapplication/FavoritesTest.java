/*
 * Checks the details screen and the favorites list. save() opens NewActivity with the same extras
 * the channel list sends, then taps the save menu item, which must write a row through
 * DatabaseHelper. The tests read that database back directly to confirm what was stored and which
 * row a delete removed. Both screens must leave with the slide transition.
 */
package com.garterix.myapplication;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void setLanguage(String code) {
        context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit().putString("isIntroOpnend", code).commit();
    }

    /** Opens the channel's details as the channel list does, and saves it from the menu. */
    private NewActivity save(String name, String frequency, String code) {
        // The keys actionBarTitle, contentTv and lll match the extras ChannelListTest expects from
        // a row tap.
        Intent intent = new Intent(context, NewActivity.class).putExtra("actionBarTitle", name)
                .putExtra("contentTv", frequency).putExtra("lll", code);
        NewActivity details = Robolectric.buildActivity(NewActivity.class, intent).setup().get();
        shadowOf(details).clickMenuItem(R.id.action_save_data);
        return details;
    }

    @Test
    public void detailsShowTheChannelInTheLanguageAndSaveItAsAFavorite() {
        NewActivity details = save("Aurora News", "10971 H 27500", "c");

        assertEquals("Aurora News", details.getSupportActionBar().getTitle());
        Spanned text = (Spanned) ((TextView) details.findViewById(R.id.textView)).getText();
        // Code c gives the French sentence. trim() drops surrounding whitespace so that only the
        // wording is compared.
        assertEquals("cette chaine est Aurora News et sa fréquence est 10971 H 27500", text.toString().trim());
        ForegroundColorSpan[] colours = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals("Aurora News", text.subSequence(text.getSpanStart(colours[0]), text.getSpanEnd(colours[0])).toString());
        // The first colour span covers the channel name in green 0xFF0EB316, and the second covers
        // the frequency in red 0xFFD60A11.
        assertEquals(0xFF0EB316, colours[0].getForegroundColor());
        assertEquals("10971 H 27500", text.subSequence(text.getSpanStart(colours[1]), text.getSpanEnd(colours[1])).toString());
        assertEquals(0xFFD60A11, colours[1].getForegroundColor());

        assertEquals("La chaîne a été enregistrée", ShadowToast.getTextOfLatestToast());
        List<Friend> saved = new DatabaseHelper(context).getAllFriends();
        // Exactly one row, because Robolectric gives each test a fresh application and its
        // database starts empty.
        assertEquals(1, saved.size());
        assertEquals("Aurora News", saved.get(0).getName());
        assertEquals("10971 H 27500", saved.get(0).getFrequency());

        details.onSupportNavigateUp();
        assertTrue(details.isFinishing());
        assertEquals(R.anim.slide_in_left, shadowOf(details).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void anEmptyListShowsTheToastInTheLanguage() {
        // With code g and nothing saved, the title and the empty-list toast come in that language.
        setLanguage("g");
        MainActivity_favorites favorites = Robolectric.buildActivity(MainActivity_favorites.class).setup().get();
        assertEquals("favori", favorites.getSupportActionBar().getTitle());
        assertEquals("Boş favoriler", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listsTheSavedChannelsAndDeletesExactlyTheTappedRow() {
        setLanguage("a");
        save("Aurora News", "10971 H 27500", "a");
        // The same channel is saved twice, so name alone cannot tell the two rows apart.
        save("Aurora News", "10971 H 27500", "a");
        save("tasty tv", "11345 V 27500", "a");
        // Index 1 is the duplicate saved second, because getAllFriends orders by id.
        long second = new DatabaseHelper(context).getAllFriends().get(1).id;

        MainActivity_favorites favorites = Robolectric.buildActivity(MainActivity_favorites.class).setup().get();
        Screens.idle();
        ListView list = favorites.findViewById(R.id.list_view);
        assertEquals("favorite", favorites.getSupportActionBar().getTitle());
        // Three saved rows give three child rows.
        assertEquals(3, list.getChildCount());
        assertEquals("tasty tv", ((TextView) list.getChildAt(2).findViewById(R.id.item_name)).getText().toString());
        assertEquals("11345 V 27500", ((TextView) list.getChildAt(2).findViewById(R.id.item_job)).getText().toString());

        // Deleting the first row must remove the first save only. The remaining rows must then
        // start with the second save's id, which shows the delete went by id.
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        assertEquals("deleted", ShadowToast.getTextOfLatestToast());
        List<Friend> left = new DatabaseHelper(context).getAllFriends();
        assertEquals(2, left.size());
        assertEquals(second, left.get(0).id);
        assertEquals("tasty tv", left.get(1).getName());
        // The adapter must drop the row too, not only the database.
        assertEquals(2, list.getAdapter().getCount());

        favorites.onSupportNavigateUp();
        assertTrue(favorites.isFinishing());
        assertEquals(R.anim.slide_in_left, shadowOf(favorites).getPendingTransitionEnterAnimationResourceId());
    }
}
