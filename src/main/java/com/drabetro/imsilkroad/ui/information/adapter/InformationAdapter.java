/*
 * Shows a mixed feed of InforBean records in a RecyclerView, giving each item one of ten row
 * layouts or a loading row. The layout is chosen from the item's model type and, for articles and
 * images, from its thumb text. getItemViewType maps each item to an int, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills that holder by checking its
 * class. Advert records from AdvBean lists are spliced into the same list object the caller passed
 * in, either at construction or later through insertAdvertisements, so the caller sees those
 * inserts too. Remote images load only on Wi-Fi or when the "iswifi" preference is empty. Row taps
 * go to a single OnItemClickListener, and the play buttons on video and audio rows send a POST
 * request for the item.
 */
package com.drabetro.imsilkroad.ui.information.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.chart.ChartHelper2;
import com.drabetro.imsilkroad.ui.information.bean.AdvBean;
import com.drabetro.imsilkroad.ui.information.bean.InforBean;
import com.drabetro.imsilkroad.ui.investment.bean.ProjectBean;
import com.drabetro.imsilkroad.ui.mine.activity.MembershipCenterActivity;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.CheckUtils;
import com.drabetro.imsilkroad.util.DateUtils;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.NetworkUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.StandardVideoController1;
import com.drabetro.imsilkroad.util.StandardVideoController2;
import com.drabetro.imsilkroad.util.StringUtils;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;
import com.github.mikephil.charting.charts.LineChart;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every row it inflates except the loading row, and forwards those
 * clicks through onClick. Holder fields are bound with ButterKnife, and the holders read the
 * adapter's context, so they are inner classes rather than static ones.
 */
public class InformationAdapter extends RecyclerView.Adapter<InformationAdapter.BaseViewHolder> implements View.OnClickListener {
    /**
     * Used to inflate layouts, check Wi-Fi, drive Glide, start the membership screen and pass to
     * ApiClient requests.
     */
    Context context;
    /**
     * The exact list passed to the constructor, not a copy. Advert insertion and replaceData
     * mutate it in place, and getItemCount and every bind read it directly.
     */
    List<InforBean> items;
    /**
     * Stays null until setOnItemClickListener is called. onClick checks for null, so row taps are
     * then only tracked and not forwarded.
     */
    private OnItemClickListener itemClickListener = null;
    /**
     * Replaced by a new helper each time a data row is bound, so it only ever refers to the chart
     * of the data row bound last.
     */
    private ChartHelper2 chartHelper;

    /**
     * Can be called at any time, because onClick reads the field on each tap. Passing null stops
     * forwarding again.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Uses infoList as is, without inserting adverts. Later adverts can still be added with
     * insertAdvertisements.
     */
    public InformationAdapter(Context context, List<InforBean> infoList) {
        this.context = context;
        items = infoList;
    }

    /**
     * Inserts only plain "adv" rows, with fewer fields than insertAdvertisements copies. No notify
     * call is made, because the adapter is not yet attached when it is built.
     */
    public InformationAdapter(Context context, List<InforBean> infoList, List<AdvBean> advList) {
        this.context = context;
        items = infoList;
        // Adverts are handled in list order, and each insert shifts every later item down by one.
        // A later advert's number is therefore read against the already grown list. For example,
        // after an insert at index 2, an advert with number 5 lands before what was originally the
        // fourth item.
        for (int i = 0; i < advList.size(); i++) {
            // An advert whose number is equal to or larger than the current size is skipped. An
            // advert with number 9 in a list of 9 items is never added.
            if (advList.get(i).getNumber() < infoList.size()) {
                // Number is treated as 1-based, but 0 is clamped to the first slot. Number 3
                // checks index 2, and numbers 0 and 1 both check index 0.
                int checkIndex = advList.get(i).getNumber() == 0 ? 0 : advList.get(i).getNumber() - 1;
                // Skips the advert if the slot it would take already holds an "adv" row. This
                // stops two adverts with the same number from stacking on one slot.
                if (!"adv".equals(infoList.get(checkIndex).getModelType())) {
                    // Only title, company (shown as source), thumb, link URL and content id are
                    // copied. published stays unset, and the advert binding path never reads it.
                    InforBean bean = new InforBean();
                    bean.setModelType("adv");
                    bean.setTitle(advList.get(i).getTitle());
                    bean.setSource(advList.get(i).getCompany());
                    bean.setThumb(advList.get(i).getThumb());
                    bean.setUrl(advList.get(i).getLink_url());
                    bean.setResourceId(advList.get(i).getContent_id());

                    // Inserts at the same index that was checked, so the advert sits just before
                    // the item that was there. Numbers 0 and 1 both insert at index 0.
                    if (advList.get(i).getNumber() == 0) {
                        infoList.add(advList.get(i).getNumber(), bean);
                    } else {
                        infoList.add(advList.get(i).getNumber() - 1, bean);
                    }

                }
            }
        }
    }

