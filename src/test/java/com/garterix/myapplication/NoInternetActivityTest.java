/*
 * Starts NoInternetActivity with language code f stored and checks its heading, message and button
 * text in that language. Tapping the button must start MainActivity and finish this screen, so
 * back does not return to it.
 */
package com.garterix.myapplication;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoInternetActivityTest {

    @Test
    public void showsItsTextsInTheLanguageAndItsButtonOpensTheChannelList() {
        // commit() stores the code before the screen is built, so the screen reads it while being
        // set up.
        RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit()
                .putString("isIntroOpnend", "f").commit();
        NoInternetActivity activity = Robolectric.buildActivity(NoInternetActivity.class).setup().get();
        // The heading's line break is part of the expected text.
        assertEquals("Nicht mit dem\nInternet verbunden", ((TextView) activity.findViewById(R.id.textView_nointernet)).getText().toString());
        assertEquals("Bitte überprüfen  Sie Ihre Internetverbindung und versuchen Sie es erneut",
                ((TextView) activity.findViewById(R.id.text_nointernet)).getText().toString());
        Button retry = activity.findViewById(R.id.button3_nointernet);
        assertEquals("akzeptieren", retry.getText().toString());

        retry.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The screen must finish as well as open the list.
        assertTrue(activity.isFinishing());
    }
}
