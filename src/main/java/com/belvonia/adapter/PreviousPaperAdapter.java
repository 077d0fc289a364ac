/*
 * Shows each NoticeItem's subject as one RecyclerView row, in list order. onCreateViewHolder
 * inflates row_previous_paper and onBindViewHolder writes the subject at that position into it.
 */
package com.belvonia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvonia.R;
import com.belvonia.customItem.NoticeItem;

import java.util.ArrayList;

public class PreviousPaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private final Context context;
    private final ArrayList<NoticeItem> noticeItems;

    public PreviousPaperAdapter(Context context, ArrayList<NoticeItem> noticeItems)
    {
        this.context = context;
        this.noticeItems = noticeItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The
        // row layout's root must be a TextView, because binding casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_previous_paper, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ((TextView) holder.itemView).setText(noticeItems.get(position).getNoticeSubject());
    }

    @Override
    public int getItemCount()
    {
        return noticeItems.size();
    }
}