    /**
     * Splices adverts into the held list with the same 1-based placement rule as the constructor,
     * but picks one of three advert model types and copies more fields. All inserts happen first,
     * and then a single notifyDataSetChanged redraws everything. Callers do not need to notify
     * afterwards.
     */
    public void insertAdvertisements(List<AdvBean> list) {
        for (int i = 0; i < list.size(); i++) {
            // Compared against the current size, which grows with each advert inserted earlier in
            // this loop. An advert whose number is past the end is dropped, not appended.
            if (list.get(i).getNumber() < items.size()) {
                InforBean bean = new InforBean();
                // is_pics wins over big_pic. An advert with both flags set to 1 becomes "adv_mul"
                // (view type 7). big_pic alone gives "adv_big" (type 9), and neither gives "adv"
                // (type 6).
                if (list.get(i).getIs_pics() == 1) {
                    bean.setModelType("adv_mul");
                } else {
                    if (list.get(i).getBig_pic() == 1) {
                        bean.setModelType("adv_big");
                    } else {
                        bean.setModelType("adv");
                    }
                }
                // Along with the display fields, pics, is_content, is_special, special_id,
                // platform and appid are carried on the bean. This adapter's own binding code
                // reads none of them.
                bean.setTitle(list.get(i).getTitle());
                bean.setSource(list.get(i).getCompany());
                bean.setThumb(list.get(i).getThumb());
                bean.setUrl(list.get(i).getLink_url());
                bean.setResourceId(list.get(i).getContent_id());
                bean.setIs_pics(list.get(i).getIs_pics());
                bean.setPics(list.get(i).getPics());
                bean.setIs_content(list.get(i).getIs_content());
                bean.setIs_special(list.get(i).getIs_special());
                bean.setSpecial_id(list.get(i).getSpecial_id());
                bean.setPlatform(list.get(i).getPlatform());
                bean.setAppid(list.get(i).getAppid());
                // Number 0 checks and inserts at index 0, the same slot that number 1 uses in the
                // branch below.
                if (list.get(i).getNumber() == 0) {
                    // The slot is left alone if any of the three advert model types already sits
                    // there. An earlier advert in the same batch with the same number therefore
                    // blocks this one.
                    if (!"adv".equals(items.get(list.get(i).getNumber()).getModelType())
                            && !"adv_mul".equals(items.get(list.get(i).getNumber()).getModelType())
                            && !"adv_big".equals(items.get(list.get(i).getNumber()).getModelType())) {
                        items.add(list.get(i).getNumber(), bean);
                    }
                } else {
                    // Number n checks the item at index n - 1 and inserts there, pushing that item
                    // down. For example, number 4 in a ten-item list becomes the fourth row, and
                    // the list grows to eleven.
                    if (!"adv".equals(items.get(list.get(i).getNumber() - 1).getModelType())
                            && !"adv_mul".equals(items.get(list.get(i).getNumber() - 1).getModelType())
                            && !"adv_big".equals(items.get(list.get(i).getNumber() - 1).getModelType())) {
                        items.add(list.get(i).getNumber() - 1, bean);
                    }
                }
            }
        }
        // One full refresh after all inserts, because individual insert positions are not tracked
        // for range notifications.
        notifyDataSetChanged();
    }

