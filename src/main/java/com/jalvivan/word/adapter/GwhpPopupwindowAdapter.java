/*
 * BaseAdapter over a list of MarketPkgsBean that inflates one gwhp_popupwindow_item per cell and
 * recycles cells through a ViewHolder stored as the view's tag. The list passed in is the caller's
 * own list, so changes made to it later show up on the next redraw.
 */
package com.jalvivan.word.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvivan.word.R;
import com.jalvivan.word.bean.MarketPkgsBean;

import java.util.List;

/**
 * Grid of the installed app markets: each cell shows the market's icon and name.
 */
public class GwhpPopupwindowAdapter extends BaseAdapter {
    private Context mContext;
    private List<MarketPkgsBean> mList;

    public GwhpPopupwindowAdapter(Context context, List<MarketPkgsBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so the grid is empty instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this expects a non-null list and a position below its size.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated without attaching to parent, since the grid adds it itself, and
        // its child views are looked up once and cached in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gwhp_popupwindow_item, parent, false);
            holder.img_icon = convertView.findViewById(R.id.img_icon);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            // Recycled cell: reuse the holder cached when the cell was first inflated, which skips
            // the findViewById lookups.
            holder = (ViewHolder) convertView.getTag();
        }
        MarketPkgsBean bean = mList.get(position);
        // A null entry leaves a recycled cell still showing the icon and name of the item it last
        // held.
        if (bean != null) {
            holder.img_icon.setImageDrawable(bean.getIcon());
            holder.tv_name.setText(bean.getName());
        }
        return convertView;
    }

    class ViewHolder {
        ImageView img_icon;
        TextView tv_name;
    }
}
