/*
 * Row holder that finds child views by id once and caches them in a SparseArray. Its chainable
 * setters each fetch a view through findView and change one property. Image loading goes to
 * StringUtils or to Fresco's SimpleDraweeView. The Fresco setter chooses between a fixed resource
 * and the URI based on network state and a stored preference.
 */
package com.drabetro.imsilkroad.recycleviewutil;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabetro.imsilkroad.util.ColorUtils;
import com.drabetro.imsilkroad.util.NetworkUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class BaseRecyclerHolder extends RecyclerView.c0 {
    private SparseArray<View> views;
    private Context context;

    private BaseRecyclerHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // Initial capacity only; the cache grows as more ids are looked up.
        this.views = new SparseArray<>(8);
    }

    public static BaseRecyclerHolder create(Context context, View itemView) {
        return new BaseRecyclerHolder(context, itemView);
    }

    /**
     * The cast is unchecked: asking for the wrong view type fails with ClassCastException where
     * the result is assigned, not here.
     */
    public <T extends View> T findView(int id) {
        View view = views.get(id);
        // A missing id is stored as null, so SparseArray returns null again and the lookup repeats
        // on every call.
        if (view == null) {
            view = a.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public BaseRecyclerHolder setText(int id, String value) {
        TextView view = findView(id);
        view.setText(value);
        return this;
    }

    public BaseRecyclerHolder setText2(int id, String value) {
        return setText(id, value);
    }

    public BaseRecyclerHolder setImage(int id, String url, boolean disco) {
        ImageView view = findView(id);
        StringUtils.loadImage(context, url, view, disco);
        return this;
    }

    public BaseRecyclerHolder setVisible(int id, boolean visible) {
        View view = findView(id);
        // GONE removes the view from layout, so hidden views leave no gap.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseRecyclerHolder setFrescoImage(int id, String uri) {
        SimpleDraweeView draweeView = findView(id);

        // With no Wi-Fi reported and a non-empty iswifi preference, the fixed resource is shown
        // and the URI is never loaded.
        if (!NetworkUtils.isWifiConnected(context) && !StringUtils.isEmpty(PreferenceUtils.getString("iswifi"))) {
            draweeView.setActualImageResource(2131493041);
        } else {
            draweeView.setImageURI(Uri.parse(uri));
        }
        return this;
    }

    public BaseRecyclerHolder setImageResource2(int id, int resId) {
        ImageView view = findView(id);
        view.setImageResource(resId);
        return this;
    }

    public BaseRecyclerHolder setTextColor2(int id, int color) {
        TextView view = findView(id);
        view.setTextColor(color);
        return this;
    }

    public BaseRecyclerHolder setMargins2(int id, Context context, int l, int t, int r, int b) {
        View view = findView(id);
        // Only views whose params carry margins are changed. Each value passes through
        // ColorUtils.dp2px with the context argument, not the holder's own.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(ColorUtils.dp2px(context, l),
                    ColorUtils.dp2px(context, t),
                    ColorUtils.dp2px(context, r),
                    ColorUtils.dp2px(context, b));
            // Changing the params object in place does not trigger a new layout, so one is
            // requested here.
            view.requestLayout();
        }
        return this;
    }

    public BaseRecyclerHolder setImageWithPlaceholder(int id, String url, boolean disco, int placeholder) {
        ImageView view = findView(id);
        StringUtils.loadImageWithPlaceholder(context, url, view, disco, placeholder);
        return this;
    }

    public BaseRecyclerHolder setOnClickListener2(int id, View.OnClickListener listener) {
        View view = findView(id);
        view.setOnClickListener(listener);
        return this;
    }

    public BaseRecyclerHolder setOnClickListener(int id, View.OnClickListener listener) {
        return setOnClickListener2(id, listener);
    }

    public BaseRecyclerHolder setLayoutParams2(int id, ViewGroup.LayoutParams lp) {
        View view = findView(id);
        view.setLayoutParams(lp);
        return this;
    }

    public BaseRecyclerHolder setSelected2(int id, boolean selected) {
        View view = findView(id);
        view.setSelected(selected);
        return this;
    }


    /**
     * Returns the live params object, so edits to it take effect only after setLayoutParams2 or a
     * layout request.
     */
    public ViewGroup.LayoutParams getLayoutParams2(int id) {
        View view = findView(id);
        return view.getLayoutParams();
    }
}
