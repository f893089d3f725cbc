/*
 * Keeps its own copy of the words. submitData replaces the whole list and redraws every row. Each
 * bound row shows one word and, when tapped, passes that word to the OnItemClick field.
 */
package com.kunminx.musipro34.k_ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.free.music.downloader.eron.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The search suggestions under the search box; a tap hands the word to iOnItemClickListener.
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClick {
        void callBack(String str);
    }

    public final Context mContext;
    public final List<String> mList = new ArrayList<>();
    /**
     * Set from outside after construction. While it is null, taps do nothing.
     */
    public OnItemClick iOnItemClickListener;

    public SearchHistoryAdapter(Context context) {
        mContext = context;
    }

    public final void submitData(List<String> list) {
        mList.clear();
        // Copies the entries, so later changes to the caller's list do not reach the adapter. A
        // null list throws here, after the old entries have already been cleared.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(mContext).inflate(R.layout.adapter_search_suggestion, parent, false);
        // The anonymous subclass is needed because ViewHolder is abstract. The row's root must be
        // a TextView for the cast in onBindViewHolder to work.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String word = mList.get(position);
        ((TextView) holder.itemView).setText(word);
        // The lambda captures this position's word, and the listener is replaced on every bind, so
        // a recycled row reports its current word. The null check runs at tap time, so a listener
        // set after binding still works.
        holder.itemView.setOnClickListener(v -> {
            if (iOnItemClickListener != null) {
                iOnItemClickListener.callBack(word);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
