// Stand-in for ConvenientBanner 2.0.x (com.bigkoo.convenientbanner): OnItemClickListener under its short name, l(int) = onItemClick.
package com.bigkoo.convenientbanner.listener;

public interface a_2 extends OnItemClickListener {
    void l(int position);

    @Override
    default void onItemClick(int position) {
        l(position);
    }
}
