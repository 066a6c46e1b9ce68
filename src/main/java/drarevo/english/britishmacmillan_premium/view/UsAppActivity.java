/*
 * Lists other apps fetched through MoreAppInterator for the study category. onCreate binds the
 * views, applies the theme colour, shows a spinner with the list hidden, and requests the app
 * list. On success the spinner is hidden and UsAppAdapter fills the RecyclerView. The close icon
 * finishes the activity.
 */
package drarevo.english.britishmacmillan_premium.view;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import drarevo.english.britishmacmillan_premium.R;
import drarevo.english.britishmacmillan_premium.adapter.UsAppAdapter;
import drarevo.english.britishmacmillan_premium.model.LoadCallBackListenerOut;
import drarevo.english.britishmacmillan_premium.model.MoreAppInterator;
import drarevo.english.britishmacmillan_premium.model.entity.MoreApp;
import drarevo.english.britishmacmillan_premium.utils.MyActivity;
import drarevo.english.britishmacmillan_premium.utils.Session;

import java.util.ArrayList;

public class UsAppActivity  extends MyActivity implements View.OnClickListener {
    ImageView ivClose;
    public RecyclerView recyclerList;
    RelativeLayout rlTopBar;
    ProgressBar progressBar;
    UsAppAdapter usAppAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_us_app);
        initID();
        // Must follow initID, because it colours rlTopBar.
        SetColorStatusBar();
        // Loading state: the spinner is visible and the list hidden until onSuccess swaps them.
        progressBar.setVisibility(View.VISIBLE);
        recyclerList.setVisibility(View.GONE);
        // A RecyclerView lays out nothing without a layout manager, so the manager is set here
        // before the adapter arrives.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerList.setLayoutManager(mLayoutManager);
        // GetListMoreApp is called statically with this context and the category string study.
        MoreAppInterator.GetListMoreApp(this, "study", new LoadCallBackListenerOut<ArrayList<MoreApp>>() {
            @Override
            public void onSuccess(ArrayList<MoreApp> objects) {
                recyclerList.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                usAppAdapter=new UsAppAdapter(UsAppActivity.this,objects);
                recyclerList.setItemAnimator(new DefaultItemAnimator());
                recyclerList.setAdapter(usAppAdapter);
            }

            @Override
            public void onErrorNoNetwork(ArrayList<MoreApp> objects) {

            }
        });
    }
    /**
     * Color.parseColor throws IllegalArgumentException if the saved theme colour cannot be parsed.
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
        ivClose= findViewById(R.id.ivClose);
        recyclerList = findViewById(R.id.recyclerList);
        progressBar= findViewById(R.id.progressBar);
        rlTopBar= findViewById(R.id.rlTopBar);
        ivClose.setOnClickListener(this);
    }

    public void onClick(View view) {
        if(view.getId()==R.id.ivClose){
            finish();
        }
    }
}
