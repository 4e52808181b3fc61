/*
 * Fills etSearch, tabLayout and viewPager of a SearchResultActivity by id, failing on a missing or
 * mistyped view. Taps on img_search and img_back go to the activity's onClick through one
 * debounced listener, and unbind clears only the activity reference.
 */
package com.drabetro.imsilkroad.ui.search.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.SearchEditText;
import com.flyco.tablayout.SlidingTabLayout;

// ButterKnife's generated binding of SearchResultActivity (its @BindView fields and @OnClick), missing from the sources.
public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;
    // The search field's id here is et_search, unlike etSearch in SearchResultActivity1's binding.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchEditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // Neither button has a field; each is fetched once just to attach the shared listener.
    Utils.findRequiredView(source, R.id.img_search, "method 'onClick'").setOnClickListener(click);
    Utils.findRequiredView(source, R.id.img_back, "method 'onClick'").setOnClickListener(click);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
