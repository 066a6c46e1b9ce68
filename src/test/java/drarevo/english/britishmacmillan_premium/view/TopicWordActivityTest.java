/*
 * Seeds two words and three topic links before each test, then starts TopicWordActivity with a
 * Topic extra. The tests check the word list, the bundle sent on a tap, the banner placed under
 * the content, the message for a topic without words, and the right-hand drawer with back
 * handling.
 */
package drarevo.english.britishmacmillan_premium.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import drarevo.english.britishmacmillan_premium.model.DatabaseHelper;
import drarevo.english.britishmacmillan_premium.model.entity.Topic;
import drarevo.english.britishmacmillan_premium.model.entity.Word;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopicWordActivityTest {
    @Before
    public void rows() {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("INSERT INTO word VALUES (?,?,?,?)", new Object[]{"w1", "dog", "<p>barks</p>", 0});
        db.execSQL("INSERT INTO word VALUES (?,?,?,?)", new Object[]{"w2", "cat", "<p>purrs</p>", 0});
        // Both of t1's links are inserted in this order, which sets the order of the list: dog,
        // then cat.
        db.execSQL("INSERT INTO topic_word VALUES (?,?)", new Object[]{"t1", "w1"});
        db.execSQL("INSERT INTO topic_word VALUES (?,?)", new Object[]{"t1", "w2"});
        // t9 also links w1, so a list for t1 with exactly two rows shows that the join filters by
        // topic.
        db.execSQL("INSERT INTO topic_word VALUES (?,?)", new Object[]{"t9", "w1"});
    }

    /**
     * word and name get the same text, so the title check holds whichever field the screen shows.
     * The empty body is not used by this screen.
     */
    private TopicWordActivity start(String code, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicWordActivity.class)
                .putExtra("TOPIC", new Topic(code, name, name, ""));
        TopicWordActivity activity = Robolectric.buildActivity(TopicWordActivity.class, intent).setup().get();
        // Runs whatever setup posted to the main looper before any views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsTheTopicsWordsAndOpensTheTappedOne() {
        TopicWordActivity activity = start("t1", "Animals");
        assertEquals("Topic Animals", activity.tvTitle.getText().toString());
        // Two children means both rows were laid out.
        assertEquals(2, activity.recyclerList.getChildCount());
        assertEquals("dog", ((TextView) activity.recyclerList.getChildAt(0)).getText().toString());
        assertEquals("cat", ((TextView) activity.recyclerList.getChildAt(1)).getText().toString());

        // Tapping the second row must pass the whole list, not just the tapped word, with index 1.
        activity.recyclerList.getChildAt(1).performClick();
        Bundle bundle = shadowOf(activity).getNextStartedActivity().getBundleExtra("WORD");
        ArrayList<Word> objects = (ArrayList<Word>) bundle.getSerializable("objects");
        assertEquals(2, objects.size());
        assertEquals(1, bundle.getInt("index"));
        assertEquals("w2", objects.get(1).getCode());

        // The banner must be rlWrapper's last child, and rlContent must be placed ABOVE the
        // banner's generated id, as SetAdsBannerFooter arranges.
        View banner = activity.rlWrapper.getChildAt(activity.rlWrapper.getChildCount() - 1);
        assertTrue(banner instanceof AdView);
        assertEquals(banner.getId(), ((RelativeLayout.LayoutParams) activity.rlContent.getLayoutParams())
                .getRule(RelativeLayout.ABOVE));
    }

    @Test
    public void aTopicWithoutWordsShowsNoResult() {
        // t2 has no topic_word rows, so the query yields an empty list. The screen must then hide
        // the list and show "No result" instead.
        TopicWordActivity activity = start("t2", "Weather");
        assertEquals(View.VISIBLE, activity.tvNotification.getVisibility());
        assertEquals("No result", activity.tvNotification.getText().toString());
        assertEquals(View.GONE, activity.recyclerList.getVisibility());
    }

    /** Runs the drawer's slide to its end: it moves only as the clock does. */
    private void settle(TopicWordActivity activity) {
        // Three rounds of 300 ms. computeScroll steps the drawer's drag helper to the current
        // clock, so it has to be called between clock advances for the slide to finish.
        for (int i = 0; i < 3; i++) {
            activity.drawerLayout.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    @Test
    public void moreOpensTheRightDrawerAndBackClosesItFirst() {
        TopicWordActivity activity = start("t1", "Animals");
        // The more button must open the drawer on the right edge.
        activity.ivMore.performClick();
        settle(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.RIGHT));

        // With the drawer open, back only closes it and the activity keeps running.
        activity.onBackPressed();
        settle(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.RIGHT));
        assertFalse(activity.isFinishing());
        // With the drawer closed, a second back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
