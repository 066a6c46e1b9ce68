/*
 * Shows the words of one topic in a list and opens word details on tap. onCreate binds the views,
 * colours the bars, connects the navigation drawer fragment to the drawer layout, and then asks
 * WordInterator for the words of the Topic passed as the TOPIC extra. A non-empty result fills a
 * RecyclerView through SearchWordAdapter, while an empty one shows a No result message instead.
 * The more icon opens the drawer from the right, and back closes that drawer before it leaves the
 * screen.
 */
package drarevo.english.britishmacmillan_premium.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import drarevo.english.britishmacmillan_premium.R;
import drarevo.english.britishmacmillan_premium.adapter.SearchWordAdapter;
import drarevo.english.britishmacmillan_premium.menu.MenuMoreAppDrawnerFragment;
import drarevo.english.britishmacmillan_premium.model.LoadCallBackListenerOut;
import drarevo.english.britishmacmillan_premium.model.WordInterator;
import drarevo.english.britishmacmillan_premium.model.entity.Topic;
import drarevo.english.britishmacmillan_premium.model.entity.Word;
import drarevo.english.britishmacmillan_premium.utils.BaseSettup;
import drarevo.english.britishmacmillan_premium.utils.MyActivity;
import drarevo.english.britishmacmillan_premium.utils.Session;

import java.util.ArrayList;

public class TopicWordActivity extends  MyActivity  implements  View.OnClickListener{
    ImageView ivClose;
    RelativeLayout rlTopBar;
    ImageView ivMore;
    public RecyclerView recyclerList;
    DrawerLayout drawerLayout=null;
    SearchWordAdapter searchWordAdapter;
    WordInterator wordInterator;
    ArrayList<Word> list=new ArrayList<>();
    Topic topic =null;
    RelativeLayout rlWrapper;
    RelativeLayout rlContent;
    Toolbar toolbar;
    TextView tvTitle;
    TextView tvNotification;
    ProgressBar progressBar;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_word);
        initID();
        SetColorStatusBar();
        wordInterator=new WordInterator(this);
        // The layout must contain a MenuMoreAppDrawnerFragment with the id
        // fragment_navigation_drawer. setUp has to follow initID because drawerLayout is bound
        // there.
        MenuMoreAppDrawnerFragment drawerFragment = (MenuMoreAppDrawnerFragment)
                getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        // Setup for Button drawer
        drawerFragment.setUp(R.id.fragment_navigation_drawer, drawerLayout, toolbar);

        // TopicActivity's /all/ link supplies this extra. getName is called on it with no null
        // check, so the extra must be present.
        topic = (Topic) getIntent().getSerializableExtra("TOPIC");
        tvTitle.setText("Topic "+ topic.getName());
        wordInterator.GetListWordTopic(topic, new LoadCallBackListenerOut<ArrayList<Word>>() {
            @Override
            public void onSuccess(final ArrayList<Word> objects) {
                // getSize is called directly on the result, so GetListWordTopic must pass a
                // non-null list; a size of 0 takes the No result branch.
                if(objects.size()>0) {
                    tvNotification.setVisibility(View.GONE);
                    recyclerList.setVisibility(View.VISIBLE);
                     LinearLayoutManager mLayoutManager = new LinearLayoutManager(TopicWordActivity.this);
                    recyclerList.setLayoutManager(mLayoutManager);
                    // The final objects list is captured so that a tap can hand the whole result
                    // to the detail screen.
                    searchWordAdapter = new SearchWordAdapter(TopicWordActivity.this, objects, new SearchWordAdapter.WordAdapterListener() {
                        @Override
                        public void click_item(Word word, int position) {
                            // WordDetailActivity gets the full topic word list, the tapped
                            // position as index and an empty type; tapping the third row, for
                            // example, sends index 2.
                            Intent inten=new Intent(TopicWordActivity.this,WordDetailActivity.class);
                            Bundle bund= new Bundle();
                            bund.putSerializable("objects", objects);
                            bund.putInt("index", position);
                            bund.putString("type", "");
                            inten.putExtra("WORD",bund);
                            startActivity(inten);
                        }

                        @Override
                        public void check_filter(int position) {

                        }

                        @Override
                        public void click_like(Word objects, int position) {

                        }

                        @Override
                        public void click_phatam(Word objects, int position) {

                        }
                    });
                    recyclerList.setItemAnimator(new DefaultItemAnimator());
                    recyclerList.setAdapter(searchWordAdapter);
                }
                else {
                    tvNotification.setVisibility(View.VISIBLE);
                    tvNotification.setText("No result");
                    recyclerList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorNoNetwork(ArrayList<Word> objects) {

            }
        });
        // The ad banner comes after the content setup and uses rlWrapper and rlContent from
        // initID.
        new BaseSettup(this).SetAdsBannerFooter(getResources().getString(R.string.ads_1),rlWrapper,rlContent);
    }
    /**
     * Uses the same theme tint as the other screens: the status bar on API 21 and up, and the top
     * bar on every version.
     */
    private void SetColorStatusBar(){
        String color= Session.getColorTheme(this);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(color));
        }
        rlTopBar.setBackgroundColor(Color.parseColor(color));
    }
    private void initID(){
        rlWrapper= findViewById(R.id.rlWrapper);
        rlContent= findViewById(R.id.rlContent);
        ivClose= findViewById(R.id.ivClose);
        progressBar= findViewById(R.id.progressBar);
        recyclerList = findViewById(R.id.recyclerList);
        tvNotification= findViewById(R.id.tvNotification);
        ivMore= findViewById(R.id.ivMore);
        drawerLayout = findViewById(R.id.drawer_layout);
        rlTopBar= findViewById(R.id.rlTopBar);
        tvTitle= findViewById(R.id.tvTitle);
        ivClose.setOnClickListener(this);
        ivMore.setOnClickListener(this);
    }

    public void onClick(View view) {
        int i =view.getId();
        if(i==R.id.ivClose){
            finish();
        }
        else if(i==R.id.ivMore){
            // The drawer is anchored on the right edge, which matches the Gravity.RIGHT checks in
            // onBackPressed.
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }
    @Override
    public void onBackPressed() {
        // Back closes an open right drawer first; only a second press leaves the activity.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }
}
