package com.valdavel.news.feature.fontsize;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.jaygoo.widget.RangeSeekBar;
import com.valdavel.news.R;

import config.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The font size screen, started by its intent: a step chosen on the seek bar sizes the preview and is kept. */
@RunWith(RobolectricTestRunner.class)
public class FontSizeActivityTest {
    private final Intent intent = new Intent(RuntimeEnvironment.getApplication(), FontSizeActivity.class);

    private static void touch(RangeSeekBar bar, int action, float x) {
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2f, 0));
    }

    @Test
    public void aStepSizesThePreviewAndIsKeptForTheNextStart() {
        ActivityController<FontSizeActivity> controller = Robolectric.buildActivity(FontSizeActivity.class, intent).setup();
        FontSizeActivity activity = controller.get();
        float sp = activity.getResources().getDisplayMetrics().scaledDensity;
        // Nothing chosen yet: the standard step.
        assertEquals(18 * 0.97f * sp, activity.getBinding().newsSection.titleView.getTextSize(), 0.01f);

        // A tap at the end of the bar picks the largest of the four steps.
        RangeSeekBar bar = activity.getBinding().fontSizeSeekBar;
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() - 1);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() - 1);
        assertEquals("FONT_SIZE_MAX", AppSettings.settings.getFontSizeKey());
        assertEquals("FONT_SIZE_MAX", AppSettings.fontSizeLive.getValue());
        assertEquals(18 * 1.10f * sp, activity.getBinding().newsSection.titleView.getTextSize(), 0.01f);
        assertEquals(22 * 1.10f * sp, activity.getBinding().headlineView.getTextSize(), 0.01f);
        assertEquals(activity.getString(R.string.menu_setting_font_size), activity.getBinding().toolbar.getTitle());
        controller.pause().stop().destroy();

        // A new start of the screen opens at the kept size.
        activity = Robolectric.buildActivity(FontSizeActivity.class, intent).setup().get();
        assertEquals(18 * 1.10f * sp, activity.getBinding().liveSection.titleView.getTextSize(), 0.01f);
        assertEquals("FONT_SIZE_MAX", AppSettings.settings.getFontSizeKey());
    }
}
