/*
 * Works as a runnable test and as a helper for the other tests. start opens the launcher from the
 * package's launch intent and prints every non-empty TextView under its decor view. If the screen
 * property equals an entry's title, it clicks that entry, opens the started activity, waits for a
 * pending loading dialog and prints that screen too.
 */
package com.belvonia.activity;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app in its host: Robolectric opens the launcher activity that the manifest names and, with
 *  -Dscreen="an entry", that entry's screen, and prints the text that each shows. */
@RunWith(RobolectricTestRunner.class)
public class Start
{
    @Test
    public void start() throws Exception
    {
        Activity home = launcher();
        print(home.getWindow().getDecorView());
        ListView entries = entries(home);
        for (int i = 0; i < entries.getCount(); i++) {
            // When screen is unset, getProperty gives null, which no title equals, so only the
            // launcher is printed.
            if (entries.getItemAtPosition(i).equals(System.getProperty("screen"))) {
                entries.performItemClick(null, i, i);
                Activity screen = open(shadowOf(home).getNextStartedActivity());
                if (screen instanceof PreviousPaperActivity && ((PreviousPaperActivity) screen).dialog != null) {
                    awaitAnswer((PreviousPaperActivity) screen);
                }
                print(screen.getWindow().getDecorView());
            }
        }
    }

    static Activity launcher() throws Exception
    {
        Context app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static ListView entries(Activity home)
    {
        // Relies on the launcher's content view being a single ListView, as DrawerActivity sets
        // it.
        return (ListView) home.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
    }

    static Activity open(Intent intent) throws Exception
    {
        Class<?> screen = Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume. Passing the intent keeps its
        // extras available to the activity.
        return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs the main looper until Volley's answer has closed the loading dialog, twenty seconds at most. */
    static void awaitAnswer(PreviousPaperActivity activity) throws InterruptedException
    {
        // Each pass sleeps 20 ms of real time for background work and then advances the main
        // looper by 20 ms so that posted callbacks run. The loop stops when the dialog closes or
        // 20 real seconds pass.
        for (long end = System.currentTimeMillis() + 20000; activity.dialog.isShowing() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertFalse(activity.dialog.isShowing());
        // One more second of looper time lets tasks posted after the dialog closed run before the
        // caller inspects views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void print(View view)
    {
        // length() counts characters, so empty TextViews are skipped; the loop below visits every
        // descendant depth first.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
