/*
 * ButterKnife binder for ImagePagerActivity. The constructor writes the five annotated views into
 * the activity's fields and wires the back, share and save buttons to its onClick, keeping those
 * three views so that unbind can detach them. unbind clears all of this and may run only once.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

public class ImagePagerActivity_ViewBinding implements Unbinder {
  private ImagePagerActivity target;

  /**
   * Held only so unbind can remove the back button's listener; the two fields below do the same
   * for share and save.
   */
  private View view2131230992;

  private View view2131231011;

  private View view2131230978;

  public ImagePagerActivity_ViewBinding(final ImagePagerActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.c(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.txtTitle = Utils.c(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.rlPos = Utils.c(source, R.id.rlPos, "field 'rlPos'", RelativeLayout.class);
    target.txtPosition = Utils.c(source, R.id.txtPosition, "field 'txtPosition'", TextView.class);
    target.txtContent = Utils.c(source, R.id.txtContent, "field 'txtContent'", TextView.class);
    // findRequiredView fails if the layout lacks the id, and its message names the onClick method.
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
    // forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'onClick'");
    view2131231011 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'");
    view2131230978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ImagePagerActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.txtTitle = null;
    target.rlPos = null;
    target.txtPosition = null;
    target.txtContent = null;

    // Removing the listeners drops their references to the activity.
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131231011.setOnClickListener(null);
    view2131231011 = null;
    view2131230978.setOnClickListener(null);
    view2131230978 = null;
  }
}
