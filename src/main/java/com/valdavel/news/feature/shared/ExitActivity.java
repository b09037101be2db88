/*
 * Shuts the app down: launch starts this activity in a new, cleared task kept out of recents,
 * which finishes and removes that task at once, then kills the process when destroyed.
 */
package com.valdavel.news.feature.shared;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

public class ExitActivity extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        finishAndRemoveTask();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Process.killProcess(Process.myPid());
    }

    static public void launch(Context context) {
        try {
            Intent intent = new Intent(context, ExitActivity.class);
            // Clearing the task drops the app's other activities, so removing this task closes
            // them all.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(intent);
        } catch (Exception ignored) {}
    }
}
