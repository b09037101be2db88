package com.valdavel.news.core.ui.widgets;

import android.app.Activity;
import android.view.View;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

/**
 * The first-run guide: a tap target shown over a view of the screen.
 */
public class TapTargetHelper {
    private final Activity activity;

    public TapTargetHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the guide over the given view, titled with the app's name.
     */
    public void show(View view) {
        CharSequence title = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        TapTargetView.showFor(activity, TapTarget.forView(view, title));
    }
}
