/*
 * Checks that the explore-more button added to a container opens a bottom sheet holding a classic
 * unit, and that the sheet's close button closes it again. The SDK is started through the classic
 * banner test's helper. A listener writes each callback into a list, and the test waits on that
 * list with the same test's await, first for any entry after the click and then for exactly two.
 * The sheet is looked up in the activity's fragment manager by its tag. Its first classic unit's
 * web view must have loaded a page containing "Editors' picks".
 */
package com.cyratra.android;

import static com.cyratra.android.TBLClassicBannerUnitTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.cyratra.android.listeners.TBLExploreMoreClassicListener;
import com.cyratra.android.server.SdkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TBLExploreMoreTest {
    @Test
    public void exploreMoreButtonOpensItsSheet() throws Exception {
        try (SdkServer server = TBLClassicBannerUnitTest.startSdk()) {
            // Synchronized because the listener may add entries while await is reading the size of
            // the list.
            List<String> seen = Collections.synchronizedList(new ArrayList<>());
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            FrameLayout container = new FrameLayout(activity);
            activity.setContentView(container);
            Taboola.getClassicPage("https://news.example/article/1", "article").addExploreMoreButton(activity, container,
                    "Explore More", "explore-more-mode", new TBLExploreMoreClassicListener() {
                        @Override public void exploreMoreDidOpen() { seen.add("open"); }
                        @Override public void exploreMoreDidClose() { seen.add("close"); }
                        @Override public void exploreMoreDidReceiveError(String errorMessage) { seen.add(errorMessage); }
                    });

            // The call-to-action's close icon must already have a drawable before anything is
            // clicked.
            assertNotNull(container.<ImageButton>findViewById(R.id.explore_more_cta_close).getDrawable());
            container.findViewById(R.id.explore_more_cta).performClick();
            // Any first entry ends this wait, including an error message; the final equality check
            // then tells an error apart from "open".
            await(() -> !seen.isEmpty());
            // The cast fails with a ClassCastException, and the next line with a
            // NullPointerException, if no fragment holds this tag.
            DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("explore_more_bottom_sheet");
            assertTrue(sheet.requireDialog().isShowing());
            ViewGroup sheetContent = sheet.requireDialog().findViewById(R.id.bottom_sheet_content);
            // The fragment's own view must be the first child of the dialog's bottom_sheet_content
            // container, not some wrapper.
            assertSame(sheet.requireView(), sheetContent.getChildAt(0));
            // The classic unit is expected as the first child of main_lyt inside the sheet's view.
            TBLClassicUnit unit = (TBLClassicUnit) sheet.requireView().<ViewGroup>findViewById(R.id.main_lyt).getChildAt(0);
            assertTrue(shadowOf(unit.getTBLWebView()).getLastLoadDataWithBaseURL().data.contains("Editors' picks"));

            assertNotNull(sheet.requireView().<ImageButton>findViewById(R.id.close_button).getDrawable());
            sheet.requireView().findViewById(R.id.close_button).performClick();
            // Waiting for two entries means close must follow open; an error callback at either
            // point would make the list differ from ["open", "close"].
            await(() -> seen.size() == 2);
            assertEquals(Arrays.asList("open", "close"), seen);
        }
    }
}
