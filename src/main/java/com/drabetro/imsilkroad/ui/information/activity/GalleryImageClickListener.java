/*
 * Opens the image pager for a tapped gallery image. It passes the article title, the adapter's
 * image list, the tapped position and the activity's album images, then reports the click to the
 * Sensors Data analytics SDK.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class GalleryImageClickListener implements View.OnClickListener {

  final GalleryImageAdapter adapter;

  final int position;


  GalleryImageClickListener(GalleryImageAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    ImagePagerActivity.start2(adapter.activity.activity,
        adapter.activity.txtArticleTitle.getText().toString(), adapter.images, position,
        adapter.activity.albumImages);
    // Runs after start2, so the click is tracked only if that call returned without throwing.
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
