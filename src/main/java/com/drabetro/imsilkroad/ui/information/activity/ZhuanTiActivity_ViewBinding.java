// Stands in for the ButterKnife binding generated from ZhuanTiActivity's @BindView/@OnClick (the decompiled sources lack it).
package com.drabetro.imsilkroad.ui.information.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.drabetro.imsilkroad.widgets.MyScrollView;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.dueeeke.videoplayer.player.IjkVideoView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

/**
 * Binds the ZhuanTiActivity layout's views to the activity's fields and routes clicks on iv_left
 * and iv_right to its onClick, all inside the constructor.
 */
public class ZhuanTiActivity_ViewBinding implements Unbinder {
  private ZhuanTiActivity target;

  /**
   * source must contain all thirteen ids; a missing id or a view of another class makes the lookup
   * throw IllegalStateException, stopping binding midway with only the earlier fields set.
   */
  public ZhuanTiActivity_ViewBinding(final ZhuanTiActivity target, View source) {
    this.target = target;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", RelativeLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.txtSubjectTitle = Utils.findRequiredViewAsType(source, R.id.txt_subject_title, "field 'txtSubjectTitle'", TextView.class);
    target.txtSubjectDesc = Utils.findRequiredViewAsType(source, R.id.txt_subject_desc, "field 'txtSubjectDesc'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // ijkVideoView, scrollView and loadingView use IjkVideoView, MyScrollView and XLoadingView;
    // each class literal must stay in step with the field's declared type or the assignment fails
    // to compile.
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'ijkVideoView'", IjkVideoView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
    // Both clickable ids are also bound to ivLeft and ivRight above, so the same views get a field
    // and a debounced listener; the shared onClick tells them apart by the view passed in.
    for (int id : new int[]{R.id.iv_left, R.id.iv_right}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Nulling target makes a repeated unbind() throw; the activity's fields keep their views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
