/*
 * Lists the recommended albums passed in the "albums" extra as a two-column grid of thumbnails and
 * titles. initView reads the list and sets up the grid, and initListener builds the adapter on
 * that same list, so initView must run first. Tapping an album posts a "getarticle" request with
 * its id. A reply that contains images opens ImagePagerActivity on them at page 0 and passes the
 * reply's recommendations along, so the two screens can lead into each other repeatedly.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyGridLayoutManager;
import com.drabetro.imsilkroad.ui.information.bean.AlbumImageBean;
import com.drabetro.imsilkroad.ui.information.bean.GalleryBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.ColorUtils;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐图集
 */
public class RecommendedAlbumActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.txtTitle)
    TextView txtTitle;

    /**
     * Read from the intent in initView; the adapter and item clicks both index into this same
     * list.
     */
    private List<AlbumImageBean> albums;
    private BaseRecyclerAdapter<AlbumImageBean> adapter;

    @Override
    protected void initParams(Bundle params) {
        // Status bar styling is applied before setContentView: the primary color, no dark font,
        // and the layout fitted to system windows.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.colorPrimary);
        immersionBar.statusBarDarkFont(false, 0.0F);
        immersionBar.init();
        setContentView(R.layout.activity_recommended_album);
    }

    @Override
    protected void initView() {
        txtTitle.setText("推荐图集");
        albums = new ArrayList<>();
        // Replaces the empty list created on the line above with the list from the extra.
        albums = (List<AlbumImageBean>) getIntent().getSerializableExtra("albums");
        // Two columns, matching the column count of 2 passed to GridSpacingItemDecoration together
        // with 10dp spacing.
        rv.setLayoutManager(new FullyGridLayoutManager(activity, 2));
        rv.j(new GridSpacingItemDecoration(2, ColorUtils.dp2px(activity, 10), true));
    }

    @Override
    protected void initListener() {
        adapter = new BaseRecyclerAdapter<AlbumImageBean>(activity, albums, R.layout.album_recommend_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, AlbumImageBean item, int position, boolean isScrolling) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.getLayoutParams2(R.id.imgThumb);
                // 两列等宽，高度为宽度的2/3
                lp.height = (lp.width = (ColorUtils.getScreenWidth(activity) - ColorUtils.dp2px(activity, 10) * 3) / 2) * 2 / 3;
                holder.setLayoutParams2(R.id.imgThumb, lp);
                holder.setImage(R.id.imgThumb, item.getThumb(), false);
                holder.setText2(R.id.txtTitle, item.getTitle());
            }
        };
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // position indexes albums, which is the list the adapter shows.
                loadArticle(albums.get(position).getId());
            }
        });
    }

    private void loadArticle(String id) {
        Map<String, String> params = new HashMap<>();
        // The album id is sent to the server as "contentid".
        params.put("contentid", id);
        ApiClient.getInstance().requestPost(activity, "getarticle", params, true, new HttpCallback() {

            // Both error paths show the received message as a toast.
            @Override
            public void onError(String result) {
                ToastUtils.show(activity, result);
            }

            @Override
            public void onFailure(String s) {
                ToastUtils.show(activity, s);
            }

            @Override
            public void onSuccess(String data, String page) {
                try {
                    JSONObject json = new JSONObject(data);
                    JSONObject article = json.optJSONObject("article");
                    List<GalleryBean> gallery = JsonUtils.fromJsonArray(json.optString("gallery"), GalleryBean.class);
                    if (gallery == null) {
                        gallery = new ArrayList<>();
                    }
                    List<AlbumImageBean> albums = JsonUtils.fromJsonArray(json.optString("recommend"), AlbumImageBean.class);
                    if (albums == null) {
                        albums = new ArrayList<>();
                    }
                    if(gallery.size() > 0){
                        // Opens at the first image with the article's title, and the
                        // recommendations go along for the swipe past the last image.
                        ImagePagerActivity.start2(activity, article.optString("title"), gallery, 0, albums);
                    }else{
                        ToastUtils.show(activity, "文章不含有图片");
                    }
                } catch (JSONException e) {
                    // A reply that cannot be parsed is printed, and no screen opens.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    @OnClick({R.id.btnBack})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the back button is bound to this handler, and every click is still reported to
        // SensorsDataAutoTrackHelper.
        if (view.getId() == R.id.btnBack) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
