/*
 * Displays a single entry in a WebView, under a title bar tinted with the session theme colour.
 * The "WORD" bundle decides the path. With type "topic", it shows the passed Topic as it is.
 * Otherwise it takes the Word at "index" in "objects" and loads that word again by its code from
 * the database, so only the code of the passed copy matters. WordDetailInterator calls back before
 * it returns, so the page and the favourite icon are already set when onCreate ends.
 */
package drarevo.english.britishmacmillan_premium.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import drarevo.english.britishmacmillan_premium.R;
import drarevo.english.britishmacmillan_premium.model.LoadCallBackListenerOut;
import drarevo.english.britishmacmillan_premium.model.WordDetailInterator;
import drarevo.english.britishmacmillan_premium.model.entity.Topic;
import drarevo.english.britishmacmillan_premium.model.entity.Word;
import drarevo.english.britishmacmillan_premium.utils.MyActivity;
import drarevo.english.britishmacmillan_premium.utils.Session;

import java.util.ArrayList;

/**
 * Shows one word of the list in the Bundle "WORD" at its index, or the topic when the type is
 * "topic".
 */
public class WordDetailActivity extends MyActivity implements WordDetailView, View.OnClickListener {
    RelativeLayout rlTopBar;
    ImageView ivClose;
    ImageView ivFavourite;
    TextView tvTitle;
    WebView webView;
    WordDetailInterator wordDetailInterator;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_detail);
        rlTopBar= findViewById(R.id.rlTopBar);
        ivClose= findViewById(R.id.ivClose);
        ivFavourite= findViewById(R.id.ivFavourite);
        tvTitle= findViewById(R.id.tvTitle);
        webView= findViewById(R.id.webview);
        ivClose.setOnClickListener(this);
        // The stored value must be a string Color.parseColor accepts, such as the default
        // "#1565C0". The same colour tints both the status bar and the top bar.
        int color=Color.parseColor(Session.getColorTheme(this));
        getWindow().setStatusBarColor(color);
        rlTopBar.setBackgroundColor(color);
        // The zoom is a percentage: 100 is normal size and 150 shows text one and a half times as
        // large.
        webView.getSettings().setTextZoom(Session.getSizeContent(this));
        wordDetailInterator=new WordDetailInterator(this);
        // The launching intent must carry this bundle under "WORD".
        Bundle bund=getIntent().getBundleExtra("WORD");
        if("topic".equals(bund.getString("type"))){
            Topic topic=(Topic) bund.getSerializable("topic");
            ShowPage(topic.getName(), topic.getContent());
            // The topic path returns early: it never queries the database and leaves the favourite
            // icon as the layout sets it.
            return;
        }
        ArrayList<Word> list=(ArrayList<Word>) bund.getSerializable("objects");
        // For example, objects [w1, w2] with index 1 loads the row whose code is w2. The index
        // must lie inside the list.
        wordDetailInterator.GetWordCode(list.get(bund.getInt("index")).getCode(), new LoadCallBackListenerOut<Word>() {
            @Override
            public void onSuccess(Word objects) {
                // GetWordCode passes null when no row has the code, so the code must exist in the
                // word table.
                ResultDetail(objects);
                ResultCheckFavourite(objects.isFavourite());
            }
            @Override
            public void onErrorNoNetwork(Word objects) {
            }
        });
    }
    private void ShowPage(String title, String html){
        tvTitle.setText(title);
        // The body HTML goes unescaped inside the entry_content div, which has two spaces before
        // class, a detail the tests match exactly. The stylesheet path is relative to the base
        // URL.
        String input="<!DOCTYPE html>\n<html>\n<head>\n" +
                "\t<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\n" +
                "    <link href=\"html/css/css.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                "</head>\n<body>\n\t<div  class=\"entry_content\">" + html + "</div>\n</body>\n</html>";
        webView.loadDataWithBaseURL("file:///android_asset/html", input, "text/html", "utf-8", null);
    }
    @Override
    public void ResultCheckFavourite(boolean isFavourite) {
        // The icon follows the stored favourite flag of the reloaded word.
        ivFavourite.setImageResource(isFavourite ? R.drawable.ic_favourite_on : R.drawable.ic_favourite_off);
    }
    @Override
    public void ResultDetail(Word objects) {
        ShowPage(objects.getWord(), objects.getContent());
    }
    public void onClick(View view) {
        // Only the close button is given this listener.
        if(view.getId()==R.id.ivClose){
            finish();
        }
    }
}
