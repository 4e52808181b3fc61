/*
 * Binds the audio detail screen's views into an AudioDetailActivity and connects its clickable
 * views. It can also undo both steps later. The constructor finds each view by id under the source
 * view and stores a typed reference in the activity's matching field. Every clickable view gets a
 * DebouncingOnClickListener that forwards to the activity's single onClick, so that method must
 * branch on which view it receives. Each view that has a listener is also kept in a field here, so
 * unbind can detach it. unbind may run only once per instance; a second call throws.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import com.drabetro.imsilkroad.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;

public class AudioDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  private AudioDetailActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners after the activity's own fields
   * have been nulled.
   */
  private View ivImageView;

  private View llTxtView;

  private View ivPlayView;

  private View ivAlbumView;

  private View ivStarView;

  /**
   * The six view… fields hold views that have a click handler but no field in the activity. This
   * class holds the only reference used to detach them.
   */
  private View view2131230992;

  private View view2131231010;

  private View view2131230981;

  private View view2131231011;

  private View view2131231122;

  private View view2131231074;

  public AudioDetailActivity_ViewBinding(AudioDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    // Reused local. Each clickable view is looked up once, cast into the activity field,
    // remembered in a field here and then given its listener.
    View view;
    // Lookup and cast are split so the same untyped view can be both stored here and wired, while
    // the cast still reports a wrong type by field name.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onClick'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    // Each listener calls target.onClick with the clicked view, so a tap on iv_image arrives with
    // v being that image view. The debouncing base class drops a repeat click that comes in before
    // the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtTitle1 = Utils.findRequiredViewAsType(source, R.id.txt_title1, "field 'txtTitle1'", TextView.class);
    target.txtDesc1 = Utils.findRequiredViewAsType(source, R.id.txt_desc1, "field 'txtDesc1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_txt, "field 'llTxt' and method 'onClick'");
    target.llTxt = Utils.castView(view, R.id.ll_txt, "field 'llTxt'", LinearLayout.class);
    llTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtTitle2 = Utils.findRequiredViewAsType(source, R.id.txt_title2, "field 'txtTitle2'", TextView.class);
    target.txtDesc2 = Utils.findRequiredViewAsType(source, R.id.txt_desc2, "field 'txtDesc2'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.txtPlayTime = Utils.findRequiredViewAsType(source, R.id.txt_play_time, "field 'txtPlayTime'", TextView.class);
    target.txtRestTime = Utils.findRequiredViewAsType(source, R.id.txt_rest_time, "field 'txtRestTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_album, "field 'ivAlbum' and method 'onClick'");
    target.ivAlbum = Utils.castView(view, R.id.iv_album, "field 'ivAlbum'", ImageView.class);
    ivAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtZanNum = Utils.findRequiredViewAsType(source, R.id.txt_zan_num, "field 'txtZanNum'", TextView.class);
    target.txtCommentNum = Utils.findRequiredViewAsType(source, R.id.txt_comment_num, "field 'txtCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_star, "field 'ivStar' and method 'onClick'");
    target.ivStar = Utils.castView(view, R.id.iv_star, "field 'ivStar'", ImageView.class);
    ivStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views only get a click handler. Nothing is written into the activity, so the
    // view stays reachable only through the field set next.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id is a bare number instead of an R.id constant. Lookup, failure and unbinding work the
    // same way as for the named ids.
    view = Utils.findRequiredView(source, 2131231010, "method 'onClick'");
    view2131231010 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131230981, "method 'onClick'");
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    view2131231011 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231122, "method 'onClick'");
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onClick'");
    view2131231074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AudioDetailActivity target = this.target;
    // Guards against double unbinding. Without it, the second pass would call setOnClickListener
    // on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call reaches the check above.
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be freed even while the activity
    // object itself stays referenced.
    target.txtTitle = null;
    target.loadingView = null;
    target.llImage = null;
    target.ivImage = null;
    target.txtTitle1 = null;
    target.txtDesc1 = null;
    target.llTxt = null;
    target.txtTitle2 = null;
    target.txtDesc2 = null;
    target.seekBar = null;
    target.txtPlayTime = null;
    target.txtRestTime = null;
    target.ivPlay = null;
    target.ivAlbum = null;
    target.txtZanNum = null;
    target.txtCommentNum = null;
    target.ivStar = null;

    // Each listener captured target. Removing it breaks the path from a surviving view back to the
    // activity, and nulling the field releases the view from this object.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    llTxtView.setOnClickListener(null);
    llTxtView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivAlbumView.setOnClickListener(null);
    ivAlbumView = null;
    ivStarView.setOnClickListener(null);
    ivStarView = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131231010.setOnClickListener(null);
    view2131231010 = null;
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131231011.setOnClickListener(null);
    view2131231011 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
  }
}