    /**
     * Dispatches on the holder's runtime class, which onCreateViewHolder picked from
     * getItemViewType. The plain BaseViewHolder used for the loading row matches no branch, so
     * nothing is bound for it. Every branch re-sets visibility and content, because holders are
     * recycled across items of the same type.
     */
    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        // Single-image row, used for type 0: content or images without "|" or "is_big", plus
        // activity and vote items.
        if (holder instanceof ViewHolder1) {
            ViewHolder1 viewHolder1 = (ViewHolder1) holder;
            // Titles pass through Html.fromHtml, so inline markup renders and entities are
            // decoded.
            viewHolder1.txtTitle.setText(Html.fromHtml(items.get(position).getTitle()));
            if (StringUtils.isEmpty(items.get(position).getSource())) {
                viewHolder1.txtSource.setVisibility(View.GONE);
            } else {
                viewHolder1.txtSource.setVisibility(View.VISIBLE);
                viewHolder1.txtSource.setText(items.get(position).getSource());
            }
            // published must be a numeric timestamp string. Long.valueOf throws
            // NumberFormatException on anything else, including null.
            viewHolder1.txtTime.setText(DateUtils.formatTime(DateUtils.fromTimestamp(Long.valueOf(items.get(position).getPublished()))));
            // With no thumb, the source label may be as wide as 700 px and both image views are
            // removed. With a thumb it is capped at 300 px to leave room for the image.
            if (StringUtils.isEmpty(items.get(position).getThumb())) {
                viewHolder1.txtSource.setMaxWidth(700);
                viewHolder1.ivImage.setVisibility(View.GONE);
                viewHolder1.ivImageLeft.setVisibility(View.GONE);
            } else {
                viewHolder1.txtSource.setMaxWidth(300);
                // An empty "isleft" preference shows the image in ivImage. Any non-empty value
                // moves it to ivImageLeft and hides ivImage.
                if (StringUtils.isEmpty(PreferenceUtils.getString("isleft"))) {
                    viewHolder1.ivImage.setVisibility(View.VISIBLE);
                    viewHolder1.ivImageLeft.setVisibility(View.GONE);
                    // A remote image loads when the device is on Wi-Fi, or when the "iswifi"
                    // preference is empty. Otherwise the placeholder default_icon is shown, so any
                    // value in "iswifi" limits thumbnails to Wi-Fi.
                    if (NetworkUtils.isWifiConnected(context) || StringUtils.isEmpty(PreferenceUtils.getString("iswifi"))) {
                        viewHolder1.ivImage.setImageURI(Uri.parse(items.get(position).getThumb()));
                    } else {
                        viewHolder1.ivImage.setActualImageResource(R.drawable.default_icon);
                    }
                } else {
                    viewHolder1.ivImage.setVisibility(View.GONE);
                    viewHolder1.ivImageLeft.setVisibility(View.VISIBLE);
                    if (NetworkUtils.isWifiConnected(context) || StringUtils.isEmpty(PreferenceUtils.getString("iswifi"))) {
                        viewHolder1.ivImageLeft.setImageURI(Uri.parse(items.get(position).getThumb()));
                    } else {
                        viewHolder1.ivImageLeft.setActualImageResource(R.drawable.default_icon);
                    }
                }
            }
        } else if (holder instanceof ViewHolder9) {
            ViewHolder9 viewHolder9 = (ViewHolder9) holder;
            viewHolder9.txtTitle.setText(Html.fromHtml(items.get(position).getTitle()));
            if (StringUtils.isEmpty(items.get(position).getSource())) {
                viewHolder9.txtSource.setVisibility(View.GONE);
            } else {
                viewHolder9.txtSource.setVisibility(View.VISIBLE);
                viewHolder9.txtSource.setText(items.get(position).getSource());
            }
            viewHolder9.txtTime.setText(DateUtils.formatTime(DateUtils.fromTimestamp(Long.valueOf(items.get(position).getPublished()))));
            if (StringUtils.isEmpty(items.get(position).getThumb())) {
                viewHolder9.ivImage.setVisibility(View.GONE);
            } else {
                viewHolder9.ivImage.setVisibility(View.VISIBLE);
                if (NetworkUtils.isWifiConnected(context) || StringUtils.isEmpty(PreferenceUtils.getString("iswifi"))) {
                    String thumb = items.get(position).getThumb();
                    if (thumb.contains("?")) {
                        thumb = thumb.substring(0, thumb.lastIndexOf("?"));
                    }
                    viewHolder9.ivImage.setImageURI(Uri.parse(thumb));
                } else {
                    viewHolder9.ivImage.setActualImageResource(R.drawable.default_icon);
                }
            }
        } else if (holder instanceof ViewHolder2) {
            ViewHolder2 viewHolder2 = (ViewHolder2) holder;
            viewHolder2.txtTitle.setText(Html.fromHtml(items.get(position).getTitle()));
            if (StringUtils.isEmpty(items.get(position).getSource())) {
                viewHolder2.txtSource.setVisibility(View.GONE);
            } else {
                viewHolder2.txtSource.setVisibility(View.VISIBLE);
                viewHolder2.txtSource.setText(items.get(position).getSource());
            }
            viewHolder2.txtTime.setText(DateUtils.formatTime(DateUtils.fromTimestamp(Long.valueOf(items.get(position).getPublished()))));

            // INVISIBLE rather than GONE keeps the three image slots' space, so the row height
            // stays the same. getItemViewType only sends thumbs containing "|" here, so this
            // branch covers thumbs that do not fit that rule.
            if (StringUtils.isEmpty(items.get(position).getThumb()) || (!items.get(position).getThumb().contains("|"))) {
                viewHolder2.iv1.setVisibility(View.INVISIBLE);
                viewHolder2.iv2.setVisibility(View.INVISIBLE);
                viewHolder2.iv3.setVisibility(View.INVISIBLE);
            } else {
                viewHolder2.iv1.setVisibility(View.VISIBLE);
                // The pipe is escaped because split takes a regex. Trailing empty parts are
                // dropped, so "u1|" yields one URL and a thumb made only of pipes yields none.
                String[] imagesStrings = items.get(position).getThumb().split("\\|");
                // iv1 is always made visible in this branch. iv2 and iv3 are shown only when a
                // second or third URL exists.
                viewHolder2.iv2.setVisibility(imagesStrings.length > 1 ? View.VISIBLE : View.INVISIBLE);
                viewHolder2.iv3.setVisibility(imagesStrings.length > 2 ? View.VISIBLE : View.INVISIBLE);
                switch (imagesStrings.length) {
                    // Reached when the thumb is only pipes. iv1 stays visible, but no image is set
                    // on it.
                    case 0:
                        break;
                    case 1:
                        if (NetworkUtils.isWifiConnected(context) || StringUtils.isEmpty(PreferenceUtils.getString("iswifi"))) {
                            if (!imagesStrings[0].contains("/thumb/") && imagesStrings[0].contains("/a/")) {
                                imagesStrings[0] = imagesStrings[0].replace("/a/", "/a/thumb/") + "!w240_h180" + CheckUtils.getSuffix(imagesStrings[0]);
                            } else {
                                imagesStrings[0] = imagesStrings[0].replace("@", "!");
                            }
                            viewHolder2.iv1.setImageURI(Uri.parse(imagesStrings[0]));
                        } else {
                            viewHolder2.iv1.setActualImageResource(R.drawable.default_icon);
                        }
                        break;
                    // Two URLs: each one is rewritten by the same rule and loaded into iv1 and
                    // iv2. iv3 was already made invisible above.
                    case 2:
                        if (NetworkUtils.isWifiConnected(context) || StringUtils.isEmpty(PreferenceUtils.getString("iswifi"))) {
                            if (!imagesStrings[0].contains("/thumb/") && imagesStrings[0].contains("/a/")) {
                                imagesStrings[0] = imagesStrings[0].replace("/a/", "/a/thumb/") + "!w240_h180" + CheckUtils.getSuffix(imagesStrings[0]);
                            } else {
                                imagesStrings[0] = imagesStrings[0].replace("@", "!");
                            }
                            viewHolder2.iv1.setImageURI(Uri.parse(imagesStrings[0]));

                            if (!imagesStrings[1].contains("/thumb/") && imagesStrings[1].contains("/a/")) {
                                imagesStrings[1] = imagesStrings[1].replace("/a/", "/a/thumb/") + "!w240_h180" + CheckUtils.getSuffix(imagesStrings[1]);
                            } else {
                                imagesStrings[1] = imagesStrings[1].replace("@", "!");
                            }
                            viewHolder2.iv2.setImageURI(Uri.parse(imagesStrings[1]));
                        } else {
                            viewHolder2.iv1.setActualImageResource(R.drawable.default_icon);
                            viewHolder2.iv2.setActualImageResource(R.drawable.default_icon);
                        }
                        break;
                    // Three or more URLs: only the first three are shown, and any extra URLs are
                    // ignored.
                    default:
                        if (NetworkUtils.isWifiConnected(context) || StringUtils.isEmpty(PreferenceUtils.getString("iswifi"))) {
                            if (!imagesStrings[0].contains("/thumb/") && imagesStrings[0].contains("/a/")) {
                                imagesStrings[0] = imagesStrings[0].replace("/a/", "/a/thumb/") + "!w240_h180" + CheckUtils.getSuffix(imagesStrings[0]);
                            } else {
                                imagesStrings[0] = imagesStrings[0].replace("@", "!");
                            }
                            viewHolder2.iv1.setImageURI(Uri.parse(imagesStrings[0]));

                            if (!imagesStrings[1].contains("/thumb/") && imagesStrings[1].contains("/a/")) {
                                imagesStrings[1] = imagesStrings[1].replace("/a/", "/a/thumb/") + "!w240_h180" + CheckUtils.getSuffix(imagesStrings[1]);
                            } else {
                                imagesStrings[1] = imagesStrings[1].replace("@", "!");
                            }
                            viewHolder2.iv2.setImageURI(Uri.parse(imagesStrings[1]));

                            if (!imagesStrings[2].contains("/thumb/") && imagesStrings[2].contains("/a/")) {
                                imagesStrings[2] = imagesStrings[2].replace("/a/", "/a/thumb/") + "!w240_h180" + CheckUtils.getSuffix(imagesStrings[2]);
                            } else {
                                imagesStrings[2] = imagesStrings[2].replace("@", "!");
                            }
                            viewHolder2.iv3.setImageURI(Uri.parse(imagesStrings[2]));
                        } else {
                            viewHolder2.iv1.setActualImageResource(R.drawable.default_icon);
                            viewHolder2.iv2.setActualImageResource(R.drawable.default_icon);
                            viewHolder2.iv3.setActualImageResource(R.drawable.default_icon);
                        }
                }
            }
        } else if (holder instanceof ViewHolder3) {
            ViewHolder3 viewHolder3 = (ViewHolder3) holder;
            viewHolder3.txtTitle.setText(Html.fromHtml(items.get(position).getTitle()));
            if (StringUtils.isEmpty(items.get(position).getSource())) {
                viewHolder3.txtSource.setVisibility(View.GONE);
            } else {
                viewHolder3.txtSource.setVisibility(View.VISIBLE);
                viewHolder3.txtSource.setText(items.get(position).getSource());
            }
            viewHolder3.txtTime.setText(DateUtils.formatTime(DateUtils.fromTimestamp(Long.valueOf(items.get(position).getPublished()))));

            // Applies the same Wi-Fi rule as the other rows. An empty thumb also falls back to
            // default_icon, so the view never keeps a recycled image.
            if (NetworkUtils.isWifiConnected(context) || StringUtils.isEmpty(PreferenceUtils.getString("iswifi"))) {
                if (!StringUtils.isEmpty(items.get(position).getThumb())) {
                    viewHolder3.ivImage.setImageURI(Uri.parse(items.get(position).getThumb()));
                } else {
                    viewHolder3.ivImage.setActualImageResource(R.drawable.default_icon);
                }
            } else {
                viewHolder3.ivImage.setActualImageResource(R.drawable.default_icon);
            }
            // The controller's thumb view is filled separately. It is what the player shows in
            // place of video, so it follows the same Wi-Fi rule.
            if (NetworkUtils.isWifiConnected(context) || StringUtils.isEmpty(PreferenceUtils.getString("iswifi"))) {
                if (!StringUtils.isEmpty(items.get(position).getThumb())) {
                    if (!StringUtils.isEmpty(items.get(position).getThumb())) {
                        Glide.with(context).load(items.get(position).getThumb()).into(viewHolder3.controller.getThumb());

                    } else {
                        Glide.with(context).load(R.drawable.default_icon).into(viewHolder3.controller.getThumb());
                    }
                } else {
                    Glide.with(context).load(R.drawable.default_icon).into(viewHolder3.controller.getThumb());
                }
            } else {
                Glide.with(context).load(R.drawable.default_icon).into(viewHolder3.controller.getThumb());
            }
            // The description is split on "|", and when there are at least two parts the last one
            // is formatted as a duration. For example, "intro|125" passes "125" to
            // DateUtils.formatDuration, while a description with no "|" hides the duration badge.
            // The description must not be null.
            String[] strings = items.get(position).getDescription().split("\\|");
            if (strings.length > 1) {
                viewHolder3.txtDuration.setVisibility(View.VISIBLE);
                viewHolder3.txtDuration.setText(DateUtils.formatDuration(strings[strings.length - 1]));
            } else {
                viewHolder3.txtDuration.setVisibility(View.GONE);
            }

            // A nonzero is_pay shows the membership overlay. is_image of 0 shows rlImage, and any
            // other value removes it.
            viewHolder3.rlHuiyuan.setVisibility(items.get(position).getIs_pay() == 0 ? View.GONE : View.VISIBLE);
            viewHolder3.rlImage.setVisibility(items.get(position).getIs_image() == 0 ? View.VISIBLE : View.GONE);

            // Config, URL, title and controller are set again on every bind, because a recycled
            // holder may still carry the previous item's video.
            viewHolder3.ijkVideoView.setPlayerConfig(viewHolder3.playerConfig);
            viewHolder3.ijkVideoView.setUrl(items.get(position).getVideo_url());
            viewHolder3.ijkVideoView.setTitle(items.get(position).getTitle());
            viewHolder3.ijkVideoView.setVideoController(viewHolder3.controller);
            // Playback starts by itself only for items that are free (is_pay 0) and flagged to
            // play (is_play 1).
            if (items.get(position).getIs_pay() == 0 && items.get(position).getIs_play() == 1) {
                viewHolder3.ijkVideoView.start();
            }

            // The listener captures the position at bind time, so openVideo uses whatever item
            // sits at that index when the tap happens. Analytics tracking runs after the request
            // is sent.
            viewHolder3.ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    openVideo(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Opens the membership screen with the int extra "level" set to 2. The outer Intent is
            // a copy of the inner one.
            viewHolder3.txtKaiTongHuiyuan.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent mIntent = new Intent(new Intent(context, MembershipCenterActivity.class));
                    mIntent.putExtra("level", 2);
                    context.startActivity(mIntent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        } else if (holder instanceof ViewHolder4) {
            ViewHolder4 viewHolder4 = (ViewHolder4) holder;
            viewHolder4.txtDataName.setText(items.get(position).getTitle());
            viewHolder4.txtCountry.setVisibility(View.GONE);
            // A fresh ChartHelper2 is made for this holder's chart each time, and it is also
            // stored in the shared field.
            chartHelper = new ChartHelper2(context, viewHolder4.mLineChart);
            List<Float> dataList = new ArrayList<Float>();
            // A description that is not valid JSON is caught here and leaves the list empty, which
            // hides the chart below. A missing "yData" key gives optString's empty string to
            // JsonUtils.
            try {
                dataList = JsonUtils.fromJsonArray(new JSONObject(items.get(position).getDescription()).optString("yData"), Float.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (dataList.size() > 0) {
                // Reversed so that index 0 is the last element of yData. For example, yData [5, 7,
                // 6] becomes [6, 7, 5], and the chart draws this reversed order.
                Collections.reverse(dataList);
                viewHolder4.mLineChart.setVisibility(View.VISIBLE);
                chartHelper.populateFloats(dataList, "");
                viewHolder4.mLineChart.invalidate();

                // Shows the first value after reversal as a float string, for example "6.0".
                viewHolder4.txtData.setText(String.valueOf(dataList.get(0)));
                // The change is computed only with three or more points. With one or two points
                // the label always reads "+0" in the rising color.
                if (dataList.size() > 2) {
                    // The change is first minus second after reversal. With [6, 7, 5] that is 6 -
                    // 7 = -1: no plus sign is added, and the falling color is used. A zero or
                    // positive change goes to the else branch and gets a "+" prefix.
                    if (dataList.get(0) < dataList.get(1)) {
                        viewHolder4.txtDataIncrease.setText(StringUtils.formatFloat(dataList.get(0) - dataList.get(1)));
                        viewHolder4.txtDataIncrease.setTextColor(Color.parseColor("#FF677A"));
                    } else {
                        viewHolder4.txtDataIncrease.setText("+" + StringUtils.formatFloat(dataList.get(0) - dataList.get(1)));
                        viewHolder4.txtDataIncrease.setTextColor(Color.parseColor("#7ED321"));
                    }
                } else {
                    viewHolder4.txtDataIncrease.setText("+0");
                    viewHolder4.txtDataIncrease.setTextColor(Color.parseColor("#7ED321"));
                }
            } else {
                // INVISIBLE keeps the chart's space. The value and change labels are not reset
                // here and keep whatever text the holder last showed.
                viewHolder4.mLineChart.setVisibility(View.INVISIBLE);
            }
        } else if (holder instanceof ViewHolder5) {
            ViewHolder5 viewHolder5 = (ViewHolder5) holder;
            viewHolder5.txtTitle.setText(items.get(position).getTitle());

            if (!StringUtils.isEmpty(items.get(position).getDescription())) {
                ProjectBean bean = JsonUtils.fromJson(items.get(position).getDescription(), ProjectBean.class);
                viewHolder5.txtNo.setText("编号:" + bean.getDesProjectNo());
                viewHolder5.txtIndustry.setText("行业:" + bean.getDesIndustry());
                viewHolder5.txtArea.setText("区域:" + bean.getDesRegion());
                viewHolder5.txtTime.setText(bean.getDesStartTime());
                // When the formatted scale equals "待商议" (to be negotiated) the amount uses one
                // color, and any other value uses another. formatScale runs again below to get the
                // text.
                if ("待商议".equals(StringUtils.formatScale(bean.getDesInvestScale()))) {
                    viewHolder5.txtMoney.setTextColor(Color.parseColor("#F5A623"));
                } else {
                    viewHolder5.txtMoney.setTextColor(Color.parseColor("#4585F5"));
                }
                viewHolder5.txtMoney.setText(StringUtils.formatScale(bean.getDesInvestScale()));
            } else {
                viewHolder5.txtNo.setText("编号:");
                viewHolder5.txtIndustry.setText("行业:");
                viewHolder5.txtArea.setText("区域:");
                viewHolder5.txtTime.setText("");
                viewHolder5.txtMoney.setText("");
            }
        } else if (holder instanceof ViewHolder6) {
            ViewHolder6 viewHolder6 = (ViewHolder6) holder;
            viewHolder6.txtTitle.setText(Html.fromHtml(items.get(position).getTitle()));
            if (StringUtils.isEmpty(items.get(position).getSource())) {
                viewHolder6.txtSource.setVisibility(View.GONE);
            } else {
                viewHolder6.txtSource.setVisibility(View.VISIBLE);
                viewHolder6.txtSource.setText(items.get(position).getSource());
            }
            // With no thumb, ivImage is made visible but no image is set on it.
            if (StringUtils.isEmpty(items.get(position).getThumb())) {
                viewHolder6.ivImage.setVisibility(View.VISIBLE);
                viewHolder6.ivImageLeft.setVisibility(View.GONE);
            } else {
                if (StringUtils.isEmpty(PreferenceUtils.getString("isleft"))) {
                    viewHolder6.ivImage.setVisibility(View.VISIBLE);
                    viewHolder6.ivImageLeft.setVisibility(View.GONE);
                    if (NetworkUtils.isWifiConnected(context) || StringUtils.isEmpty(PreferenceUtils.getString("iswifi"))) {
                        viewHolder6.ivImage.setImageURI(Uri.parse(items.get(position).getThumb()));
                    } else {
                        viewHolder6.ivImage.setActualImageResource(R.drawable.default_icon);
                    }
                } else {
                    viewHolder6.ivImage.setVisibility(View.GONE);
                    viewHolder6.ivImageLeft.setVisibility(View.VISIBLE);
                    if (NetworkUtils.isWifiConnected(context) || StringUtils.isEmpty(PreferenceUtils.getString("iswifi"))) {
                        viewHolder6.ivImageLeft.setImageURI(Uri.parse(items.get(position).getThumb()));
                    } else {
                        viewHolder6.ivImageLeft.setActualImageResource(R.drawable.default_icon);
                    }
                }
            }
        } else if (holder instanceof ViewHolder7) {
            ViewHolder7 viewHolder7 = (ViewHolder7) holder;
            viewHolder7.txtTitle.setText(Html.fromHtml(items.get(position).getTitle()));
            viewHolder7.txtIsAdv.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(items.get(position).getSource())) {
                viewHolder7.txtSource.setVisibility(View.GONE);
            } else {
                viewHolder7.txtSource.setVisibility(View.VISIBLE);
                viewHolder7.txtSource.setText(items.get(position).getSource());
            }
            viewHolder7.txtTime.setVisibility(View.GONE);

            // The thumb here is a bracketed, comma-separated list. An empty thumb or the literal
            // "[]" hides all three slots.
            if (StringUtils.isEmpty(items.get(position).getThumb()) || items.get(position).getThumb().equals("[]")) {
                viewHolder7.iv1.setVisibility(View.INVISIBLE);
                viewHolder7.iv2.setVisibility(View.INVISIBLE);
                viewHolder7.iv3.setVisibility(View.INVISIBLE);
            } else {
                viewHolder7.iv1.setVisibility(View.VISIBLE);
                // Brackets are stripped and the text is split on commas. For example, "[u1,u2]"
                // gives {"u1","u2"}. Any spaces after the commas stay in the URLs.
                String temp = items.get(position).getThumb().replace("[", "").replace("]", "");
                String[] imagesStrings = temp.split(",");
                viewHolder7.iv2.setVisibility(imagesStrings.length > 1 ? View.VISIBLE : View.INVISIBLE);
                viewHolder7.iv3.setVisibility(imagesStrings.length > 2 ? View.VISIBLE : View.INVISIBLE);
                // From here the count-based loading and URL rewriting match the three-image row
                // exactly, using the comma-split URLs.
                switch (imagesStrings.length) {
                    case 0:
                        break;
                    case 1:
                        if (NetworkUtils.isWifiConnected(context) || StringUtils.isEmpty(PreferenceUtils.getString("iswifi"))) {
                            if (!imagesStrings[0].contains("/thumb/") && imagesStrings[0].contains("/a/")) {
                                imagesStrings[0] = imagesStrings[0].replace("/a/", "/a/thumb/") + "!w240_h180" + CheckUtils.getSuffix(imagesStrings[0]);
                            } else {
                                imagesStrings[0] = imagesStrings[0].replace("@", "!");
                            }
                            viewHolder7.iv1.setImageURI(Uri.parse(imagesStrings[0]));
                        } else {
                            viewHolder7.iv1.setActualImageResource(R.drawable.default_icon);
                        }
                        break;
                    case 2:
                        if (NetworkUtils.isWifiConnected(context) || StringUtils.isEmpty(PreferenceUtils.getString("iswifi"))) {
                            if (!imagesStrings[0].contains("/thumb/") && imagesStrings[0].contains("/a/")) {
                                imagesStrings[0] = imagesStrings[0].replace("/a/", "/a/thumb/") + "!w240_h180" + CheckUtils.getSuffix(imagesStrings[0]);
                            } else {
                                imagesStrings[0] = imagesStrings[0].replace("@", "!");
                            }
                            viewHolder7.iv1.setImageURI(Uri.parse(imagesStrings[0]));

                            if (!imagesStrings[1].contains("/thumb/") && imagesStrings[1].contains("/a/")) {
                                imagesStrings[1] = imagesStrings[1].replace("/a/", "/a/thumb/") + "!w240_h180" + CheckUtils.getSuffix(imagesStrings[1]);
                            } else {
                                imagesStrings[1] = imagesStrings[1].replace("@", "!");
                            }
                            viewHolder7.iv2.setImageURI(Uri.parse(imagesStrings[1]));
                        } else {
                            viewHolder7.iv1.setActualImageResource(R.drawable.default_icon);
                            viewHolder7.iv2.setActualImageResource(R.drawable.default_icon);
                        }
                        break;
                    default:
                        if (NetworkUtils.isWifiConnected(context) || StringUtils.isEmpty(PreferenceUtils.getString("iswifi"))) {
                            if (!imagesStrings[0].contains("/thumb/") && imagesStrings[0].contains("/a/")) {
                                imagesStrings[0] = imagesStrings[0].replace("/a/", "/a/thumb/") + "!w240_h180" + CheckUtils.getSuffix(imagesStrings[0]);
                            } else {
                                imagesStrings[0] = imagesStrings[0].replace("@", "!");
                            }
                            viewHolder7.iv1.setImageURI(Uri.parse(imagesStrings[0]));

                            if (!imagesStrings[1].contains("/thumb/") && imagesStrings[1].contains("/a/")) {
                                imagesStrings[1] = imagesStrings[1].replace("/a/", "/a/thumb/") + "!w240_h180" + CheckUtils.getSuffix(imagesStrings[1]);
                            } else {
                                imagesStrings[1] = imagesStrings[1].replace("@", "!");
                            }
                            viewHolder7.iv2.setImageURI(Uri.parse(imagesStrings[1]));

                            if (!imagesStrings[2].contains("/thumb/") && imagesStrings[2].contains("/a/")) {
                                imagesStrings[2] = imagesStrings[2].replace("/a/", "/a/thumb/") + "!w240_h180" + CheckUtils.getSuffix(imagesStrings[2]);
                            } else {
                                imagesStrings[2] = imagesStrings[2].replace("@", "!");
                            }
                            viewHolder7.iv3.setImageURI(Uri.parse(imagesStrings[2]));
                        } else {
                            viewHolder7.iv1.setActualImageResource(R.drawable.default_icon);
                            viewHolder7.iv2.setActualImageResource(R.drawable.default_icon);
                            viewHolder7.iv3.setActualImageResource(R.drawable.default_icon);
                        }
                }
            }
        } else if (holder instanceof ViewHolder8) {
            final ViewHolder8 viewHolder8 = (ViewHolder8) holder;
            viewHolder8.txtTitle.setText(items.get(position).getTitle());
            if (StringUtils.isEmpty(items.get(position).getSource())) {
                viewHolder8.txtSource.setVisibility(View.GONE);
            } else {
                viewHolder8.txtSource.setVisibility(View.VISIBLE);
                viewHolder8.txtSource.setText(items.get(position).getSource());
            }

            if (NetworkUtils.isWifiConnected(context) || StringUtils.isEmpty(PreferenceUtils.getString("iswifi"))) {
                if (!StringUtils.isEmpty(items.get(position).getThumb())) {
                    Glide.with(context).load(items.get(position).getThumb()).into(viewHolder8.ivImage);
                } else {
                    Glide.with(context).load(R.drawable.default_icon).into(viewHolder8.ivImage);
                }
            } else {
                Glide.with(context).load(R.drawable.default_icon).into(viewHolder8.ivImage);
            }

            // The player is reconfigured on each bind for the same reason as the video row.
            // Auto-start also follows the same is_pay and is_play rule.
            viewHolder8.ijkVideoView.setPlayerConfig(viewHolder8.playerConfig);
            viewHolder8.ijkVideoView.setUrl(items.get(position).getVideo_url());
            viewHolder8.ijkVideoView.setVideoController(viewHolder8.controller);

            if (items.get(position).getIs_pay() == 0 && items.get(position).getIs_play() == 1) {
                viewHolder8.ijkVideoView.start();
            }
            // The play button on this row calls openArticle, not openVideo, with the position
            // captured at bind time.
            viewHolder8.ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    openArticle(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (holder instanceof ViewHolder10) {
            ViewHolder10 viewHolder9 = (ViewHolder10) holder;
            viewHolder9.txtTitle.setText(Html.fromHtml(items.get(position).getTitle()));
            if (StringUtils.isEmpty(items.get(position).getSource())) {
                viewHolder9.txtSource.setVisibility(View.GONE);
            } else {
                viewHolder9.txtSource.setVisibility(View.VISIBLE);
                viewHolder9.txtSource.setText(items.get(position).getSource());
            }
            if (StringUtils.isEmpty(items.get(position).getThumb())) {
                viewHolder9.ivImage.setVisibility(View.GONE);
            } else {
                viewHolder9.ivImage.setVisibility(View.VISIBLE);
                if (NetworkUtils.isWifiConnected(context) || StringUtils.isEmpty(PreferenceUtils.getString("iswifi"))) {
                    String thumb = items.get(position).getThumb();
                    if (thumb.contains("?")) {
                        thumb = thumb.substring(0, thumb.lastIndexOf("?"));
                    }
                    viewHolder9.ivImage.setImageURI(Uri.parse(thumb));
                } else {
                    viewHolder9.ivImage.setActualImageResource(R.drawable.default_icon);
                }
            }
        }
    }

    /**
     * Maps each view type to a layout and holder. Type 5 builds ViewHolder8 from item_inf8, 6
     * builds ViewHolder6, 7 builds ViewHolder7 from item_inf2, 8 builds ViewHolder9, and 9 builds
     * ViewHolder10. Any type not listed returns null, but getItemViewType only produces these
     * values.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder mHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case 0:
                View view1 = inflater.inflate(R.layout.item_inf1, parent, false);
                mHolder = new ViewHolder1(view1);
                // Every content row routes its taps to this adapter's onClick. Only the loading
                // row is left without a listener.
                view1.setOnClickListener(this);
                break;
            case 1:
                View view2 = inflater.inflate(R.layout.item_inf2, parent, false);
                mHolder = new ViewHolder2(view2);
                view2.setOnClickListener(this);
                break;
            case 2:
                View view3 = inflater.inflate(R.layout.item_inf3, parent, false);
                mHolder = new ViewHolder3(view3);
                view3.setOnClickListener(this);
                break;
            case 3:
                View view4 = inflater.inflate(R.layout.item_inf4, parent, false);
                mHolder = new ViewHolder4(view4);
                view4.setOnClickListener(this);
                break;
            case 4:
                View view5 = inflater.inflate(R.layout.item_inf5, parent, false);
                mHolder = new ViewHolder5(view5);
                view5.setOnClickListener(this);
                break;
            case 5:
                View view8 = inflater.inflate(R.layout.item_inf8, parent, false);
                mHolder = new ViewHolder8(view8);
                view8.setOnClickListener(this);
                break;
            case 6:
                View view9 = inflater.inflate(R.layout.item_inf6, parent, false);
                mHolder = new ViewHolder6(view9);
                view9.setOnClickListener(this);
                break;
            case 7:
                View view11 = inflater.inflate(R.layout.item_inf2, parent, false);
                mHolder = new ViewHolder7(view11);
                view11.setOnClickListener(this);
                break;
            case 8:
                View view27 = inflater.inflate(R.layout.item_inf9, parent, false);
                mHolder = new ViewHolder9(view27);
                view27.setOnClickListener(this);
                break;
            case 9:
                View view28 = inflater.inflate(R.layout.item_inf10, parent, false);
                mHolder = new ViewHolder10(view28);
                view28.setOnClickListener(this);
                break;
            // The loading row uses the bare BaseViewHolder, which still binds R.id.line. Every
            // layout used here therefore needs a view with that id, because ButterKnife treats
            // @BindView fields as required by default.
            case -1:
                View linetView = inflater.inflate(R.layout.item_loading, parent, false);
                mHolder = new BaseViewHolder(linetView);
                break;
        }
        return mHolder;
    }

    /**
     * Clears and refills the held list, which is also the caller's original list. Passing that
     * same list object empties it, because clear runs before addAll reads from it.
     */
    public void replaceData(List<InforBean> mlist) {
        items.clear();
        items.addAll(mlist);
        notifyDataSetChanged();
    }

    /**
     * For callers that changed the shared list directly and only need a full redraw.
     */
    public void refreshItems() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Chooses the row type from the model type. For content and images it also checks the thumb:
     * "|" gives the three-image row (1), "is_big" gives the big-image row (8), and anything else
     * gives the single-image row (0). The "|" test runs first, so a thumb with both goes to the
     * three-image row. Thumbs of those two model types must not be null.
     */
    @Override
    public int getItemViewType(int position) {
        if ("content".equals(items.get(position).getModelType())) {
            if (items.get(position).getThumb().contains("|")) {
                //三张图
                return 1;
            } else if (items.get(position).getThumb().contains("is_big")) {
                //大图
                return 8;
            } else {
                //单张图
                return 0;
            }

        } else if ("video".equals(items.get(position).getModelType())) {
            //视频
            return 2;
        } else if ("data".equals(items.get(position).getModelType())) {
            // Data items use the chart row.
            return 3;
        } else if ("project".equals(items.get(position).getModelType())) {
            // Project items use the project card row.
            return 4;
        } else if ("images".equals(items.get(position).getModelType())) {
            if (items.get(position).getThumb().contains("|")) {
                //三张图
                return 1;
            } else if (items.get(position).getThumb().contains("is_big")) {
                //大图
                return 8;
            } else {
                //单张图
                return 0;
            }
        } else if ("audio".equals(items.get(position).getModelType())) {
            // Audio items map to 5, which onCreateViewHolder builds as ViewHolder8.
            return 5;
        } else if ("adv".equals(items.get(position).getModelType())) {
            // The three advert model types written by the constructor and insertAdvertisements map
            // to 6, 7 and 9.
            return 6;
        } else if ("adv_mul".equals(items.get(position).getModelType())) {
            return 7;
        } else if ("activity".equals(items.get(position).getModelType())) {
            return 0;
        } else if ("vote".equals(items.get(position).getModelType())) {
            return 0;
        } else if ("adv_big".equals(items.get(position).getModelType())) {
            return 9;
        } else {
            // Any other model type, including null, gets the loading row, which binds nothing.
            return -1;
        }
    }

    /**
     * Passes the tapped row view itself, with no position, so the listener must work out which
     * item was tapped. Analytics tracking runs whether or not a listener is set.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Implemented by the screen that owns the adapter, which receives only the clicked row view.
     */
    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    /**
     * Base for every holder and used as is for the loading row. Subclasses call ButterKnife.bind
     * again after this constructor.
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
     * Holds both image slots so that binding can pick left or right from the "isleft" preference.
     */
    class ViewHolder1 extends BaseViewHolder {
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_source)
        TextView txtSource;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.iv_image)
        SimpleDraweeView ivImage;
        @BindView(R.id.iv_image_left)
        SimpleDraweeView ivImageLeft;

        public ViewHolder1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Big-image row holder: one image view that is loaded with the query-trimmed thumb.
     */
    class ViewHolder9 extends BaseViewHolder {
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_source)
        TextView txtSource;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.iv_image)
        SimpleDraweeView ivImage;

        public ViewHolder9(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same fields as ViewHolder9, but binding leaves txtTime untouched for adverts.
     */
    class ViewHolder10 extends BaseViewHolder {
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_source)
        TextView txtSource;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.iv_image)
        SimpleDraweeView ivImage;

        public ViewHolder10(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The controller and player config are created once per holder and reused for every audio item
     * bound to it.
     */
    class ViewHolder8 extends BaseViewHolder {
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_source)
        TextView txtSource;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.iv_image)
        SimpleDraweeView ivImage;
        @BindView(R.id.player)
        IjkVideoView ijkVideoView;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        private StandardVideoController2 controller;
        private PlayerConfig playerConfig;

        public ViewHolder8(View view) {
            super(view);
            ButterKnife.bind(this, view);
            controller = new StandardVideoController2(context);
            playerConfig = new PlayerConfig.Builder()
                    .enableCache()//启用边播边存功能
                    .addToPlayerManager()
                    .savingProgress()
                    .build();
        }
    }

    /**
     * Three fixed image slots. Binding fills as many as the "|" separated thumb provides, up to
     * three.
     */
    class ViewHolder2 extends BaseViewHolder {
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_source)
        TextView txtSource;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.iv1)
        SimpleDraweeView iv1;
        @BindView(R.id.iv2)
        SimpleDraweeView iv2;
        @BindView(R.id.iv3)
        SimpleDraweeView iv3;

