/*
 * Shows each VipBanner in the Banner view as two images cut from one bundled drawable: the top 70%
 * as it is and the bottom 30% blurred. onBindView decodes the resource, crops both parts with
 * Bitmap.createBitmap, and passes the lower part to BlurUtils before setting it on blur_iv.
 */
package com.obravo.xchtpfy.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obravo.xchtpfy.R;
import com.obravo.xchtpfy.model.VipBanner;
import com.obravo.xchtpfy.utils.BlurUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class VipBannerAdapter extends BannerAdapter<VipBanner, VipBannerAdapter.ViewHolder> {
    private Context context;

    public VipBannerAdapter(Context context, List<VipBanner> datas) {
        // The data list goes to BannerAdapter, which hands each VipBanner to onBindView.
        super(datas);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_banner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindView(ViewHolder holder, VipBanner data, int position, int size) {
        // Decodes the full resource again on every bind, so the cost grows with image size and
        // with how often pages rebind.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), data.getImage_id());
        // Example: a 1000 px tall image gives a top part of rows 0 to 699, and cropBottom(0.3)
        // gives rows 700 to 999. For odd heights both round up, so a 5 px image gives rows 0 to 3
        // on top and rows 3 to 4 below, sharing row 3.
        Bitmap top_bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), Math.round(bitmap.getHeight() * 0.7f));
        holder.banner_iv.setImageBitmap(top_bitmap);

        Bitmap bottom_bitmap = cropBottom(bitmap, 0.3f);
        Bitmap blur = BlurUtils.getInstance().blur(context, bottom_bitmap, 3f, 25f);
        holder.blur_iv.setImageBitmap(blur);
    }

    /**
     * Takes the bottom cropRatio share of the height, rounded. Bitmap.createBitmap throws if that
     * share rounds to 0 rows, so the ratio must keep cropHeight at least 1 and at most height.
     */
    private Bitmap cropBottom(Bitmap bitmap, float cropRatio) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 计算底部区域的高度
        int cropHeight = Math.round(height * cropRatio);

        // 创建新的 Bitmap 对象，只包含底部区域
        return Bitmap.createBitmap(bitmap, 0, height - cropHeight, width, cropHeight);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView banner_iv;
        ImageView blur_iv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            banner_iv = itemView.findViewById(R.id.banner_iv);
            blur_iv = itemView.findViewById(R.id.blur_iv);
        }
    }
}
