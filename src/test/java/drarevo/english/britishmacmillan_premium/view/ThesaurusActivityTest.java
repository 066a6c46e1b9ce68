/*
 * Starts ThesaurusActivity with a ThesaurusMacmillan that has no body and checks that the stored
 * body, looked up by code, appears wrapped in the entry_content page. It then drives the
 * WebViewClient: a dictionary link to a stored word must start WordDetailActivity, and a link to
 * an unknown word must show a toast and start nothing.
 */
package drarevo.english.britishmacmillan_premium.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.webkit.WebViewClient;

import drarevo.english.britishmacmillan_premium.model.DatabaseHelper;
import drarevo.english.britishmacmillan_premium.model.entity.ThesaurusMacmillan;
import drarevo.english.britishmacmillan_premium.model.entity.Word;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThesaurusActivityTest {
    @Test
    public void showsTheStoredBodyAndOpensItsWordLinks() {
        // Opening the writable database creates the schema, so the inserts below have tables to go
        // into.
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        String body = "<h2>big</h2><a href=\"/dictionary/british/large\">large</a>";
        db.execSQL("INSERT INTO thesaurus VALUES (?,?,?)", new Object[]{"big", "big", body});
        db.execSQL("INSERT INTO word VALUES (?,?,?,?)", new Object[]{"large", "large", "<p>great in size</p>", 0});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThesaurusActivity.class)
                .putExtra("Thesaurus", new ThesaurusMacmillan("big", "big", null));
        ThesaurusActivity activity = Robolectric.buildActivity(ThesaurusActivity.class, intent).setup().get();
        // Reads back the page passed to loadDataWithBaseURL. The expected div keeps the template's
        // two spaces before class.
        String html = shadowOf(activity.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<div  class=\"entry_content\">" + body + "</div>"));

        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // A root-relative href resolves against the file base to this URL. The code expected
        // below, large, is its last path segment.
        client.shouldOverrideUrlLoading(activity.webView, "file:///dictionary/british/large");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), detail.getComponent().getClassName());
        Bundle bundle = detail.getBundleExtra("WORD");
        // The detail screen must get a one-word list with index 0, the bundle shape
        // WordDetailActivity reads.
        assertEquals("large", ((ArrayList<Word>) bundle.getSerializable("objects")).get(0).getCode());
        assertEquals(0, bundle.getInt("index"));

        // The first getNextStartedActivity call already consumed the earlier launch. The null
        // expected next therefore means that an unknown code started nothing and only showed "Data
        // Available".
        client.shouldOverrideUrlLoading(activity.webView, "file:///dictionary/british/none");
        assertEquals("Data Available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
