/*
 * Shows Vip offers as fixed-size cards, sized so three fit across the screen width. The card size
 * is computed once in the constructor and shared by every row. Each bind sets colours, backgrounds
 * and a strike-through original price from the item's selected flag. Tapping a card clears every
 * flag, marks the tapped item and redraws all rows, so only that card looks selected.
 * getSelectedVipId then lets a caller read the chosen offer's id.
 */
package com.obravo.xchtpfy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.R;
import com.leon.base.model.Vip;
import com.leon.base.utils.ScreenUtils;

import java.util.List;

public class VipAdapter extends RecyclerView.Adapter<VipAdapter.ViewHolder> {

    private Context context;
    /**
     * A single LayoutParams instance is applied to every row.
     */
    private LinearLayout.LayoutParams params;

    public VipAdapter(Context context) {
        this.context = context;
        // Example: with a 1080 px screen and dp_5 at 15 px, (1080 - 8 × 15) / 3 = 320 px wide, and
        // 320 × 1.2777778 ≈ 408.9, which rounds to 409 px high.
        int width = ScreenUtils.getInstance().getScreenWidth(context);
        int margin_5 = (int) context.getResources().getDimension(R.dimen.dp_5);
        int normal_width = Math.round((width - margin_5 * 8) / 3f);
        int normal_height = Math.round(normal_width * 1.2777778f);
        params = new LinearLayout.LayoutParams(normal_width, normal_height);
        params.leftMargin = margin_5;
        params.rightMargin = margin_5;
    }

    private List<Vip> list;

    public void setList(List<Vip> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout root's params are dropped. This is why
        // onBindViewHolder sets params explicitly.
        View view = LayoutInflater.from(parent.getContext()).inflate(com.obravo.xchtpfy.R.layout.item_vip, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Applied on every bind, because the row was inflated without a parent and needs these
        // size and margin values.
        holder.item_layout.setLayoutParams(params);
        holder.permanent_tv.setText(list.get(position).getPermanent());
        holder.annual_tv.setText(list.get(position).getAnnual());
        holder.original_price_tv.setText(list.get(position).getOriginalPrice());
        // ORing keeps the existing paint flags and adds strike-through. The flag is never cleared,
        // which is harmless because every row sets it.
        holder.original_price_tv.setPaintFlags(holder.original_price_tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        holder.reduce_tv.setText(list.get(position).getReduce());
        // Every background and colour below is set in both branches, so a recycled row never keeps
        // the previous item's selected look.
        holder.item_layout.setBackground(context.getResources().getDrawable(list.get(position).isSelected() ? com.obravo.xchtpfy.R.mipmap.ic_vip_selected_bg : com.obravo.xchtpfy.R.mipmap.ic_vip_normal_bg));
        holder.limit_time_tv.setTextColor(context.getResources().getColor(list.get(position).isSelected() ? com.obravo.xchtpfy.R.color.white : com.obravo.xchtpfy.R.color.color_101010));
        holder.rmb_tv.setTextColor(context.getResources().getColor(list.get(position).isSelected() ? com.obravo.xchtpfy.R.color.color_21368a : com.obravo.xchtpfy.R.color.color_784c14));
        holder.annual_tv.setTextColor(context.getResources().getColor(list.get(position).isSelected() ? com.obravo.xchtpfy.R.color.color_21368a : com.obravo.xchtpfy.R.color.color_784c14));
        holder.original_price_tv.setTextColor(context.getResources().getColor(list.get(position).isSelected() ? com.obravo.xchtpfy.R.color.color_8993bc : com.obravo.xchtpfy.R.color.color_bca389));
        holder.reduce_tv.setTextColor(context.getResources().getColor(list.get(position).isSelected() ? com.obravo.xchtpfy.R.color.white : com.obravo.xchtpfy.R.color.color_784c14));
        holder.reduce_tv.setBackground(context.getResources().getDrawable(list.get(position).isSelected() ? com.obravo.xchtpfy.R.mipmap.ic_vip_selected_btn_bg : com.obravo.xchtpfy.R.drawable.shape_vip_normal_btn_bg));
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears all flags before setting the tapped one, then redraws every row so both
                // the old and the new selection restyle.
                for (Vip vip : list) {
                    vip.setSelected(false);
                }
                // Uses the position captured at bind time.
                list.get(position).setSelected(true);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView rmb_tv;
        TextView permanent_tv;  //永久
        TextView annual_tv;
        TextView original_price_tv;  //原价
        TextView reduce_tv;  //减价金额
        TextView limit_time_tv;  //限时


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(com.obravo.xchtpfy.R.id.item_layout);
            rmb_tv = itemView.findViewById(com.obravo.xchtpfy.R.id.rmb_tv);
            permanent_tv = itemView.findViewById(com.obravo.xchtpfy.R.id.permanent_tv);
            annual_tv = itemView.findViewById(com.obravo.xchtpfy.R.id.annual_tv);
            original_price_tv = itemView.findViewById(com.obravo.xchtpfy.R.id.original_price_tv);
            reduce_tv = itemView.findViewById(com.obravo.xchtpfy.R.id.reduce_tv);
            limit_time_tv = itemView.findViewById(com.obravo.xchtpfy.R.id.limit_time_tv);
        }
    }

    /**
     * Needs setList to have been called first. Returns the id of the last selected item in list
     * order, or 0 when none is selected.
     */
    public long getSelectedVipId() {
        long id = 0;
        for (Vip vip : list) {
            if (vip.isSelected()) {
                id = vip.getId();
            }
        }
        return id;
    }
}
