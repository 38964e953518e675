/*
 * Shows Record items as rows pairing source text with translated text, using the same item_record
 * layout as the photo translation results. setList replaces the list and redraws every row. Each
 * bind also logs that row's source text under the record_adapter tag.
 */
package com.obravo.xchtpfy.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obravo.xchtpfy.R;
import com.obravo.xchtpfy.model.Record;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {
    /**
     * Null until setList is called, and getItemCount then returns zero.
     */
    private List<Record> list;

    public void setList(List<Record> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row's root layout params are
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Logs on every bind, so scrolling back to a row logs it again.
        Log.d("record_adapter", "source_text " + list.get(position).getSource_text());
        holder.source_text_tv.setText(list.get(position).getSource_text());
        holder.translate_text_tv.setText(list.get(position).getTranslate_text());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView source_text_tv;
        TextView translate_text_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            source_text_tv = itemView.findViewById(R.id.source_text_tv);
            translate_text_tv = itemView.findViewById(R.id.translate_text_tv);
        }
    }
}
