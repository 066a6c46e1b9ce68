/*
 * Shows one thesaurus entry in a WebView and turns taps on dictionary links into word-detail
 * screens. onCreate binds the views, creates the two interactors and reads the ThesaurusMacmillan
 * passed as the Thesaurus extra. It then calls LoadData, which asks ThesaurusInterator for the
 * entry's content and wraps it in a full HTML page with local styles and scripts. After that page
 * is loaded, a WebViewClient catches each link: paths under /dictionary/british/ are looked up
 * through WordDetailInterator and open WordDetailActivity with the single matching word. The close
 * icon finishes the activity.
 */
package drarevo.english.britishmacmillan_premium.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import drarevo.english.britishmacmillan_premium.R;
import drarevo.english.britishmacmillan_premium.model.LoadCallBackListenerOut;
import drarevo.english.britishmacmillan_premium.model.ThesaurusInterator;
import drarevo.english.britishmacmillan_premium.model.WordDetailInterator;
import drarevo.english.britishmacmillan_premium.model.entity.ThesaurusMacmillan;
import drarevo.english.britishmacmillan_premium.model.entity.Word;
import drarevo.english.britishmacmillan_premium.utils.BaseSettup;
import drarevo.english.britishmacmillan_premium.utils.MyActivity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class ThesaurusActivity extends MyActivity  implements View.OnClickListener {
    RelativeLayout rlWrapper;
    ThesaurusInterator thesaurusInterator=null;
    RelativeLayout rlContent;
    ImageView ivClose;
    WebView webView;
    ProgressBar progressBar;
    WordDetailInterator wordDetailInterator=null;
    /**
     * The entry supplied by the caller; LoadData sends it to ThesaurusInterator to fetch its
     * content.
     */
    ThesaurusMacmillan thesaurusMacmillan=null;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thesaurus);
        // Init must run before LoadData, because LoadData touches progressBar and webView, which
        // stay null until they are found here.
        Init();
        thesaurusInterator=new ThesaurusInterator(this);
        wordDetailInterator=new WordDetailInterator(this);
        // The caller has to put a ThesaurusMacmillan under the Thesaurus key; any other
        // serializable type makes this cast throw ClassCastException.
        thesaurusMacmillan= (ThesaurusMacmillan) getIntent().getSerializableExtra("Thesaurus");
        LoadData();
        // The ad banner is set up after the content and takes rlWrapper and rlContent, both bound
        // in Init.
        new BaseSettup(this).SetAdsBannerFooter(getResources().getString(R.string.ads_1),rlWrapper,rlContent);
    }
    private void Init(){
        rlWrapper= findViewById(R.id.rlWrapper);
        rlContent= findViewById(R.id.rlContent);
        ivClose= findViewById(R.id.ivClose);
        webView= findViewById(R.id.webview);
        progressBar= findViewById(R.id.progressBar);
        ivClose.setOnClickListener(this);
    }
    @SuppressWarnings("deprecation")
    private void LoadData(){
        // The spinner shows and the WebView stays hidden until onSuccess swaps them.
        progressBar.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        WebSettings wsettings = webView.getSettings();
        // A wide viewport lets the page's viewport meta tag control the width. JavaScript and DOM
        // storage are on because the page loads jQuery and init.js.
        webView.getSettings().setUseWideViewPort(true);
        wsettings.setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        thesaurusInterator.ThesaurusDetail(thesaurusMacmillan, new LoadCallBackListenerOut<ThesaurusMacmillan>() {
            @Override
            public void onSuccess(ThesaurusMacmillan objects) {
                // getContext holds the entry's HTML fragment, which goes unchanged into the
                // entry_content div below.
                String html= objects.getContext();
                final String input = "<!DOCTYPE html>\n" +
                        "<html>\n" +
                        "<head>\n" +
                        "\t<title></title>\n" +
                        "\t<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\n" +
                        "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\" />\n" +
                        "    \n" +
                        "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1\" />\n" +
                        "   \n" +
                        "    <link href=\"html/css/css.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                        "    <link href=\"html/css/thesaurus.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                        "    <link href=\"html/css/font-awesome.min.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                        "\n" +
                        "    <link href=\"https://fonts.googleapis.com/css?family=Open+Sans:700i\" rel=\"stylesheet\"" +
                        " type='text/css'>\n" +
                        "    <script type=\"text/javascript\" src=\"file:///android_asset/html/js/jquery-3.2.1" +
                        ".min.js\"></script>\n" +
                        "   \t<script language=\"JavaScript\" type=\"text/javascript\" src=\"file:///android_asset" +
                        "/html/js/init.js\"></script>\n" +
                        "</head>\n" +
                        "<body>\n" +
                        "\t<div  class=\"entry_content\">" +
                        html +"</div>\n" +
                        "    \n" +
                        "</body>\n" +
                        "</html>";
                // File access lets the page load its CSS and scripts from the app assets.
                webView.getSettings().setAllowFileAccess(true);
                webView.loadDataWithBaseURL("file:///android_asset/html", input, "text/html", "utf-8", null);
                webView.setVisibility(View.VISIBLE);

                progressBar.setVisibility(View.GONE);

                // Replaces the default client, so links the user taps in the entry go through
                // shouldOverrideUrlLoading below.
                webView.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        try {
                            URL parsedUrl=new URL(url);
                            // Only paths under /dictionary/british/ start a lookup.
                            if(parsedUrl.getPath().startsWith("/dictionary/british/")){
                                // replace removes every occurrence of the prefix, not just the
                                // leading one; for example /dictionary/british/run gives the key
                                // run.
                                String  key=parsedUrl.getPath().replace("/dictionary/british/","");
                                wordDetailInterator.GetWordCode(key, new LoadCallBackListenerOut<Word>() {
                                    @Override
                                    public void onSuccess(Word objects) {
                                        if(objects!=null){
                                            // WordDetailActivity is started with a one-item list
                                            // and index 0, packed in a bundle under objects, index
                                            // and type, and the whole bundle is stored as the WORD
                                            // extra.
                                            ArrayList<Word> list=new ArrayList<Word>();
                                            list.add(objects);
                                            Intent inten=new Intent(ThesaurusActivity.this,WordDetailActivity.class);
                                            Bundle bund= new Bundle();
                                            bund.putSerializable("objects", list);
                                            bund.putInt("index", 0);
                                            bund.putString("type", "");
                                            inten.putExtra("WORD",bund);
                                            startActivity(inten);
                                        }
                                        else {
                                            // Reached when GetWordCode gives null for the key.
                                            Toast.makeText(ThesaurusActivity.this,"Data Available",Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onErrorNoNetwork(Word objects) {

                                    }
                                });
                            }
                        } catch (MalformedURLException e) {
                            // A URL that java.net.URL rejects is only logged; the return below
                            // still consumes the tap.
                            e.printStackTrace();
                        }
                        // Returning true for every URL keeps the WebView on the entry, including
                        // for links that match no prefix.
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                    }
                });
            }
            @Override
            public void onErrorNoNetwork(ThesaurusMacmillan objects) {
            }
        });
    }
    public void onClick(View view) {
        switch (view.getId()){
            // ivClose is the only view registered with this listener, in Init.
            case R.id.ivClose:
                finish();
                break;
        }
    }
}
