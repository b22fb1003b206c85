/*
 * Builds Main3Activity and Main4Activity and checks that each puts exactly one root view into its
 * content frame.
 */
package com.garterix.myapplication;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void main3AndMain4OpenTheirLayouts() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(Main3Activity.class, Main4Activity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // One child of android.R.id.content means a single layout was set as the content.
            assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        }
    }
}
