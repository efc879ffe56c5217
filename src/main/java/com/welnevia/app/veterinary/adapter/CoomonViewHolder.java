/*
 * Base row holder that makes its whole item view clickable and passes each tap, with the row's
 * current layout position and the tapped view, to an OnItemClickListener set by CommonAdapter.
 */
package com.welnevia.app.veterinary.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CoomonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener{

    public CoomonViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        init(itemView);

    }

    public interface OnItemClickListener{
        void onItemClick(int xp , View view);
    }

    /**
     * Package-private; CommonAdapter sets it through onItemClickListener(), and a null value makes
     * taps a no-op.
     */
    OnItemClickListener onItemClickListener;

    @Override
    public void onClick(View v) {

        if (onItemClickListener!=null){
            onItemClickListener.onItemClick(getLayoutPosition(),v);
        }
    }

    public void onItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void init(View view) {

    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unhandled.
        return false;
    }
}
