/*
 * Seeds two topics before each test. The tests then check TopicActivity's generated page, its
 * theme colour and text zoom from Session, and the close button. They also check how its
 * WebViewClient sends /topic/ links to WordDetailActivity, sends /all/ links to TopicWordActivity,
 * and turns unknown codes into a toast.
 */
package drarevo.english.britishmacmillan_premium.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebViewClient;

import drarevo.english.britishmacmillan_premium.model.DatabaseHelper;
import drarevo.english.britishmacmillan_premium.model.entity.Topic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TopicActivityTest {
    @Before
    public void rows() {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // The columns are code, word, name and content. The page should use word as link text,
        // while the detail screen should get name.
        db.execSQL("INSERT INTO topic VALUES (?,?,?,?)", new Object[]{"t1", "Animals", "Animal world", "<p>zoo</p>"});
        db.execSQL("INSERT INTO topic VALUES (?,?,?,?)", new Object[]{"t2", "Weather", "Weather words", "<p>rain</p>"});
    }

    @Test
    public void listsEveryTopicAsTwoLinksInTheSessionTheme() {
        // commit writes synchronously, so the activity created next already reads red and 150
        // percent.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("color_theme", "#FF0000").putInt("size_content", 150).commit();
        TopicActivity activity = Robolectric.setupActivity(TopicActivity.class);
        String html = shadowOf(activity.webviewTopic).getLastLoadDataWithBaseURL().data;
        // Each topic becomes two links joined by " - ": /topic/code labelled with the topic's
        // word, and /all/code labelled "view all word" with class "two".
        assertTrue(html, html.contains("href=\"/topic/t1\">Animals</a> - <a href=\"/all/t1\" class=\"two\">view all word</a>"));
        // t1 must come before t2, following the rowid order TopicInterator uses.
        assertTrue(html, html.indexOf("/topic/t1") < html.indexOf("href=\"/topic/t2\">Weather</a>"));
        assertEquals(150, activity.webviewTopic.getSettings().getTextZoom());
        // "#FF0000" parses to Color.RED, which must colour both the top bar and the status bar.
        assertEquals(Color.RED, ((ColorDrawable) activity.rlTopBar.getBackground()).getColor());
        assertEquals(Color.RED, activity.getWindow().getStatusBarColor());
        // The close button must finish the activity.
        activity.ivClose.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linksOpenTheTopicOrItsWordsAndAnUnknownCodeShowsEmpty() {
        TopicActivity activity = Robolectric.setupActivity(TopicActivity.class);
        WebViewClient client = shadowOf(activity.webviewTopic).getWebViewClient();
        // A true return means the handler dealt with the URL, so the WebView does not navigate to
        // it.
        assertTrue(client.shouldOverrideUrlLoading(activity.webviewTopic, "file:///topic/t2"));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), detail.getComponent().getClassName());
        Bundle bundle = detail.getBundleExtra("WORD");
        assertEquals("topic", bundle.getString("type"));
        // The bundle must carry the Topic row read from the database, so its name is "Weather
        // words" and not the link text.
        assertEquals("Weather words", ((Topic) bundle.getSerializable("topic")).getName());

        // An /all/ link must pass the Topic as the serializable "TOPIC" extra, the shape
        // TopicWordActivityTest builds itself.
        client.shouldOverrideUrlLoading(activity.webviewTopic, "file:///all/t1");
        Intent words = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicWordActivity.class.getName(), words.getComponent().getClassName());
        assertEquals("t1", ((Topic) words.getSerializableExtra("TOPIC")).getCode());

        // A code with no topic row must show "Empty" and launch nothing. The two launches before
        // were already consumed.
        client.shouldOverrideUrlLoading(activity.webviewTopic, "file:///topic/none");
        assertEquals("Empty", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
