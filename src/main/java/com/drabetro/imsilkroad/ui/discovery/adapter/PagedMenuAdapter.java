/*
 * Shows one page of a shared menu list in an AdapterView. The list is split into pages of pageSize
 * entries, and this instance exposes only page number page, so each local position maps to the
 * absolute index position + page * pageSize. getView reuses row views through a MenuHolder stored
 * as the view tag, then fills in the menu name and icon.
 */
package com.drabetro.imsilkroad.ui.discovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.discovery.bean.DiscoveryMenuBean;
import com.drabetro.imsilkroad.util.StringUtils;

import java.util.List;

/**
 * 通过栏目列表
 */

public class PagedMenuAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<DiscoveryMenuBean> menus;
    private int page;
    private int pageSize;

    public PagedMenuAdapter(Context context, List<DiscoveryMenuBean> menus, int page, int pageSize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.menus = menus;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // Gives a full page unless this is the last one. Example: with 10 menus and pageSize 8,
        // page 0 gives 8 and page 1 gives 10 - 8 = 2.
        return (menus.size() <= (page + 1) * pageSize) ? menus.size() - page * pageSize : pageSize;
    }

    @Override
    public Object getItem(int position) {
        return menus.get(position + page * pageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + page * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_menu, parent, false);
            holder = new MenuHolder();
            holder.title = convertView.findViewById(R.id.title);
            holder.icon = convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (MenuHolder) convertView.getTag();
        }
        int index = position + page * pageSize;
        holder.title.setText(menus.get(index).getName());
        // The placeholder is set explicitly when no icon is given, so a recycled row never keeps
        // the previous entry's image.
        if (!StringUtils.isEmpty(menus.get(index).getIcon())) {
            StringUtils.loadImage(context,menus.get(index).getIcon(), holder.icon, R.mipmap.icon_pic);
        } else {
            holder.icon.setImageResource(R.mipmap.icon_pic);
        }
        return convertView;
    }

    private class MenuHolder {

        private TextView title;
        private ImageView icon;

    }

}
