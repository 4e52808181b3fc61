/*
 * Shows a list of RecommArticleBean articles in a RecyclerView using four row layouts chosen by
 * each bean's model type. getItemViewType maps the type to 0–3, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills that holder, chosen by its class, from
 * the bean at the same position. Images are loaded by URL into SimpleDraweeView fields unless a
 * network and preference check swaps in a local placeholder. Row clicks go to an optional
 * OnItemClickListener and are then reported to the Sensors Data tracker.
 */
package com.drabetro.imsilkroad.ui.information.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.information.bean.RecommArticleBean;
import com.drabetro.imsilkroad.util.CheckUtils;
import com.drabetro.imsilkroad.util.NetworkUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.BaseViewHolder> implements View.OnClickListener {

    /**
     * This is the caller's list, kept by reference; getItemCount and every bind read it directly,
     * so changes show only after the usual RecyclerView notify calls.
     */
    private List<RecommArticleBean> items = null;
    /**
     * Used to inflate rows and for the Wi-Fi check on each bind.
     */
    private Context context = null;
    /**
     * Null until setOnItemClickListener is called; until then clicks are only tracked.
     */
    private OnItemClickListener listener = null;

    public RecommendAdapter(Context context, List<RecommArticleBean> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case 0:
                View view = inflater.inflate(R.layout.item_recommend_normal_, parent, false);
                viewHolder = new ViewHolder1(view);
                // The adapter is the click listener of every row it creates, so onClick receives
                // the whole row view.
                view.setOnClickListener(this);
                break;
            case 1:
                View view6 = inflater.inflate(R.layout.item_recommed_right_img, parent, false);
                viewHolder = new ViewHolder6(view6);
                view6.setOnClickListener(this);
                break;
            case 2:
                View view7 = inflater.inflate(R.layout.item_recommend_multi_img, parent, false);
                viewHolder = new ViewHolder7(view7);
                view7.setOnClickListener(this);
                break;
            case 3:
                View view10 = inflater.inflate(R.layout.item_recommend_title_img, parent, false);
                viewHolder = new ViewHolder10(view10);
                view10.setOnClickListener(this);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        if (items.get(position).getModelType() == 0) {
            return 0;
        } else if (1 == items.get(position).getModelType()) {
            return 1;


        } else if (2 == items.get(position).getModelType()) {
            return 2;


        } else if (3 == items.get(position).getModelType()) {
            return 3;


        } else {
            return 0;
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {

        if (listener != null) {
            listener.onItemClick(view);
        }
        // Records the click with the Sensors Data auto-track helper whether or not a listener is
        // set.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Can be set or replaced at any time, because onClick reads the field on each click; passing
     * null stops forwarding.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    /**
     * Every row layout must contain R.id.line, since the base binding requires it.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line)
        View line;

        public BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for view type 0; its bind shows the title, category name, publish time and one image.
     */
    class ViewHolder1 extends BaseViewHolder {
        @BindView(R.id.txtTitle)
        TextView txtTitle;

        @BindView(R.id.txtSource)
        TextView txtSource;
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.iv_image)
        SimpleDraweeView ivImage;

        public ViewHolder1(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for view type 1, inflated from item_recommed_right_img, with the same four fields as
     * ViewHolder1.
     */
    class ViewHolder6 extends BaseViewHolder {
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtSource)
        TextView txtSource;
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.iv_image)
        SimpleDraweeView ivImage;

        public ViewHolder6(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for view type 2: title, source and time text, a RoundTextView label, and up to three
     * images filled from a comma list in the bean's thumb.
     */
    class ViewHolder7 extends BaseViewHolder {
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txt_isAdv)
        RoundTextView txtIsAdv;
        @BindView(R.id.txtSource)
        TextView txtSource;
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.iv_1)
        SimpleDraweeView iv1;
        @BindView(R.id.iv_2)
        SimpleDraweeView iv2;
        @BindView(R.id.iv_3)
        SimpleDraweeView iv3;

        public ViewHolder7(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }



    /**
     * Holder for view type 3; unlike the others, its source label comes from getSource() rather
     * than from the category name.
     */
    class ViewHolder10 extends BaseViewHolder {
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtSource)
        TextView txtSource;
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.iv_image)
        SimpleDraweeView ivImage;

        public ViewHolder10(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {

        if (holder instanceof ViewHolder1) {
            ViewHolder1 vholder = (ViewHolder1) holder;
            // Titles are parsed as HTML, so tags in the bean's title render as styling instead of
            // appearing as text.
            vholder.txtTitle.setText(Html.fromHtml(items.get(position).getTitle()));
            if (StringUtils.isEmpty(items.get(position).getCategory().getName())) {
                vholder.txtSource.setVisibility(View.GONE);
            } else {
                vholder.txtSource.setVisibility(View.VISIBLE);
                vholder.txtSource.setText(items.get(position).getCategory().getName());
            }
            vholder.txtTime.setText(items.get(position).getPublished());
            if (StringUtils.isEmpty(items.get(position).getThumb())) {
                vholder.ivImage.setVisibility(View.GONE);
            } else {
                vholder.ivImage.setVisibility(View.VISIBLE);
                // Off Wi-Fi with a non-empty "iswifi" preference, the row gets the local ic_load
                // drawable and the thumb URL is not requested. On Wi-Fi, or with that preference
                // empty, the thumb is loaded by URI. The same test guards every image load below.
                if (!NetworkUtils.isWifiConnected(context) && !StringUtils.isEmpty(PreferenceUtils.getString("iswifi"))) {
                    vholder.ivImage.setActualImageResource(R.drawable.ic_load);
                } else {
                    vholder.ivImage.setImageURI(Uri.parse(items.get(position).getThumb()));
                }
            }
        } else if (holder instanceof ViewHolder6) {

            ViewHolder6 vholder = (ViewHolder6) holder;
            vholder.txtTitle.setText(Html.fromHtml(items.get(position).getTitle()));
            if (StringUtils.isEmpty(items.get(position).getCategory().getName())) {
                vholder.txtSource.setVisibility(View.GONE);
            } else {
                vholder.txtSource.setVisibility(View.VISIBLE);
                vholder.txtSource.setText(items.get(position).getCategory().getName());
            }
            if (StringUtils.isEmpty(items.get(position).getThumb())) {
                vholder.ivImage.setVisibility(View.VISIBLE);
            } else {
                vholder.ivImage.setVisibility(View.VISIBLE);
                if (!NetworkUtils.isWifiConnected(context) && !StringUtils.isEmpty(PreferenceUtils.getString("iswifi"))) {
                    vholder.ivImage.setActualImageResource(R.drawable.ic_load);
                } else {
                    vholder.ivImage.setImageURI(Uri.parse(items.get(position).getThumb()));
                }
            }

        } else if (holder instanceof ViewHolder7) {
            ViewHolder7 vholder = (ViewHolder7) holder;
            vholder.txtTitle.setText(Html.fromHtml(items.get(position).getTitle()));
            // This layout always shows the txt_isAdv label and always hides the time.
            vholder.txtIsAdv.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(items.get(position).getCategory().getName())) {
                vholder.txtSource.setVisibility(View.GONE);
            } else {
                vholder.txtSource.setVisibility(View.VISIBLE);
                vholder.txtSource.setText(items.get(position).getCategory().getName());
            }
            vholder.txtTime.setVisibility(View.GONE);
            // Here thumb holds a bracketed, comma-separated list of URLs. An empty value or "[]"
            // means no images, and INVISIBLE rather than GONE keeps the three image slots taking
            // up space.
            if (StringUtils.isEmpty(items.get(position).getThumb()) || "[]".equals(items.get(position).getThumb())) {
                vholder.iv1.setVisibility(View.INVISIBLE);
                vholder.iv2.setVisibility(View.INVISIBLE);
                vholder.iv3.setVisibility(View.INVISIBLE);
            } else {
                vholder.iv1.setVisibility(View.VISIBLE);
                // Strips every bracket and splits on commas. For example, "[u1,u2]" → "u1,u2" →
                // {"u1","u2"}, length 2, so iv1 and iv2 are shown and iv3 is made INVISIBLE.
                // Visibility for iv2 and iv3 is settled here, for every count, before the switch
                // loads images.
                String str = items.get(position).getThumb().replace("[", "").replace("]", "");
                String[] img = str.split(",");
                vholder.iv2.setVisibility(img.length > 1 ? View.VISIBLE : View.INVISIBLE);
                vholder.iv3.setVisibility(img.length > 2 ? View.VISIBLE : View.INVISIBLE);


                switch (img.length) {
                    // three or more images: only the first three are shown
                    default:
                        if (!NetworkUtils.isWifiConnected(context) && !StringUtils.isEmpty(PreferenceUtils.getString("iswifi"))) {
                            vholder.iv1.setActualImageResource(R.drawable.ic_load);
                            vholder.iv2.setActualImageResource(R.drawable.ic_load);
                            vholder.iv3.setActualImageResource(R.drawable.ic_load);

                        } else {

                            // A URL without "/thumb/" is rewritten: each "/a/" becomes
                            // "/a/thumb/", and "!w240_h180" is appended followed by
                            // CheckUtils.getSuffix of the original URL. For example, "h/a/p.jpg" →
                            // "h/a/thumb/p.jpg!w240_h180" plus that suffix. A URL that already
                            // contains "/thumb/" only has every "@" turned into "!".
                            if (!img[0].contains("/thumb/")) {
                                img[0] = img[0].replace("/a/", "/a/thumb/") + "!w240_h180" + CheckUtils.getSuffix(img[0]);
                            } else {
                                String url = img[0].replace("@", "!");
                                img[0] = url;
                            }

                            if (!img[1].contains("/thumb/")) {
                                img[1] = img[1].replace("/a/", "/a/thumb/") + "!w240_h180" + CheckUtils.getSuffix(img[1]);
                            } else {
                                String url = img[1].replace("@", "!");
                                img[1] = url;
                            }

                            if (!img[2].contains("/thumb/")) {
                                img[2] = img[2].replace("/a/", "/a/thumb/") + "!w240_h180" + CheckUtils.getSuffix(img[2]);
                            } else {
                                String url = img[2].replace("@", "!");
                                img[2] = url;
                            }


                            vholder.iv1.setImageURI(Uri.parse(img[0]));
                            vholder.iv2.setImageURI(Uri.parse(img[1]));
                            vholder.iv3.setImageURI(Uri.parse(img[2]));
                        }
                        break;
                    case 2:
                        // Two URLs: iv3 was already made INVISIBLE above, so only iv1 and iv2 are
                        // filled, each rewritten as in the default case.
                        if (!NetworkUtils.isWifiConnected(context) && !StringUtils.isEmpty(PreferenceUtils.getString("iswifi"))) {
                            vholder.iv1.setActualImageResource(R.drawable.ic_load);
                            vholder.iv2.setActualImageResource(R.drawable.ic_load);
                        } else {

                            if (!img[0].contains("/thumb/")) {
                                img[0] = img[0].replace("/a/", "/a/thumb/") + "!w240_h180" + CheckUtils.getSuffix(img[0]);
                            } else {
                                String url = img[0].replace("@", "!");
                                img[0] = url;
                            }

                            if (!img[1].contains("/thumb/")) {
                                img[1] = img[1].replace("/a/", "/a/thumb/") + "!w240_h180" + CheckUtils.getSuffix(img[1]);
                            } else {
                                String url = img[1].replace("@", "!");
                                img[1] = url;
                            }


                            vholder.iv1.setImageURI(Uri.parse(img[0]));
                            vholder.iv2.setImageURI(Uri.parse(img[1]));
                        }
                        break;
                    case 1:
                        // One URL: only iv1 is filled, because iv2 and iv3 were made INVISIBLE
                        // above.
                        if (!NetworkUtils.isWifiConnected(context) && !StringUtils.isEmpty(PreferenceUtils.getString("iswifi"))) {
                            vholder.iv1.setActualImageResource(R.drawable.ic_load);
                        } else {
                            if (!img[0].contains("/thumb/")) {
                                img[0] = img[0].replace("/a/", "/a/thumb/") + "!w240_h180" + CheckUtils.getSuffix(img[0]);
                            } else {
                                String url = img[0].replace("@", "!");
                                img[0] = url;
                            }
                            vholder.iv1.setImageURI(Uri.parse(img[0]));
                        }
                        break;
                    // Reached when the stripped text holds only commas: for example, "[,]" → ","
                    // splits to no entries, and no image is loaded.
                    case 0:
                        break;
                }
            }
        } else if (holder instanceof ViewHolder10) {

            ViewHolder10 vholder = (ViewHolder10) holder;
            vholder.txtTitle.setText(Html.fromHtml(items.get(position).getTitle()));
            // Here the source text comes from getSource(), not from the category.
            if (StringUtils.isEmpty(items.get(position).getSource())) {
                vholder.txtSource.setVisibility(View.GONE);
            } else {
                vholder.txtSource.setVisibility(View.VISIBLE);
                vholder.txtSource.setText(items.get(position).getSource());
            }
            if (StringUtils.isEmpty(items.get(position).getThumb())) {
                vholder.ivImage.setVisibility(View.GONE);
            } else {
                vholder.ivImage.setVisibility(View.VISIBLE);
                if (!NetworkUtils.isWifiConnected(context) && !StringUtils.isEmpty(PreferenceUtils.getString("iswifi"))) {
                    vholder.ivImage.setActualImageResource(R.drawable.ic_load);
                } else {
                    String img = items.get(position).getThumb();
                    // Drops everything from the last "?" onward: "p.jpg?v=2" → "p.jpg", and with
                    // two marks "a?b?c" → "a?b". Unlike the multi-image rows, no "/thumb/" rewrite
                    // is applied.
                    if (img.contains("?")) {
                        img = img.substring(0, img.lastIndexOf("?"));
                    }
                    vholder.ivImage.setImageURI(Uri.parse(img));
                }
            }

        } else {
            ViewHolder1 vholder = (ViewHolder1) holder;
            vholder.txtTitle.setText(Html.fromHtml(items.get(position).getTitle()));
            if (StringUtils.isEmpty(items.get(position).getCategory().getName())) {
                vholder.txtSource.setVisibility(View.GONE);
            } else {
                vholder.txtSource.setVisibility(View.VISIBLE);
                vholder.txtSource.setText(items.get(position).getCategory().getName());
            }
            vholder.txtTime.setText(items.get(position).getPublished());
            if (StringUtils.isEmpty(items.get(position).getThumb())) {
                vholder.ivImage.setVisibility(View.GONE);
            } else {
                vholder.ivImage.setVisibility(View.VISIBLE);
                if (!NetworkUtils.isWifiConnected(context) && !StringUtils.isEmpty(PreferenceUtils.getString("iswifi"))) {
                    vholder.ivImage.setActualImageResource(R.drawable.ic_load);
                } else {
                    vholder.ivImage.setImageURI(Uri.parse(items.get(position).getThumb()));
                }
            }

        }


    }
}
