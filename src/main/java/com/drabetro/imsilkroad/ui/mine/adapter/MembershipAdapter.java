/*
 * Shows a list of membership beans as rows, each built from a privilege module, a price module and
 * a custom module whose visibility depends on fields of the bean. The adapter keeps the list it is
 * given and a price selection listener. That listener is handed to the price module each time a
 * row with visible prices is bound. Rows already bound keep the listener they had until they are
 * bound again, so the setter should run before the list is shown.
 */
package com.drabetro.imsilkroad.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.mine.bean.MembershipBean;
import com.drabetro.imsilkroad.ui.mine.view.MembershipCustomModuleView;
import com.drabetro.imsilkroad.ui.mine.view.MembershipPriceModuleView;
import com.drabetro.imsilkroad.ui.mine.view.MembershipPrivilegeModuleView;

import java.util.List;

public class MembershipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MembershipBean> beans;
    private MembershipPriceModuleView.PriceSelectListener selectPriceInterface;

    public void setSelectPriceInterface(MembershipPriceModuleView.PriceSelectListener selectPriceInterface) {
        this.selectPriceInterface = selectPriceInterface;
    }

    public MembershipAdapter(List<MembershipBean> beans) {
        this.beans = beans;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound against it.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        MembershipViewHolder membershipViewHolder = (MembershipViewHolder) holder;
        MembershipBean item = beans.get(position);
        membershipViewHolder.bindData(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_membership, null, false);
        return new MembershipViewHolder(view);
    }

    class MembershipViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.membership_price_content_view)
        protected MembershipPriceModuleView membershipPriceModuleView;
        @BindView(R.id.membership_privilege_content_view)
        protected MembershipPrivilegeModuleView membershipPrivilegeModuleView;
        @BindView(R.id.membership_custom_modul_view)
        protected MembershipCustomModuleView membershipCustomModuleView;

        public MembershipViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Each module is shown or hidden on every bind because holders are recycled. Otherwise a
         * module hidden for one bean would stay hidden for the next.
         */
        public void bindData(MembershipBean item) {
            //功能特权
            if (!TextUtils.isEmpty(item.getFunctions())) {
                membershipPrivilegeModuleView.setVisibility(View.VISIBLE);
                membershipPrivilegeModuleView.setData(item);
            } else {
                membershipPrivilegeModuleView.setVisibility(View.GONE);
            }
            //选择价格
            if (item.getPrice() == null || item.getPrice().size() == 0 || item.getIs_default() != 0) {
                membershipPriceModuleView.setVisibility(View.GONE);
            } else {
                membershipPriceModuleView.setVisibility(View.VISIBLE);
                // The listener is handed over before the module is filled with the bean.
                membershipPriceModuleView.setSelectPriceInterface(selectPriceInterface);
                membershipPriceModuleView.bindData(item);
            }

            //会员卡自定义
            if (item.getIs_custom() == 1) {
                membershipCustomModuleView.setVisibility(View.VISIBLE);
                membershipCustomModuleView.bindMembership(item);
            } else {
                membershipCustomModuleView.setVisibility(View.GONE);
            }
        }
    }
}
