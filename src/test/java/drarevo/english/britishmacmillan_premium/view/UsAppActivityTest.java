/*
 * Runs the more-apps screen under Robolectric, once against the MoreAppServer program started as a
 * separate JVM on port 8089 and once with nothing listening. Both tests go through
 * startAndAwaitResult, which lets the background thread named MoreAppInterator finish and then
 * drains the main looper, so the assertions see the views after the fetch outcome was applied.
 */
package drarevo.english.britishmacmillan_premium.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UsAppActivityTest {
    /** Starts the screen, waits for the interator's thread to end, then runs what it posted. */
    private UsAppActivity startAndAwaitResult() throws InterruptedException {
        UsAppActivity activity = Robolectric.setupActivity(UsAppActivity.class);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("MoreAppInterator")) {
                // The 20-second bound keeps a stuck request from hanging the run. A thread that
                // has already ended is not in the map and is skipped.
                thread.join(20000);
            }
        }
        // Without draining the paused main looper, whatever the thread posted would still be
        // queued and the views would be unchanged.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsTheStudyAppsOfTheMoreAppsServer() throws Exception {
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/MoreAppServer.java", "8089", "stubs/moreapps.tsv").inheritIO().start();
        try {
            // Polls every 100 ms until a connection succeeds, and fails the test once 30 seconds
            // pass without one.
            for (long end = System.currentTimeMillis() + 30000; ; Thread.sleep(100)) {
                try (Socket socket = new Socket("localhost", 8089)) {
                    break;
                } catch (Exception notYet) {
                    assertTrue("server did not start", System.currentTimeMillis() < end);
                }
            }
            UsAppActivity activity = startAndAwaitResult();
            assertEquals(View.GONE, activity.progressBar.getVisibility());
            assertEquals(3, activity.recyclerList.getChildCount());
            String[] names = {"Phrasal Verbs Trainer", "Irregular Verbs Quiz", "Idioms Every Day"};
            for (int i = 0; i < names.length; i++) {
                assertEquals(names[i], ((TextView) activity.recyclerList.getChildAt(i)).getText().toString());
            }
        } finally {
            server.destroy();
            // Waiting for the process to end keeps it from outliving the test and holding port
            // 8089.
            server.waitFor();
        }
    }

    @Test
    public void withoutTheServerTheSpinnerStays() throws Exception {
        UsAppActivity activity = startAndAwaitResult();
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals(View.GONE, activity.recyclerList.getVisibility());
    }
}
