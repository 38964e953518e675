/*
 * Shows each Translation as one row that pairs its OCR text with its translated text, reusing the
 * item_record layout. setList swaps in a new list and refreshes every row. The adapter holds no
 * other state.
 */
package com.obravo.xchtpfy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obravo.xchtpfy.R;
import com.obravo.xchtpfy.model.Translation;

import java.util.List;

public class PhotoTranslateResultAdapter extends RecyclerView.Adapter<PhotoTranslateResultAdapter.ViewHolder> {
    /**
     * Null until setList is called, which makes getItemCount return zero.
     */
    private List<Translation> list;

    public void setList(List<Translation> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false resolves the root's layout params against the
        // RecyclerView without adding the view to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getOcrContent fills the source field and getContent fills the translated field.
        holder.source_text_tv.setText(list.get(position).getOcrContent());
        holder.translate_text_tv.setText(list.get(position).getContent());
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
