/*
 * Seeds the database by opening a writable DatabaseHelper, which creates the four tables if
 * needed, and then runs each statement. After starting the screen, it advances the paused main
 * looper and real time together for about two seconds, so background loads such as the more-apps
 * fetch can post back. It then walks the visible view tree depth-first.
 */
package drarevo.english.britishmacmillan_premium;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import drarevo.english.britishmacmillan_premium.model.DatabaseHelper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, in Robolectric as the app's host: runs the SQL file -Dsql=FILE against the app's
 * database, starts the launcher (or -Dactivity=NAME of the view package) and prints what the
 * screen shows. Run: mvn -q test -Dtest=Launch -Dsql=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        String sql = System.getProperty("sql");
        if (sql != null) {
            SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
            // Splits only on a semicolon followed by optional whitespace that reaches a line end
            // or the end of the file. A semicolon in the middle of a line is not split. For
            // example, "a;\nb;" gives "a" and "b".
            for (String statement : new String(Files.readAllBytes(Paths.get(sql)), "UTF-8").split(";\\s*(\\n|$)")) {
                // Blank pieces, such as whitespace left over after the last separator, are skipped
                // instead of executed.
                if (!statement.isBlank()) {
                    db.execSQL(statement);
                }
            }
            db.close();
        }
        // The name is looked up in the view subpackage and defaults to TopicActivity. For example,
        // -Dactivity=TopicWordActivity loads view.TopicWordActivity. asSubclass fails at once for
        // a class that is not an Activity.
        Class<? extends Activity> screen = Class.forName(getClass().getPackage().getName() + ".view."
                + System.getProperty("activity", "TopicActivity")).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // There are twenty rounds of 100 ms. idleFor moves the looper's clock and runs the tasks
        // that fall due, and sleep gives real threads time to post.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        print(activity.getWindow().getDecorView());
    }

    /**
     * Only visible views are printed. A WebView prints the last HTML loaded with a base URL, a
     * TextView prints its text, and a group is walked in child order; any other view prints
     * nothing. The WebView check comes first because WebView is itself a ViewGroup.
     */
    private void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            System.out.println(shadowOf((WebView) view).getLastLoadDataWithBaseURL().data);
        } else if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
