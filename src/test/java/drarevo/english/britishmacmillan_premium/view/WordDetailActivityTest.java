/*
 * Checks that the word detail screen, started with a Bundle under the extra "WORD", renders the
 * entry that the index selects, or the passed topic when type is "topic". The helper start packs a
 * two-word list, the index, the type and the topic, then creates and shows the activity through
 * setup(). Every assertion therefore reads views after the content was loaded into the WebView and
 * the title.
 */
package drarevo.english.britishmacmillan_premium.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import drarevo.english.britishmacmillan_premium.R;
import drarevo.english.britishmacmillan_premium.model.DatabaseHelper;
import drarevo.english.britishmacmillan_premium.model.entity.Topic;
import drarevo.english.britishmacmillan_premium.model.entity.Word;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WordDetailActivityTest {
    private WordDetailActivity start(int index, String type, Topic topic) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("objects", new ArrayList<>(Arrays.asList(new Word("w1", "cat", null, false), new Word("w2", "dog", null, false))));
        bundle.putInt("index", index);
        bundle.putString("type", type);
        bundle.putSerializable("topic", topic);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordDetailActivity.class).putExtra("WORD", bundle);
        return Robolectric.buildActivity(WordDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheStoredWordAtTheIndexAndWhetherItIsAFavourite() {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // The rows go in by position, so they must follow the word table's column order. The
        // stored flag here is 1, while the Word passed in the extras carries false.
        db.execSQL("INSERT INTO word VALUES (?,?,?,?)", new Object[]{"w1", "cat", "<p>a small animal</p>", 1});
        db.execSQL("INSERT INTO word VALUES (?,?,?,?)", new Object[]{"w2", "dog", "<p>it barks</p>", 0});
        WordDetailActivity favourite = start(0, "", null);
        assertTrue(shadowOf(favourite.webView).getLastLoadDataWithBaseURL().data.contains("<p>a small animal</p>"));
        // The on icon for index 0 shows that the favourite state is read from the database row,
        // not from the extras.
        assertEquals(R.drawable.ic_favourite_on, shadowOf(favourite.ivFavourite.getDrawable()).getCreatedFromResId());

        WordDetailActivity other = start(1, "", null);
        assertEquals("dog", other.tvTitle.getText().toString());
        assertTrue(shadowOf(other.webView).getLastLoadDataWithBaseURL().data.contains("<p>it barks</p>"));
        assertEquals(R.drawable.ic_favourite_off, shadowOf(other.ivFavourite.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theTopicTypeShowsTheTopic() {
        WordDetailActivity activity = start(0, "topic", new Topic("t1", "Animals", "Animal world", "<p>zoo</p>"));
        // The title comes from the Topic's third constructor argument, "Animal world", not the
        // second, "Animals". No word rows are inserted for this case.
        assertEquals("Animal world", activity.tvTitle.getText().toString());
        assertTrue(shadowOf(activity.webView).getLastLoadDataWithBaseURL().data.contains("<p>zoo</p>"));
    }
}
