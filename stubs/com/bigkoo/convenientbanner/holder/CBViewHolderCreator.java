// Stand-in for ConvenientBanner 2.0.x (com.bigkoo.convenientbanner): creates a page Holder.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {
    Object createHolder();
}
