/*
 * Lists every topic as HTML links in a WebView and sends taps on those links to the matching
 * screens. onCreate binds the views, tints the status bar and top bar from the saved theme colour,
 * creates the two interactors and calls LoadTopic. LoadTopic gathers the topics from
 * TopicInterator into a ul of link pairs, wraps it in a page styled by topic.css and loads it. Its
 * WebViewClient then reads each tapped path. A /topic/ link opens WordDetailActivity in topic mode
 * and an /all/ link opens TopicWordActivity, both after WordDetailInterator finds the Topic by its
 * code.
 */
package drarevo.english.britishmacmillan_premium.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import drarevo.english.britishmacmillan_premium.R;
import drarevo.english.britishmacmillan_premium.model.LoadCallBackListenerOut;
import drarevo.english.britishmacmillan_premium.model.TopicInterator;
import drarevo.english.britishmacmillan_premium.model.WordDetailInterator;
import drarevo.english.britishmacmillan_premium.model.entity.Topic;
import drarevo.english.britishmacmillan_premium.model.entity.Word;
import drarevo.english.britishmacmillan_premium.utils.MyActivity;
import drarevo.english.britishmacmillan_premium.utils.Session;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class TopicActivity extends MyActivity implements View.OnClickListener {
    RelativeLayout rlTopBar;
    ImageView ivClose;
    WebView webviewTopic;
    ProgressBar progressBarTopic;
    TopicInterator topicInterator=null;
    RelativeLayout rlWrapper;
    RelativeLayout rlContent;
    WordDetailInterator wordDetailInterator;
    /**
     * Kept as a field; LoadTopic sets its text zoom from the stored content size.
     */
    WebSettings wsettings;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        InitId();
        // Runs after InitId because it colours rlTopBar.
        SetColorStatusBar();
        topicInterator=new TopicInterator(this);
        wordDetailInterator= new WordDetailInterator(this);
        LoadTopic();
    }
    private void InitId(){
        rlTopBar= findViewById(R.id.rlTopBar);
        ivClose= findViewById(R.id.ivClose);
        rlWrapper= findViewById(R.id.rlWrapper);
        rlContent= findViewById(R.id.rlContent);
        webviewTopic= findViewById(R.id.webviewTopic);
        progressBarTopic= findViewById(R.id.progressBarTopic);
        ivClose.setOnClickListener(this);
    }
    private void SetColorStatusBar(){
        String color=Session.getColorTheme(this);
        // setStatusBarColor exists only from API 21, and the two flag changes let the window draw
        // the bar in that colour. Older devices get only the coloured top bar.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Color.parseColor throws IllegalArgumentException if the stored theme string is not a
            // colour form it accepts, such as #RRGGBB.
            window.setStatusBarColor(Color.parseColor(color));
        }
        rlTopBar.setBackgroundColor(Color.parseColor(color));
    }
    private void LoadTopic(){
        progressBarTopic.setVisibility(View.VISIBLE);
        webviewTopic.setVisibility(View.GONE);
        wsettings = webviewTopic.getSettings();
        // Text zoom is a percentage: a stored size of 100 renders at normal size and 150 at one
        // and a half times.
        wsettings.setTextZoom(Session.getSizeContent(this));
        webviewTopic.getSettings().setUseWideViewPort(true);
        wsettings.setJavaScriptEnabled(true);
        webviewTopic.getSettings().setDomStorageEnabled(true);
        webviewTopic.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // The one-element array lets the anonymous callback append to a value that this method
        // reads afterwards, since a captured local must be effectively final.
        final String[] s = {""};
        topicInterator.GetListAllTopic(new LoadCallBackListenerOut<ArrayList<Topic>>() {
            @Override
            public void onSuccess(ArrayList<Topic> objects) {
                    // Each topic adds one li with two links on its code, and the first link's text
                    // is getWord. A code abc gives the hrefs /topic/abc and /all/abc.
                    s[0] +="<ul class=\"to2\">\n";
                    for (int i=0;i<objects.size();i++){
                        s[0] +="<li><a class=\"one\"  href=\"/topic/"+objects.get(i).getCode()+"\">"+objects.get(i).getWord()
                                +"</a> - <a href=\"/all/"+objects.get(i).getCode()+"\" class=\"two\">view all word" +
                                "</a></li>";
                    }
                s[0] +="</ul>";
            }

            @Override
            public void onErrorNoNetwork(ArrayList<Topic> objects) {

            }
        });
        // html holds whatever the callback had appended by the time this line runs; an empty
        // string leaves the entry_content div empty.
        String  html=s[0];
        final String input = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "\t<title></title>\n" +
                "\t<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\n" +
                "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\" />\n" +
                "    \n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1\" />\n" +
                "   \n" +
                "    <link href=\"html/css/topic.css\" rel=\"stylesheet\" type=\"text/css\" />\n" +
                "\n" +
                "</head>\n" +
                "<body>\n" +
                "\t<div  class=\"entry_content\">" +
                html +"</div>\n" +
                "    \n" +
                "</body>\n" +
                "</html>";
        webviewTopic.getSettings().setAllowFileAccess(true);
        webviewTopic.loadDataWithBaseURL("file:///android_asset/html", input, "text/html",
                "utf-8", null);
        webviewTopic.setVisibility(View.VISIBLE);
        progressBarTopic.setVisibility(View.GONE);
        webviewTopic.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    URL parsedUrl=new URL(url);
                    if(parsedUrl.getPath().startsWith("/topic/")){
                        // Strips the prefix to get the topic code; for example /topic/abc gives
                        // abc. replace removes every occurrence of /topic/ in the path.
                        String  key=parsedUrl.getPath().replace("/topic/","");
                        wordDetailInterator.GetOneTopic(key, new LoadCallBackListenerOut<Topic>() {
                            @Override
                            public void onSuccess(Topic objects) {
                                if(objects!=null){
                                    // Topic mode sends a single blank Word at index 0, the found
                                    // Topic under topic, and type set to topic.
                                    Word word= new Word();
                                   ArrayList<Word> list = new ArrayList<Word>();
                                    list.add(word);
                                    Intent inten=new Intent(TopicActivity.this,WordDetailActivity.class);
                                    Bundle bund= new Bundle();
                                    bund.putSerializable("objects", list);
                                    bund.putSerializable("topic", objects);
                                    bund.putInt("index", 0);
                                    bund.putString("type", "topic");
                                    inten.putExtra("WORD",bund);
                                    startActivity(inten);
                                }
                                else {
                                    Toast.makeText(TopicActivity.this,"Empty",Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onErrorNoNetwork(Topic objects) {

                            }
                        });
                    }
                    else if(parsedUrl.getPath().startsWith("/all/")){
                        // Same lookup as the /topic/ branch, but here the found Topic goes
                        // straight to TopicWordActivity as the TOPIC extra.
                        String  key=parsedUrl.getPath().replace("/all/","");
                        wordDetailInterator.GetOneTopic(key, new LoadCallBackListenerOut<Topic>() {
                            @Override
                            public void onSuccess(Topic objects) {
                                if(objects!=null){
                                    Intent inten=new Intent(TopicActivity.this,TopicWordActivity.class);
                                    inten.putExtra("TOPIC", objects);
                                    startActivity(inten);
                                }
                                else {
                                    Toast.makeText(TopicActivity.this,"Empty",Toast.LENGTH_SHORT).show();
                                }
                            }
                            @Override
                            public void onErrorNoNetwork(Topic objects) {

                            }
                        });
                    }
                } catch (MalformedURLException e) {
                    // Malformed URLs are only logged.
                    e.printStackTrace();
                }
                // Returning true for every URL keeps the WebView on the topic list; paths that
                // match neither prefix do nothing.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
    }
    public void onClick(View view) {
        if(view.getId()==R.id.ivClose){
            finish();
        }
    }
}
