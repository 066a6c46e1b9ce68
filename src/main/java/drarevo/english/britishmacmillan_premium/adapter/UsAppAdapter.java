/*
 * Shows each MoreApp by its name in a one-line text row. A tap hands the app's link to the system
 * as an ACTION_VIEW intent, so whichever app is registered for that kind of link opens it.
 */
package drarevo.english.britishmacmillan_premium.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import drarevo.english.britishmacmillan_premium.model.entity.MoreApp;

import java.util.ArrayList;

/**
 * Lists the maker's other apps by name; a tap opens the app's link.
 */
public class UsAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<MoreApp> list;
    public UsAppAdapter(Context context, ArrayList<MoreApp> list){
        this.context=context;
        this.list=list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of simple_list_item_1 is a TextView, which the cast in onBindViewHolder relies
        // on. The anonymous subclass exists only because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)) {};
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MoreApp app=list.get(position);
        ((TextView) holder.itemView).setText(app.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent starts from the adapter's own context. Uri.parse takes the link
                // string as it is, without checking it.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getLink())));
            }
        });
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
}
