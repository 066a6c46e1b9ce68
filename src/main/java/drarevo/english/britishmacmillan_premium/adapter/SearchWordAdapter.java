/*
 * Binds a list of words to one-line text rows in a RecyclerView and sends a tap on a row to the
 * listener's click_item, with that row's word and its current adapter position. The adapter keeps
 * the list reference it was given, so it shows whatever that list holds when rows are bound.
 */
package drarevo.english.britishmacmillan_premium.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import drarevo.english.britishmacmillan_premium.model.entity.Word;

import java.util.ArrayList;

/**
 * Lists words; a tap on a row goes to the listener's click_item.
 */
public class SearchWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface WordAdapterListener {
        void click_item(Word word, int position);
        void check_filter(int position);
        void click_like(Word objects, int position);
        void click_phatam(Word objects, int position);
    }
    Context context;
    ArrayList<Word> list;
    WordAdapterListener listener;
    public SearchWordAdapter(Context context, ArrayList<Word> list, WordAdapterListener listener){
        this.context=context;
        this.list=list;
        this.listener=listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // simple_list_item_1 has a TextView as its root, which is why onBindViewHolder can cast
        // itemView straight to TextView. The empty anonymous subclass is needed because
        // RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)) {};
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final Word word=list.get(position);
        ((TextView) holder.itemView).setText(word.getWord());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The word is captured when the row is bound, but the position is read when the
                // tap happens. If rows moved after binding, the index is still current; while a
                // row is being removed it can be NO_POSITION, which is -1.
                listener.click_item(word, holder.getAdapterPosition());
            }
        });
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
}
