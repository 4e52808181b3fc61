/*
 * Attaches LanuchActivity's annotated view fields to views found under source and forwards clicks
 * on ivBtn, ivAdvImage and txtSkip to its onClick. The three clickable views are kept in fields so
 * unbind can remove their listeners; unbind also clears every bound field on the activity.
 */
package com.drabetro.imsilkroad.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.flyco.roundview.RoundTextView;

public class LanuchActivity_ViewBinding implements Unbinder {
  private LanuchActivity target;

  /**
   * Clickable views are held only so unbind can detach their listeners.
   */
  private View view2131230949;

  private View view2131230959;

  private View view2131231620;

  public LanuchActivity_ViewBinding(final LanuchActivity target, View source) {
    this.target = target;

    View view;
    // Non-clickable views are assigned directly. Clickable ones are first fetched into view, so
    // the same instance gets both the field and the listener.
    target.mRoot = Utils.c(source, R.id.mRoot, "field 'mRoot'", RelativeLayout.class);
    target.viewPager = Utils.c(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.b(source, R.id.ivBtn, "field 'ivBtn' and method 'onClick'");
    target.ivBtn = Utils.a(view, R.id.ivBtn, "field 'ivBtn'", ImageView.class);
    view2131230959 = view;
    // Each click is passed straight to LanuchActivity.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    target.llDot = Utils.c(source, R.id.llDot, "field 'llDot'", LinearLayout.class);
    target.ivImage = Utils.c(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    view = Utils.b(source, R.id.ivAdvImage, "field 'ivAdvImage' and method 'onClick'");
    target.ivAdvImage = Utils.a(view, R.id.ivAdvImage, "field 'ivAdvImage'", ImageView.class);
    view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.b(source, R.id.txtSkip, "field 'txtSkip' and method 'onClick'");
    target.txtSkip = Utils.a(view, R.id.txtSkip, "field 'txtSkip'", RoundTextView.class);
    view2131231620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LanuchActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.viewPager = null;
    target.ivBtn = null;
    target.llDot = null;
    target.ivImage = null;
    target.ivAdvImage = null;
    target.txtSkip = null;

    // Removing the listeners drops the views' references to the activity captured in each
    // listener.
    view2131230959.setOnClickListener(null);
    view2131230959 = null;
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
    view2131231620.setOnClickListener(null);
    view2131231620 = null;
  }
}
