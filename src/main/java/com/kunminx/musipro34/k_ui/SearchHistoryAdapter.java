package com.kunminx.musipro34.k_ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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
    public OnItemClick iOnItemClickListener;

    public SearchHistoryAdapter(Context context) {
        mContext = context;
    }

    public final void submitData(List<String> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(40, 28, 40, 28);
        textView.setTextSize(15.0f);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String word = mList.get(position);
        ((TextView) holder.itemView).setText(word);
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
