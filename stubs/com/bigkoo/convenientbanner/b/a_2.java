// Stand-in for ConvenientBanner 2.0.x (com.bigkoo.convenientbanner): CBViewHolderCreator under its short name, a() = createHolder().
package com.bigkoo.convenientbanner.b;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

public interface a_2 extends CBViewHolderCreator {
    Object a();

    @Override
    default Object createHolder() {
        return a();
    }
}
