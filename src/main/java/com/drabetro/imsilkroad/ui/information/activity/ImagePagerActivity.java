/*
 * Full-screen image gallery that pages through the GalleryBean list passed in the intent, shows
 * "n/total" and the current image's description, and hides or shows those overlays when an image
 * is tapped. initView reads the extras first, then builds ImagePagerAdapter, which inflates one
 * FrameLayout page per image and loads its URL through Glide with a centered progress bar. A
 * page-change listener keeps position and the labels in step, and the Save button downloads the
 * image at that position to saveDir and registers it with the media store. When a drag on the last
 * page ends without the pager settling, and recommended albums were passed,
 * RecommendedAlbumActivity opens with them.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.n.o.i_2;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.AppConstants;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.DownloadCallback;
import com.drabetro.imsilkroad.ui.information.bean.AlbumImageBean;
import com.drabetro.imsilkroad.ui.information.bean.GalleryBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.CheckUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.photoview.PhotoView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图集
 */
public class ImagePagerActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.rlPos)
    RelativeLayout rlPos;
    @BindView(R.id.txtPosition)
    TextView txtPosition;
    @BindView(R.id.txtContent)
    TextView txtContent;

    /**
     * Set to 80 by 80 in initView and handed to the adapter, which sizes the centered extra
     * ImageView on each page with it; FrameLayout.LayoutParams reads these as pixels.
     */
    public ImageSize imageSize;
    /**
     * Images to page through, read from the "imgurls" extra; initView indexes it at position, so
     * it must be non-null and contain that index.
     */
    private List<GalleryBean> galleries;
    /**
     * Recommended albums from the "albums" extra; only its size is checked when a scroll ends, and
     * it is forwarded unchanged to RecommendedAlbumActivity.
     */
    private List<AlbumImageBean> albums;
    /**
     * True while the title row and description are shown; flipped on each image tap.
     */
    private boolean controlsVisible = true;
    /**
     * Index of the page being shown: it starts from the "position" extra, is updated by
     * onPageSelected and picks the image the Save button downloads.
     */
    private int position;
    /**
     * Reset to false when a drag starts and set true once the pager settles, so at idle it tells
     * whether the drag actually moved to another page.
     */
    private boolean userDragged;
    /**
     * Computed once at construction from the external storage root, the app name and a trailing
     * "/", so downloads land in one per-app folder there.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppConstants.APP_NAME + "/";

    @Override
    protected void initParams(Bundle params) {
        // Only sets the layout; params is not read here.
        setContentView(R.layout.activity_image_pager);
    }

    /**
     * 保存图片
     */
    private void saveImage(String path) {
        // A path that StringUtils.isEmpty rejects returns before a_2.i is called or a download
        // starts.
        if (StringUtils.isEmpty(path)) return;
        // Each of the onSuccess, onFailure and onError callbacks below calls a_2.d to pair with
        // this call; start and onProgress do not.
        info.wangchen.simplehud.a_2.i(activity, "保存图片...", true);
        // The file is saved in saveDir under the name CheckUtils.getFileName returns for the URL.
        ApiClient.getInstance().downloadFile(this, path, saveDir, CheckUtils.getFileName(path), new DownloadCallback() {
            @Override
            public void start() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(File file) {
                info.wangchen.simplehud.a_2.d();
                // The toast and media updates are posted with runOnUiThread, so they do not depend
                // on which thread the callback runs on.
                runOnUiThread(new Runnable() {
                    public void run() {
                        ToastUtils.show(activity, "图片保存成功");
                        try {
                            // Inserting the saved file into MediaStore.Images adds an entry to the
                            // gallery; a FileNotFoundException only prints its stack trace, and
                            // the scan broadcast below still runs.
                            MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                                    file.getAbsolutePath(), file.getName(), null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        // Asks the media scanner to index the downloaded file at its path in
                        // saveDir.
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                info.wangchen.simplehud.a_2.d();
                runOnUiThread(new Runnable() {
                    public void run() {
                        ToastUtils.show(activity, "图片保存失败");
                    }
                });
            }

            @Override
            public void onError(String message) {
                // Only a_2.d runs here; unlike onFailure, no toast is shown.
                info.wangchen.simplehud.a_2.d();
            }
        });
    }

    private void readIntentData() {
        // Defaults to page 0 when no "position" extra was put; the keys read here match the ones
        // start2 writes.
        position = getIntent().getIntExtra("position", 0);
        galleries = (List<GalleryBean>) getIntent().getSerializableExtra("imgurls");
        albums = (List<AlbumImageBean>) getIntent().getSerializableExtra("albums");
    }

    /**
     * Packs the extras under the keys readIntentData and initView read back. Both lists are cast
     * to Serializable, so their runtime class must implement it (an ArrayList does) or the cast
     * throws ClassCastException; pos must be a valid index into gallery.
     */
    public static void start2(Context context, String title, List<GalleryBean> gallery, int pos, List<AlbumImageBean> albums) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("imgurls", (Serializable) gallery);
        intent.putExtra("albums", (Serializable) albums);
        intent.putExtra("position", pos);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The status bar is made transparent and the layout is not fitted around system windows,
        // so the pager can draw beneath it.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false);
        immersionBar.transparentStatusBar();
        immersionBar.init();
        // Must run before the labels below, which read galleries and position.
        readIntentData();
        txtTitle.setText(getIntent().getStringExtra("title"));
        // Shows the one-based position over the count; for example position 2 of 5 images gives
        // "3/5".
        txtPosition.setText((position + 1) + "/" + galleries.size());
        txtContent.setText(galleries.get(position).getDescription());
        ImagePagerAdapter pageAdapter = new ImagePagerAdapter(this);
        pageAdapter.setOnPageClickListener(new ImagePagerAdapter.OnPageClickListener() {
            public void onClick() {
                //点击图片时切换标题栏和描述的显示
                rlPos.setVisibility(controlsVisible ? View.GONE : View.VISIBLE);
                txtContent.setVisibility(controlsVisible ? View.GONE : View.VISIBLE);
                controlsVisible = !controlsVisible;
            }
        });
        pageAdapter.setImages(galleries);
        pageAdapter.setImageSize(imageSize = new ImageSize(80, 80));
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                // Keeps position current so that Save downloads the page now shown.
                position = pos;
                txtPosition.setText((pos + 1) + "/" + galleries.size());
                txtContent.setText(galleries.get(pos).getDescription());
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                // The cases are ViewPager's scroll states: 1 is dragging, 2 is settling and 0 is
                // idle.
                switch (arg0) {
                    case 1:// 手势滑动，开始滑动之前
                        userDragged = false;
                        break;
                    case 2:// 界面切换
                        userDragged = true;
                        break;
                    case 0:// 滑动结束，即切换完毕或者加载完毕
                        // 当前为最后一张，此时从右向左滑，则打开推荐图集
                        if (albums.size() > 0) {
                            // Trace with 5 images on index 4: a swipe toward a next page gives
                            // state 1 and then 0 with no 2, because there is no page to settle on.
                            // userDragged stays false and 4 == 5 - 1 holds, so the recommendations
                            // open. A swipe that changes pages passes through 2, which sets
                            // userDragged true, so nothing opens.
                            if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1 && !userDragged) {
                                intent = new Intent(activity, RecommendedAlbumActivity.class);
                                intent.putExtra("albums", (Serializable) albums);
                                startActivity(intent);
                            }
                            // Set true after each idle, so a later idle that follows no new drag
                            // cannot open the screen again.
                            userDragged = true;
                        }
                        break;
                }
            }
        });
        // Moves to the start page only after the adapter and listener are attached; the labels for
        // that page were already set above, which covers a start at page 0 where no page change is
        // reported.
        viewPager.setCurrentItem(position);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any exception thrown while dispatching a touch is printed and swallowed, and the event
        // is reported as not handled instead of propagating.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    @OnClick({R.id.btnBack, R.id.btnShare, R.id.btnSave})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Save passes the URL of the image at position, which is the page currently shown.
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;//返回
            case R.id.btnShare:

                break;//分享
            case R.id.btnSave:
                saveImage(galleries.get(position).getUrl());
                break;//保存
        }
        // Every click, whichever button it came from, is reported to SensorsDataAutoTrackHelper
        // after the handler runs.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds one page per GalleryBean. The inflated page view is also the key object that
     * instantiateItem returns, that isViewFromObject compares against and that destroyItem
     * removes.
     */
    private static class ImagePagerAdapter extends PagerAdapter {

        /**
         * Starts empty, so getCount is 0 until setImages supplies a list; the given list is stored
         * by reference.
         */
        private List<GalleryBean> images = new ArrayList<GalleryBean>();

        private LayoutInflater inflater;
        private ImageSize imageSize;
        /**
         * Reassigned on every instantiateItem while imageSize is set, so it holds only the view of
         * the most recently created page.
         */
        private ImageView centerImage = null;
        private OnPageClickListener pageClickListener = null;
        private Context context;

        public ImagePagerAdapter(Context ctx) {
            this.context = ctx;
            inflater = LayoutInflater.from(ctx);
        }

        public void setImages(List<GalleryBean> images) {
            // A null argument is ignored and the previous list is kept.
            if (images != null) {
                this.images = images;
            }
        }

        public void setImageSize(ImageSize imageSize) {
            this.imageSize = imageSize;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images == null ? 0 : images.size();
        }

        @Override
        public Object instantiateItem(final ViewGroup view, int position) {
            // Inflated without attaching and added at the end with addView. The root must be a
            // FrameLayout, because it is cast to one below.
            View imageLayout = inflater.inflate(R.layout.album_view_pager_item, view, false);
            if (imageLayout == null) return imageLayout;
            // Taps on the photo are forwarded to pageClickListener, which stays null until
            // setOnPageClickListener is called.
            final PhotoView imageView = imageLayout.findViewById(com.dueeeke.videoplayer.R.id.image);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (null != pageClickListener) {
                        pageClickListener.onClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            final ProgressBar progressBar = new ProgressBar(context);
            // The extra centered ImageView is added only after setImageSize has been called; it is
            // sized from imageSize and cropped to fill.
            if (imageSize != null) {
                centerImage = new ImageView(context);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageSize.getWidth(), imageSize.getHeight());
                params.gravity = Gravity.CENTER;
                centerImage.setLayoutParams(params);
                centerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);// 设置图片的缩放方式
                ((FrameLayout) imageLayout).addView(centerImage);
            }
            // The progress bar sits centered above the photo at its natural size, and the target
            // overrides below show and hide it.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            progressBar.setLayoutParams(params);
            ((FrameLayout) imageLayout).addView(progressBar);
            // position is below images.size() for every index the pager requests, because getCount
            // bounds it.
            String url = images.get(position).getUrl();
            // The options carry R.mipmap.img_default and i_2.a and are applied to the request for
            // url, which also receives 0.1f through s before it is given the target below.
            com.bumptech.glide.q.e_2 options = new com.bumptech.glide.q.e_2();
            options.m(R.mipmap.img_default).j(i_2.a);
            com.bumptech.glide.i_2<Drawable> requestBuilder = com.bumptech.glide.c_2.u(context).t(url);
            requestBuilder.a(options);
            requestBuilder.s(0.1f);
            // The target wraps imageView, and each of its three overrides calls super first: g
            // shows the progress bar, d hides it and sets CENTER_INSIDE, and c, which receives the
            // loaded resource, hides it and sets FIT_CENTER.
            requestBuilder.h(new com.bumptech.glide.q.i.c_2(imageView) {
                @Override
                public void d(Drawable errorDrawable) {
                    super.d(errorDrawable);
                    progressBar.setVisibility(View.GONE);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }

                @Override
                public void g(Drawable placeholder) {
                    super.g(placeholder);
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void c(Drawable resource, com.bumptech.glide.q.j.d_2<? super Drawable> transition) {
                    super.c(resource, transition);
                    progressBar.setVisibility(View.GONE);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            });
            // Index 0 places the new page beneath the views already in the container.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page matches by equality with the inflated view, because instantiateItem returns
            // that view as its key.
            return view.equals(object);
        }

        public void setOnPageClickListener(OnPageClickListener listener) {
            this.pageClickListener = listener;
        }

        public interface OnPageClickListener {
            public void onClick();
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public Parcelable saveState() {
            // No state is saved and restoreState ignores what it receives, so pages are rebuilt
            // from images after recreation.
            return null;
        }
    }

    /**
     * Immutable width and height pair, which ImagePagerActivity uses as pixel sizes.
     */
    public static class ImageSize implements Serializable {
        private int width;
        private int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return this.height;
        }

        public int getWidth() {
            return this.width;
        }

    }

    @Override
    protected void onDestroy() {
        // Only delegates to BaseActivity's teardown.
        super.onDestroy();
    }

}
