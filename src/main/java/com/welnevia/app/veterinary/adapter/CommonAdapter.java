/*
 * Generic RecyclerView adapter over a list: every row is inflated from one layout resource, a
 * subclass builds the holder in setViewHolder and fills it in onBindItem, which receives the list
 * element for that position. The click listener given to onItemClick is handed to each holder when
 * it is created, so it must be set before the list is first shown; holders that already exist keep
 * the old one.
 */
package com.welnevia.app.veterinary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Held by reference, not copied, so later changes to the caller's list show only after a
     * notify call.
     */
    private List<T>datalist;
    private int getInfterLayout;
    private Context context;
    /**
     * Copied into each new holder in onCreateViewHolder; when null, taps on rows do nothing.
     */
    private CoomonViewHolder.OnItemClickListener onItemClickListener;

    public void onItemClick(CoomonViewHolder.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CommonAdapter( List<T> datalist, int getInfterLayout, Context context) {
        this.datalist = datalist;
        this.getInfterLayout = getInfterLayout;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's own size params apply.
        View view = LayoutInflater.from(context).inflate(getInfterLayout,parent ,false);
        CoomonViewHolder coomonViewHolder=setViewHolder(view, viewType);
        coomonViewHolder.onItemClickListener(onItemClickListener);
        return coomonViewHolder;
    }

    public abstract CoomonViewHolder setViewHolder(View view,int viewType);

    public abstract void onBindItem(RecyclerView.ViewHolder holder,int position ,T bean);

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        if (datalist!=null){
            return datalist.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       onBindItem(holder, position, datalist.get(position));
    }
}
