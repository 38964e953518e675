/*
 * Binds image paths to tiles in a RecyclerView and reports taps only through EventBus. The adapter
 * never edits the list, so whoever receives AddImageEvent or RemoveImageEvent must change the list
 * and pass it back through setList.
 */
package com.leon.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.leon.base.R;
import com.leon.base.event.AddImageEvent;
import com.leon.base.event.RemoveImageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Feedback image tiles. The entry "add" is the add tile, which posts AddImageEvent; each image
 * has a delete mark that posts RemoveImageEvent with its position.
 */
public class FeedbackImgAdapter extends RecyclerView.Adapter<FeedbackImgAdapter.ViewHolder> {

    private final Context context;
    /**
     * Null until setList is first called; getItemCount reports 0 then, so no binding reads it.
     */
    private List<String> list;

    public FeedbackImgAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object and redraws every tile; later edits to that list show only
     * after another setList or notify call.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_feedback_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any entry equal to "add" becomes the add tile, wherever it sits in the list.
        boolean isAdd = "add".equals(list.get(position));
        holder.add_tv.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        holder.delete_iv.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        if (isAdd) {
            // Holders are recycled, so without clearing, a holder that last showed a photo would
            // keep it under the add tile.
            holder.img_iv.setImageDrawable(null);
        } else {
            Glide.with(context).load(list.get(position)).into(holder.img_iv);
        }
        holder.add_tv.setOnClickListener(v -> EventBus.getDefault().post(new AddImageEvent()));
        // The position is read at tap time, not at bind time, so it stays right after earlier
        // removals shift the tiles; it is RecyclerView.NO_POSITION (-1) while the holder is not
        // bound to an item.
        holder.delete_iv.setOnClickListener(v -> EventBus.getDefault().post(new RemoveImageEvent(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_iv;
        View add_tv;
        View delete_iv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_iv = itemView.findViewById(R.id.img_iv);
            add_tv = itemView.findViewById(R.id.add_tv);
            delete_iv = itemView.findViewById(R.id.delete_iv);
        }
    }
}
