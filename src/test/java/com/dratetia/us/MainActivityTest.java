/*
 * Robolectric tests that start MainActivity through its full lifecycle and check what its views
 * show. They check that the list gives each seeded title with a picture whose top-left pixel has
 * that row's colour, and that an emptied table gives an empty list. They also check that tapping a
 * row replaces the list with that row's details and shows the ad dialog. Back first closes the ad
 * and then returns to the list.
 */
package com.dratetia.us;

import static com.dratetia.us.DataBaseHelper.ROWS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Expected colour for each list position, in the same order as ROWS.
     */
    private static final int[] COLOURS = {Color.rgb(200, 40, 40), Color.rgb(40, 150, 60), Color.rgb(40, 80, 200)};

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private static ListView list(MainActivity activity) {
        return activity.findViewById(R.id.listView1);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Assumes the image is a BitmapDrawable; any other drawable makes the cast throw.
     */
    private static int colour(View view, int id) {
        return ((BitmapDrawable) ((ImageView) view.findViewById(id)).getDrawable()).getBitmap().getPixel(0, 0);
    }

    private void tapSecondRow() {
        // Position 1 is the second row, so the expected details come from ROWS[1].
        list(activity).performItemClick(null, 1, 1);
        // Runs the work posted to the main looper, such as the fragment transaction, so the new
        // views exist before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchListsEveryRowWithItsPicture() {
        ListView list = list(activity);
        assertEquals(ROWS.length, list.getCount());
        for (int i = 0; i < ROWS.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(ROWS[i][0], text(row, R.id.txt));
            assertEquals(COLOURS[i], colour(row, R.id.flag));
        }
    }

    @Test
    public void emptyTableGivesEmptyList() {
        // The helper built with null reuses the context stored by the field's activity. Because
        // the file already exists, onCreate does not run again and the table stays empty.
        new DataBaseHelper(null).getWritableDatabase().delete("items", null, null);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, list(again).getCount());
    }

    @Test
    public void tapShowsThatRowsDetailsAndTheAd() {
        tapSecondRow();
        // No list view is left, so the details replaced the list rather than sitting beside it.
        assertNull(list(activity));
        View details = activity.findViewById(R.id.containerView);
        assertEquals(ROWS[1][0], text(details, R.id.title));
        assertEquals(ROWS[1][1], text(details, R.id.text));
        assertEquals(COLOURS[1], colour(details, R.id.pic));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backAfterTheAdReturnsToTheList() {
        tapSecondRow();
        Dialog ad = ShadowDialog.getLatestDialog();
        // The dialog takes Back first, so the activity's own Back below is needed to leave the
        // details.
        ad.onBackPressed();
        assertFalse(ad.isShowing());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ROWS.length, list(activity).getCount());
        // A missing title view shows the details are gone.
        assertNull(activity.findViewById(R.id.title));
    }
}
