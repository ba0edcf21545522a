// Stand-in for ConvenientBanner 2.0.x's holder factory (com.bigkoo.convenientbanner.holder).
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
