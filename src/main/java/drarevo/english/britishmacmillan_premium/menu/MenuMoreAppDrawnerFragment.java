/*
 * Builds the drawer's content in code as a white, vertically scrolling list. The list is filled
 * with the maker's other apps once MoreAppInterator delivers them on the main thread. Until then
 * the list has no adapter, and after a failed load it stays empty. setUp only stores the
 * container, drawer and toolbar. It looks the container up by id in the activity, so that view
 * must already exist when setUp is called.
 */
package drarevo.english.britishmacmillan_premium.menu;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drarevo.english.britishmacmillan_premium.adapter.UsAppAdapter;
import drarevo.english.britishmacmillan_premium.model.LoadCallBackListenerOut;
import drarevo.english.britishmacmillan_premium.model.MoreAppInterator;
import drarevo.english.britishmacmillan_premium.model.entity.MoreApp;

import java.util.ArrayList;

/**
 * The drawer's menu: the maker's other apps.
 */
public class MenuMoreAppDrawnerFragment extends Fragment {
    View containerView;
    DrawerLayout drawerLayout;
    Toolbar toolbar;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final RecyclerView recyclerList=new RecyclerView(getActivity());
        recyclerList.setBackgroundColor(Color.WHITE);
        recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This call returns at once and the fetch runs on its own thread. The key "study" is
        // URL-encoded and appended to the server address.
        MoreAppInterator.GetListMoreApp(getActivity(), "study", new LoadCallBackListenerOut<ArrayList<MoreApp>>() {
            @Override
            public void onSuccess(ArrayList<MoreApp> objects) {
                // Callbacks are posted to the main looper, so setting the adapter here is allowed.
                // recyclerList is final so that this anonymous class can reach it.
                recyclerList.setAdapter(new UsAppAdapter(recyclerList.getContext(), objects));
            }
            @Override
            public void onErrorNoNetwork(ArrayList<MoreApp> objects) {
            }
        });
        return recyclerList;
    }
    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        containerView=getActivity().findViewById(fragmentId);
        this.drawerLayout=drawerLayout;
        this.toolbar=toolbar;
    }
}
