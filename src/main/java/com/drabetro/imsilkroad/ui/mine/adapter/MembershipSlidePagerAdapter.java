/*
 * Builds one membership card page per bean in the constructor and serves those prebuilt views to a
 * ViewPager, adding and removing them from the container as pages come and go. Each card shows the
 * card image, the name, a validity line and, for open memberships, an extra layer. Custom cards
 * are tinted white; others take the bean's comma-separated RGB color. Pages are built once, so
 * later changes to the beans are not reflected unless a new adapter is made.
 */
package com.drabetro.imsilkroad.ui.mine.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.mine.bean.MembershipBean;
import com.drabetro.imsilkroad.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MembershipSlidePagerAdapter extends PagerAdapter {
    private ArrayList<View> views = new ArrayList<>();
    private Context context;

    public MembershipSlidePagerAdapter(Context context, List<MembershipBean> beans) {
        this.context = context;
        addViews(beans);
    }

    private void addViews(List<MembershipBean> beans) {
        // A null or empty list leaves the adapter with zero pages.
        if (beans == null || beans.size() == 0) {
            return;
        }
        for (int i = 0; i < beans.size(); i++) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.layout_membership_item, null);
            ImageView bg1 = view.findViewById(R.id.bg1);
            ImageView bg2 = view.findViewById(R.id.bg2);
            ImageView bg3 = view.findViewById(R.id.bg3);
            TextView txtName = view.findViewById(R.id.txt_name);
            TextView tv_valid = view.findViewById(R.id.txt_time);
            MembershipBean item = beans.get(i);
            if (item.getIs_open() == 1) {
                bg3.setVisibility(View.VISIBLE);
            } else {
                bg3.setVisibility(View.GONE);
            }

            // Custom cards and beans with no card image get the default image here; custom cards
            // are switched to the card bag image further down.
            if (item == null || item.getIs_custom() == 1 || StringUtils.isEmpty(item.getCard())) {
                bg1.setImageResource(R.mipmap.icon_default);
            } else {
                StringUtils.loadImage(context, item.getCard(), bg1, R.mipmap.icon_default);
            }
            // 标题
            txtName.setText(item.getName());
            // Only an open membership that is not the default one shows its expiry through the
            // mine_validity template. All others show the free validity text.
            if (item.getIs_open() == 1 && item.getIs_default() != 1) {
                String format = String.format(context.getString(R.string.mine_validity), item.getExpire());
                tv_valid.setText(format);
            } else {
                tv_valid.setText(context.getString(R.string.free_membership_validity_text));
            }

            if (item.getIs_custom() == 1) {
                int color = ContextCompat.getColor(context, R.color.white);
                bg2.setImageTintList(ColorStateList.valueOf(color));
                txtName.setTextColor(ColorStateList.valueOf(color));
                tv_valid.setTextColor(ColorStateList.valueOf(color));
                bg1.setImageResource(R.mipmap.icon_card_bag);
            } else {
                String[] rgb = null;
                if (!TextUtils.isEmpty(item.getColor())) {
                    rgb = item.getColor().split(",");
                }
                // The color must have exactly three parts; for example, "255, 200, 0" trims to
                // Color.rgb(255, 200, 0). Any other count leaves the layout's colors, and a
                // non-numeric part makes Integer.parseInt throw NumberFormatException.
                if (rgb != null && rgb.length == 3) {
                    int newc = Color.rgb(
                            Integer.parseInt(rgb[0].trim()),
                            Integer.parseInt(rgb[1].trim()),
                            Integer.parseInt(rgb[2].trim()));
                    bg2.setImageTintList(ColorStateList.valueOf(newc));
                    txtName.setTextColor(ColorStateList.valueOf(newc));
                    tv_valid.setTextColor(ColorStateList.valueOf(newc));
                }
            }
            views.add(view);
        }
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so the match is by identity.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is only detached; it stays in the list, and instantiateItem adds it back when
        // the page returns.
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent, so this relies on destroyItem having removed the page
        // before it is instantiated again.
        container.addView(view);
        return view;
    }
}