        public ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Video row holder. Besides the player it has the membership overlay, its open-membership
     * button and the duration badge. The StandardVideoController1 here differs from the audio
     * row's StandardVideoController2.
     */
    class ViewHolder3 extends BaseViewHolder {
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_source)
        TextView txtSource;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.iv_image)
        SimpleDraweeView ivImage;
        @BindView(R.id.txt_duration)
        RoundTextView txtDuration;
        @BindView(R.id.player)
        IjkVideoView ijkVideoView;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.rl_image)
        RelativeLayout rlImage;
        @BindView(R.id.rl_huiyuan)
        RelativeLayout rlHuiyuan;
        @BindView(R.id.txt_kaitong_huiyuan)
        TextView txtKaiTongHuiyuan;
        /**
         * Made once per holder. Its thumb view receives the Glide-loaded cover on every bind.
         */
        private StandardVideoController1 controller;
        private PlayerConfig playerConfig;

        public ViewHolder3(View view) {
            super(view);
            ButterKnife.bind(this, view);
            controller = new StandardVideoController1(context);
            playerConfig = new PlayerConfig.Builder()
                    .enableCache()//启用边播边存功能
                    .addToPlayerManager()
                    .savingProgress()
                    .build();
        }
    }

    /**
     * Chart row holder. txtCountry exists in the layout, but binding always hides it.
     */
    class ViewHolder4 extends BaseViewHolder {
        @BindView(R.id.txt_data_name)
        TextView txtDataName;
        @BindView(R.id.txt_data)
        TextView txtData;
        @BindView(R.id.txt_data_increase)
        TextView txtDataIncrease;
        @BindView(R.id.txt_country)
        TextView txtCountry;
        @BindView(R.id.linechart)
        LineChart mLineChart;

        public ViewHolder4(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Project card holder, whose text fields are all filled from the ProjectBean parsed out of the
     * description.
     */
    class ViewHolder5 extends BaseViewHolder {
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_area)
        TextView txtArea;
        @BindView(R.id.txt_industry)
        TextView txtIndustry;
        @BindView(R.id.txt_no)
        TextView txtNo;
        @BindView(R.id.txt_money)
        TextView txtMoney;
        @BindView(R.id.txt_time)
        TextView txtTime;

        public ViewHolder5(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Advert row holder with both image slots. txtTime is bound but never set by this adapter.
     */
    class ViewHolder6 extends BaseViewHolder {
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_source)
        TextView txtSource;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.iv_image)
        SimpleDraweeView ivImage;
        @BindView(R.id.iv_image_left)
        SimpleDraweeView ivImageLeft;

        public ViewHolder6(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same slots as ViewHolder2, plus the advert label that binding always makes visible.
     */
    class ViewHolder7 extends BaseViewHolder {
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_isadv)
        RoundTextView txtIsAdv;
        @BindView(R.id.txt_source)
        TextView txtSource;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.iv1)
        SimpleDraweeView iv1;
        @BindView(R.id.iv2)
        SimpleDraweeView iv2;
        @BindView(R.id.iv3)
        SimpleDraweeView iv3;

        public ViewHolder7(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sends a "getvideo" POST for the tapped item and hands the reply to
     * InformationAdapterClosure4 with this adapter and the position. Everything up to and
     * including the first "_" is removed from the resource id first. For example, "video_123"
     * becomes "123", and "a_b_c" becomes "b_c".
     */
    private void openVideo(int position) {
        String resourceId = items.get(position).getResourceId();
        if (resourceId.contains("_")) {
            //截取字符串
            resourceId = resourceId.substring(resourceId.indexOf("_") + 1);
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", resourceId);
        ApiClient.getInstance().requestPost(context, "getvideo", params, false, new InformationAdapterClosure4(this, position));
    }

    /**
     * Same id trimming as openVideo, but sends the id as "contentid" to "getarticle" and passes
     * the reply to InformationAdapterClosure5. Only the audio row's play button calls it.
     */
    private void openArticle(int position) {
        String resourceId = items.get(position).getResourceId();
        if (resourceId.contains("_")) {
            //截取字符串
            resourceId = resourceId.substring(resourceId.indexOf("_") + 1);
        }
        Map<String, String> params = new HashMap<>();
        params.put("contentid", resourceId);
        ApiClient.getInstance().requestPost(context, "getarticle", params, false, new InformationAdapterClosure5(this, position));
    }
}
