/*
 * Shows a titled vertical list of membership prices in which at most one entry is selected, and
 * reports each selection change to an optional PriceSelectListener. bindData must run before any
 * click: it selects the first price, notifies the listener and creates the adapter that
 * onItemClick later reads and changes. A click toggles the tapped entry, clears all others and
 * passes the entity, or null, to the listener. pay posts an order for one product and opens
 * PayWebViewActivity with the trade number, URL and content from the response.
 */
package com.drabetro.imsilkroad.ui.mine.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.recycleviewutil.RecyclerViewDivider;
import com.drabetro.imsilkroad.ui.PayWebViewActivity;
import com.drabetro.imsilkroad.ui.listener.OnItemClickListener;
import com.drabetro.imsilkroad.ui.mine.adapter.MembershipPriceAdapter;
import com.drabetro.imsilkroad.ui.mine.bean.MembershipBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MembershipPriceModuleView extends RelativeLayout implements OnItemClickListener {
    @BindView(R.id.title_view)
    protected TextView title_view;
    @BindView(R.id.price_recycler_view)
    protected RecyclerView price_recycler_view;
    /**
     * Created in bindData and null until then, so onItemClick relies on bindData having run with a
     * non-empty price list.
     */
    protected MembershipPriceAdapter adapter;
    private Context context;
    /**
     * Optional; every notification checks it for null, so selection still updates the list when no
     * listener is set.
     */
    private PriceSelectListener priceListener;

    /**
     * Constructor used when the view is inflated from XML; it inflates its own layout into itself
     * and binds the annotated fields.
     */
    public MembershipPriceModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_membership_price, this);
        // Binding must follow inflation so that title_view and price_recycler_view are found among
        // the children just added.
        ButterKnife.bind(this);
    }

    /**
     * On success opens the payment page; on error or failure the server message is shown as a
     * toast and nothing opens.
     */
    final void pay(final String payType, final int position, final String productId) {
        Map<String, String> params = new HashMap<>();
        // order_type is fixed, and only pay_type and product_id vary per call, for example
        // "alipay" from the payment dialog.
        params.put("order_type", "issue_page");
        params.put("pay_type", payType);
        params.put("product_id", productId);
        ApiClient.getInstance().requestPost(getContext(), "pay", params, true, new HttpCallback() {
            @Override
            public void onError(String message) {
                ToastUtils.show(getContext(), message);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(getContext(), message);
            }

            @Override
            public void onSuccess(String responseData, String message) {
                // Missing keys become empty strings through optString; only unparseable JSON
                // reaches the catch, which logs the exception and opens nothing.
                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    Intent intent = new Intent(getContext(), PayWebViewActivity.class);
                    intent.putExtra("out_trade_no", jsonObject.optString("out_trade_no"));
                    intent.putExtra("url", jsonObject.optString("url"));
                    intent.putExtra("content", jsonObject.optString("content"));
                    // The price position is passed through unchanged as an int extra.
                    intent.putExtra("position", position);
                    getContext().startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Example with three prices and index 0 selected: tapping 2 selects 2, clears 0 and 1 and
     * reports entry 2; tapping 2 again deselects it, leaves nothing selected and reports null.
     */
    @Override
    public void onItemClick(int position, View view) {
        // Toggle the clicked entry and clear the selection of all others
        List<MembershipBean.PriceEntity> prices = adapter.getPrices();
        MembershipBean.PriceEntity priceEntity = prices.get(position);
        boolean oldSelected = priceEntity.isSelected();
        priceEntity.setSelected(!oldSelected);
        for (int i = 0; i < prices.size(); i++) {
            if (i == position) {
                // The tapped entry was already toggled above, so this branch writes the same
                // object back instead of clearing it.
                prices.set(i, priceEntity);
            } else {
                prices.get(i).setSelected(false);
            }
        }
        adapter.i();
        // oldSelected false means the tap turned the entry on, so the listener gets it; otherwise
        // the tap turned it off and the listener gets null.
        if (priceListener != null && !oldSelected) {
            priceListener.onPriceSelected(priceEntity);
        } else if (priceListener != null) {
            priceListener.onPriceSelected(null);
        }
    }

    /**
     * Returns at once for a null membership or a null or empty price list, leaving any earlier
     * adapter in place; otherwise selects only index 0, reports it, and installs a new adapter
     * over the bean's price list.
     */
    public void bindData(MembershipBean membership) {
        if (membership == null || membership.getPrice() == null || membership.getPrice().size() == 0) {
            return;
        }
        List<MembershipBean.PriceEntity> prices = membership.getPrice();
        // The first price is selected by default
        for (int i = 0; i < prices.size(); i++) {
            if (i == 0) {
                prices.get(i).setSelected(true);
            } else {
                prices.get(i).setSelected(false);
            }
        }
        // The listener hears of the default selection here, so it must be registered before
        // bindData to receive it.
        if (priceListener != null) {
            priceListener.onPriceSelected(prices.get(0));
        }
        price_recycler_view.j(new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL, 40, ContextCompat.getColor(context, R.color.color_eeeeee)));
        // An is_open value of exactly 1 is passed as true; any other value is passed as false.
        adapter = new MembershipPriceAdapter(context, membership.getIs_open() == 1, prices);
        adapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        price_recycler_view.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the list moves with its enclosing scroll container
        // instead of scrolling on its own.
        price_recycler_view.setNestedScrollingEnabled(false);
        price_recycler_view.setAdapter(adapter);
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setSelectPriceInterface(PriceSelectListener listener) {
        this.priceListener = listener;
    }

    /**
     * Receives the newly selected price entity, or null when the tap cleared the selection.
     */
    public interface PriceSelectListener {
        void onPriceSelected(MembershipBean.PriceEntity priceEntity);
    }
}
