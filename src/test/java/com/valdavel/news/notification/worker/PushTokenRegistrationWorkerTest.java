/*
 * Runs PushTokenRegistrationWorker directly with TestListenableWorkerBuilder, choosing its input
 * data and run attempt count, and checks the Result it returns. The api_domain entry first points
 * at a server that is already closed, so sends fail; it then points at a freshly started server,
 * so the send succeeds.
 */
package com.valdavel.news.notification.worker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.valdavel.news.R;
import com.valdavel.news.app.TVBSApplication;
import com.valdavel.news.server.NewsApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.AppSettings;

/** The retry of a failed token registration, run as WorkManager runs it. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenRegistrationWorkerTest {
    /**
     * Each call builds a new worker with the given input and attempt count and blocks on
     * startWork's future.
     */
    private ListenableWorker.Result run(Data input, int attempt) throws Exception {
        TVBSApplication app = (TVBSApplication) RuntimeEnvironment.getApplication();
        return TestListenableWorkerBuilder.from(app, PushTokenRegistrationWorker.class)
                .setInputData(input).setRunAttemptCount(attempt).build().startWork().get();
    }

    @Test
    public void failedSendIsRetriedUpToTenAttemptsAndWithoutATokenFailsAtOnce() throws Exception {
        TVBSApplication app = (TVBSApplication) RuntimeEnvironment.getApplication();
        // The app's start finishes first, as on a device (its initializers post to the main thread).
        shadowOf(Looper.getMainLooper()).idle();
        // Starting and then closing a server gives a base URL that nothing answers, so every send
        // fails.
        NewsApiServer api = NewsApiServer.start();
        String base = api.baseUrl();
        api.close();
        AppSettings.serverUrls.put(app.getString(R.string.api_domain), base);
        Data input = new Data.Builder().putString(PushTokenRegistrationWorker.KEY_TOKEN, "tok-1").build();

        // Attempt counts start at 0: attempts 0 and 8 ask for a retry, and attempt 9, the tenth
        // run, gives failure.
        assertEquals(ListenableWorker.Result.retry(), run(input, 0));
        assertEquals(ListenableWorker.Result.retry(), run(input, 8));
        assertEquals(ListenableWorker.Result.failure(), run(input, 9));
        // Input without KEY_TOKEN fails at attempt 0 with no retry.
        assertEquals(ListenableWorker.Result.failure(), run(Data.EMPTY, 0));

        try (NewsApiServer up = NewsApiServer.start()) {
            AppSettings.serverUrls.put(app.getString(R.string.api_domain), up.baseUrl());
            // A working server gives success even at attempt 9, so the attempt limit only turns
            // failures into final failure.
            assertEquals(ListenableWorker.Result.success(), run(input, 9));
            assertEquals("tok-1", up.pushTokens.get(0).get("token").getAsString());
        }
    }
}
