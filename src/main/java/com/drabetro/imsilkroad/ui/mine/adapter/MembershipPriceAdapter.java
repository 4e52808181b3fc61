/*
 * Lists the price options of one membership; each row shows its duration, a current price, an
 * optional label with the original price, and a background that reflects whether the option is
 * selected. The current price is chosen per row in this order: the renewal price when renewals are
 * enabled and it beats the activity price; else the activity price while now falls in the activity
 * window; else the plain price with the label and old price hidden. Row taps are forwarded with
 * the row's current adapter position. The adapter only reads isSelected, so the caller updates the
 * entities and asks for a rebind.
 */
package com.drabetro.imsilkroad.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.listener.OnItemClickListener;
import com.drabetro.imsilkroad.ui.mine.bean.MembershipBean;
import com.drabetro.imsilkroad.util.DateRangeUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class MembershipPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MembershipBean.PriceEntity> prices;
    private Context context;
    /**
     * Fixed at construction; when false, the renewal branch of bindPrice is never taken.
     */
    private boolean showRenewal;
    private OnItemClickListener itemClickListener;


    public MembershipPriceAdapter(Context context, boolean showRenewal, List<MembershipBean.PriceEntity> prices) {
        this.context = context;
        this.showRenewal = showRenewal;
        this.prices = prices;
    }

    /**
     * Returns the held list itself, so callers can flip selection flags on its entries before
     * notifying the adapter.
     */
    public List<MembershipBean.PriceEntity> getPrices() {

        return prices;
    }

    @Override
    public int getItemCount() {
        return prices == null ? 0 : prices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PriceVieHolder priceVieHolder = (PriceVieHolder) holder;
        priceVieHolder.bindData(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read at tap time rather than at bind time, so a row that
                    // moved since binding reports its current index.
                    itemClickListener.onItemClick(holder.getAdapterPosition(), holder.itemView);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_membership_sel_price, parent, false);
        return new PriceVieHolder(view);
    }

    /**
     * 设置点击监听器
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class PriceVieHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_content)
        protected RelativeLayout rl_content;
        @BindView(R.id.txt_month)
        protected TextView txt_month;
        @BindView(R.id.txt_is_renewal)
        protected TextView txt_is_renewal;
        @BindView(R.id.txt_money)
        protected TextView txt_money;
        @BindView(R.id.txt_old_price)
        protected TextView txt_old_price;

        @BindView(R.id.rl_old_price)
        protected RelativeLayout rl_old_price;


        public PriceVieHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void bindPrice(MembershipBean.PriceEntity priceEntity) {
            float renewPrice = DateRangeUtils.parseFloatOrZero(priceEntity.getRenew_price());
            float activityPrice = DateRangeUtils.parseFloatOrZero(priceEntity.getActivity_price());
            // Renewal 30 with activity 40 takes the renewal branch, and so does renewal 30 with
            // activity 0. Renewal 50 with activity 40 falls through to the activity window check,
            // as does any renewal price of 0.
            if (showRenewal && renewPrice > 0 && (renewPrice <= activityPrice || activityPrice == 0)) {
                //续费状态
                //续费活动
                txt_is_renewal.setText(context.getString(R.string.renewal_activity));
                //显示原价
                txt_old_price.setText(context.getString(R.string.renewal_price) + priceEntity.getPrice());
                //显示会员价
                txt_money.setText(priceEntity.getRenew_price());
            } else {
                //显示价格
                if (DateRangeUtils.isNowWithin(priceEntity.getActivity_start(),
                        priceEntity.getActivity_end())) {
                    //会员活动
                    txt_is_renewal.setText(context.getString(R.string.membership_activity));
                    //显示原价
                    txt_old_price.setText(context.getString(R.string.renewal_price) + priceEntity.getPrice());
                    //显示会员价
                    txt_money.setText(priceEntity.getActivity_price());
                } else {
                    //默认
                    txt_money.setText(priceEntity.getPrice());
                    // Only this branch hides the label and old price. bindData makes them visible
                    // again before each call, so a recycled row does not keep them hidden.
                    rl_old_price.setVisibility(View.GONE);
                    txt_is_renewal.setVisibility(View.GONE);
                }
            }
        }

        public void bindData(int position) {
            MembershipBean.PriceEntity priceEntity = prices.get(position);
            String string = context.getString(R.string.merbership_month);
            // The month template is filled with the entity's time value.
            txt_month.setText(String.format(string, priceEntity.getTime()));
            //续费活动
            txt_is_renewal.setVisibility(View.VISIBLE);
            rl_old_price.setVisibility(View.VISIBLE);
            //字体
            txt_money.setTypeface(StringUtils.getTypeface(context));
            // This must follow the visibility reset above, since bindPrice hides views but never
            // shows them.
            bindPrice(priceEntity);
            //选中状态
            if (priceEntity.isSelected()) {
                rl_content.setBackgroundResource(R.drawable.bg_select_membership);
            } else {
                rl_content.setBackgroundResource(R.drawable.bg_select_pice_day);
            }
        }
    }


}
