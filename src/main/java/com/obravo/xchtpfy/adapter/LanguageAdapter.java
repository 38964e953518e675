/*
 * Shows a list of Language items as text rows and reports taps to a listener. setList replaces the
 * whole list and redraws every row. language_type picks the label: 1 uses the Chinese name and any
 * other value uses the English one. Each item's selected flag only sets the text color. This
 * adapter never changes selection itself; a tap just passes that row's Language to
 * OnLanguageAdapterListener, if one is set.
 */
package com.obravo.xchtpfy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obravo.xchtpfy.R;
import com.obravo.xchtpfy.listener.OnLanguageAdapterListener;
import com.obravo.xchtpfy.model.Language;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    private Context context;

    private int language_type;   //1.中文 2.英文

    public LanguageAdapter(Context context, int language_type) {
        this.context = context;
        this.language_type = language_type;
    }

    /**
     * Null until setList is called, and getItemCount then reports zero rows.
     */
    private List<Language> list;

    public void setList(List<Language> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params of item_language's root are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any language_type other than 1 falls back to the English name.
        holder.language_tv.setText(language_type == 1 ? list.get(position).getName_zh() : list.get(position).getName_en());
        // Selected languages use color_0f6eff, and all others use color_101010.
        holder.language_tv.setTextColor(context.getResources().getColor(list.get(position).isSelected() ? R.color.color_0f6eff : R.color.color_101010));
        holder.language_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set after binding. With none
                // set, taps do nothing.
                if (onLanguageAdapterListener != null) {
                    // Uses the position captured when this row was bound.
                    onLanguageAdapterListener.onLanguage(list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    private OnLanguageAdapterListener onLanguageAdapterListener;

    public void setOnLanguageAdapterListener(OnLanguageAdapterListener onLanguageAdapterListener) {
        this.onLanguageAdapterListener = onLanguageAdapterListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView language_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            language_tv = itemView.findViewById(R.id.language_tv);
        }
    }
}
