/*
 * Robolectric tests of the launcher list and both screens: the list titles and the activity each
 * title starts, the Practice Test spinners, back and Home navigation to DrawerActivity, and the
 * offline dialog of Previous Paper. goOffline clears the shadow ConnectivityManager's active
 * network before the navigation tests so they make no requests. items copies any Adapter's entries
 * into an array for assertArrayEquals.
 */
package com.belvonia.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.widget.Adapter;
import android.widget.ListView;

import com.belvonia.drawer.DrawerActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
    @Test
    public void launcherListsBothScreensAndStartsEach() throws Exception
    {
        Activity home = Start.launcher();
        ListView list = Start.entries(home);
        assertArrayEquals(new Object[]{"Practice Test", "Previous Paper"}, items(list.getAdapter()));
        List<Class<?>> screens = List.of(PracticeTestActivity.class, PreviousPaperActivity.class);
        for (int i = 0; i < screens.size(); i++) {
            // performItemClick with a null view calls the listener for position i. Each click
            // queues one started intent and getNextStartedActivity removes it, so each check sees
            // only its own click's intent.
            list.performItemClick(null, i, i);
            assertEquals(screens.get(i).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void practiceTestShowsTitleAndSpinnerOptions()
    {
        PracticeTestActivity activity = Robolectric.setupActivity(PracticeTestActivity.class);
        assertEquals("Practice Test", activity.toolTitle.getText().toString());
        // The first entry of each spinner is a hint row, which the adapter counts as an ordinary
        // item.
        assertArrayEquals(new Object[]{"eg Hindi etc..", "Hindi", "English"}, items(activity.categorySpinner.getAdapter()));
        assertArrayEquals(new Object[]{"eg Bank PO etc..", "Bank PO", "SSC GCL", "SSC CHSL"}, items(activity.subCategorySpinner.getAdapter()));
        assertArrayEquals(new Object[]{"eg English PO etc..", "English PO", "Reasoning PO", "Quant PO"}, items(activity.subjectSpinner.getAdapter()));
    }

    @Test
    public void backAndHomeReturnToDrawer()
    {
        goOffline();
        for (Class<? extends Activity> screen : List.of(PracticeTestActivity.class, PreviousPaperActivity.class)) {
            for (boolean back : new boolean[]{true, false}) {
                Activity activity = Robolectric.setupActivity(screen);
                // Each screen is checked twice, once through the back key and once through the
                // toolbar's Home item. Both paths must start DrawerActivity and finish the screen.
                if (back) {
                    activity.onBackPressed();
                } else {
                    activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
                }
                assertEquals(DrawerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
                assertTrue(activity.isFinishing());
            }
        }
    }

    @Test
    public void previousPaperOfflineShowsDialogAndMakesNoRequest()
    {
        goOffline();
        PreviousPaperActivity activity = Robolectric.setupActivity(PreviousPaperActivity.class);
        assertEquals("Previous Paper", activity.toolTitle.getText().toString());
        // The test expects the dialog field to stay null, meaning no loading dialog was shown and
        // no request began.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("internet connection is off"));
        assertNull(activity.dialog);
    }

    private static void goOffline()
    {
        // With no active network, getActiveNetworkInfo returns null, which
        // CheckConnection.isConnected reports as false.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private static Object[] items(Adapter adapter)
    {
        Object[] items = new Object[adapter.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = adapter.getItem(i);
        }
        return items;
    }
}
