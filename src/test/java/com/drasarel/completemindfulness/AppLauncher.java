/*
 * Launches MainActivity under Robolectric and advances the main looper's clock so that the intro
 * runs. It then prints the quote, its author and the label of each menu button that is visible by
 * then.
 */
package com.drasarel.completemindfulness;

import android.view.View;
import android.widget.TextView;

import com.drasarel.completemindfulness.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as its launcher does, with Robolectric as the host, and prints what the launch
 * screen shows. Run it with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs the steps that the intro has posted for the next 4 seconds,
        // before the quote is read.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        System.out.println(text(activity, R.id.intro_activity_textView_quoteText).trim());
        System.out.println("    - " + text(activity, R.id.intro_activity_textView_quoteAuthor));
        // This brings the idled time to 14 seconds. That is past the 12 seconds by which
        // MainActivityTest finds the menu buttons shown.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        int[] buttons = {R.id.intro_activity_btnGuide, R.id.intro_activity_btnExperience,
                R.id.intro_activity_btnKnowledge, R.id.intro_activity_btnChallenge, R.id.intro_activity_btnMore};
        for (int id : buttons) {
            // Only visible buttons are printed, so an intro that has not yet ended prints no
            // labels.
            if (activity.findViewById(id).getVisibility() == View.VISIBLE) {
                System.out.println("[ " + text(activity, id) + " ]");
            }
        }
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
