/*
 * Starts LicenseActivity by intent and checks that its title and body text views show the license
 * title and text string resources. It then clicks back and requires two things: the activity is
 * finishing, and at least one Google Analytics hit with event category
 * "setting_terms_menubar_back" has been recorded.
 */
package com.valdavel.news.feature.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.valdavel.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The terms page, started by its intent. */
@RunWith(RobolectricTestRunner.class)
public class LicenseActivityTest {
    @Test
    public void showsTheTermsAndBackClosesItWithItsEvent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LicenseActivity.class);
        LicenseActivity activity = Robolectric.buildActivity(LicenseActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.title_license), ((TextView) activity.findViewById(R.id.title_view)).getText().toString());
        assertEquals(activity.getString(R.string.license_text), ((TextView) activity.findViewById(R.id.license_text)).getText().toString());

        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
        // Counts over every tracker and every hit, because the event may go through any tracker.
        // "&ec" is the hit key that holds the event category.
        int sent = 0;
        for (Tracker tracker : GoogleAnalytics.getInstance(activity).trackers) {
            for (Map<String, String> hit : tracker.hits) {
                if ("setting_terms_menubar_back".equals(hit.get("&ec"))) sent++;
            }
        }
        // The test requires more than zero rather than exactly one, so a duplicate send still
        // passes.
        assertTrue(sent > 0);
    }
}
