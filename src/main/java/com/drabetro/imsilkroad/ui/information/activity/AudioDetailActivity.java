/*
 * Shows one audio article: it fetches the article by content id, fills the cover, title,
 * description, like, collect and comment views from the JSON reply, and loads the audio URL into a
 * MediaPlayer. The seek bar and the time labels follow playback through ProgressThread, which
 * polls the player once a second. Taps on the controls toggle playback, jump five seconds, open
 * the album list, the comment screen or the share sheet, or send collect and like requests.
 * Playback needs an order: playAudio creates and prepares the player, onPrepared sets playerReady,
 * and only after that do play, rewind and forward do anything.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.callback.ActionCallback;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.base.mvp.BaseMvpActivity;
import com.drabetro.imsilkroad.entity.ShareBean;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.MainActivity;
import com.drabetro.imsilkroad.ui.consult.view.ConsultView;
import com.drabetro.imsilkroad.ui.presenter.ArticlePresenter;
import com.drabetro.imsilkroad.ui.information.bean.AlbumVideoBean;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.NetworkUtils;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.ShareListener;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.gyf.barlibrary.ImmersionBar;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音频详情
 */
public class AudioDetailActivity extends BaseMvpActivity<ArticlePresenter> implements ConsultView, MediaPlayer.OnCompletionListener, ActionCallback {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_album)
    ImageView ivAlbum;
    @BindView(R.id.ll_txt)
    LinearLayout llTxt;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_title1)
    TextView txtTitle1;
    @BindView(R.id.txt_desc1)
    TextView txtDesc1;
    @BindView(R.id.txt_title2)
    TextView txtTitle2;
    @BindView(R.id.txt_desc2)
    TextView txtDesc2;
    @BindView(R.id.txt_zan_num)
    TextView txtZanNum;
    @BindView(R.id.txt_comment_num)
    TextView txtCommentNum;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.txt_play_time)
    TextView txtPlayTime;
    @BindView(R.id.txt_rest_time)
    TextView txtRestTime;
    @BindView(R.id.loading_view)
    XLoadingView loadingView;
    /**
     * Inner view of the loading layout whose spinner and message are hidden in initView, so the
     * loading state shows neither.
     */
    View loadingContentView;

    /**
     * True when the intent extra "isH5" was set; leaving the screen then opens MainActivity before
     * finishing.
     */
    private boolean fromH5;
    /**
     * Id of the article shown; initView strips any prefix up to the first underscore, and
     * showAvatar replaces it with the id the server returns.
     */
    private String contentId;
    /**
     * Request parameters reused for each article fetch; album picks overwrite the same "contentid"
     * key.
     */
    private Map<String, String> params;
    /**
     * Album entries from the last reply that had a non-empty album array; a reply without one
     * leaves the old list but deselects ivAlbum, which blocks the album dialog.
     */
    private List<AlbumVideoBean> albumList;
    private BaseRecyclerAdapter<AlbumVideoBean> albumAdapter;
    /**
     * Local collect and like states; they are set from the reply or from AllCommentActivity, and
     * flipped by showDetail and showReporterName.
     */
    private boolean collected;
    private boolean liked;
    /**
     * Set only in onPrepared and cleared when playAudio drops the old player; play, rewind and
     * forward are ignored while it is false.
     */
    private boolean playerReady = false;
    private MediaPlayer mediaPlayer;
    /**
     * Whether the reply's comment object allows commenting; it is passed on to AllCommentActivity.
     */
    private boolean commentEnabled = false;
    /**
     * Cover URL for the share card; it stays null when the reply has no thumb.
     */
    private String thumbUrl;

    /**
     * 格式化
     */
    private String formatTime(int time) {
        // Converts milliseconds to "mm:ss" with whole seconds, dropping the remainder; minutes are
        // not split into hours.
        String mm, ss;

        // Example: 75000 ms gives 75 s, so min 1 and sec 15 give "01:15"; 5000 gives "00:05";
        // 600000 gives "10:00".
        int data = time / 1000;
        if (data < 10) {
            mm = "00";
            ss = "0" + data;
        } else if (data >= 10 && data < 60) {
            mm = "00";
            ss = data + "";
        } else {
            int min = data / 60;
            int sec = data % 60;
            if (min < 10) {
                mm = "0" + min;
                if (sec < 10) {
                    ss = "0" + sec;
                } else {
                    ss = sec + "";
                }
            } else {
                // Ten minutes or more print without padding, so 6000 s gives "100:00".
                mm = min + "";
                if (sec < 10) {
                    ss = "0" + sec;
                } else {
                    ss = sec + "";
                }
            }
        }
        return mm + ":" + ss;
    }

    @Override
    protected void initParams(Bundle extras) {
        // Sets a green status bar with dark icons before the layout is inflated.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.color_text_green);
        immersionBar.statusBarDarkFont(true, 0.0f);
        immersionBar.init();
        setContentView(R.layout.activity_audio_detail);
    }

    @Override
    protected void initView2() {
        // The presenter is created here, so initListener, which sends the first request, depends
        // on this running before it.
        presenter = new ArticlePresenter();
    }

    @Override
    protected void initView() {
        // Fixed header title; the article title goes to txtTitle1 and txtTitle2 instead.
        txtTitle.setText("示例资讯");
        params = new HashMap<>();
        fromH5 = getIntent().getBooleanExtra("isH5", false);
        contentId = getIntent().getStringExtra("contentid");
        // Keeps only the text after the first underscore, so "12_345" becomes "345"; an id without
        // an underscore is used as is.
        if (contentId.contains("_")) {
            contentId = contentId.substring(contentId.indexOf("_") + 1);
        }
        albumList = new ArrayList<>();
        // Starts in the empty state until showAvatar switches the view to its content.
        loadingView.showEmpty();
        loadingContentView = loadingView.getOrInflateView(R.layout.loading_layout);
        if (loadingContentView != null) {
            loadingContentView.findViewById(R.id.loading_pro).setVisibility(View.GONE);
            loadingContentView.findViewById(R.id.loading_msg).setVisibility(View.GONE);
        }
        progressThread = new ProgressThread();
        // Disabled until onPrepared, because seeking needs a prepared player.
        seekBar.setEnabled(false);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the user lets go of the thumb, not on each move, so dragging
                // does not cause one seek per step.
                int data = seekBar.getProgress();
                mediaPlayer.seekTo(data);
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for setProgress calls from ProgressThread, the rewind
                // and forward buttons, and playAudio; the right label counts down, so with max
                // 60000 and progress 15000 it shows "-00:45".
                txtPlayTime.setText(formatTime(progress));
                txtRestTime.setText("-" + formatTime(seekBar.getMax() - progress));
            }
        });
    }

    @Override
    protected void initListener() {
        params.put("contentid", contentId);
        // First article request; the reply is parsed in showAvatar.
        presenter.fetchAndRefresh(activity, "getarticle", params, false);
    }

    /**
     * 播放音频
     */
    private void playAudio(String url) {
        // Shows the animated icon while the new source is being prepared; onPrepared swaps it for
        // the static pause icon.
        ivPlay.setImageResource(R.drawable.ico_audio_playing_animation);
        AnimationDrawable anim = (AnimationDrawable) ivPlay.getDrawable();
        anim.start();
        // Tears down a player from an earlier article before building a new one, and resets the
        // bar and the ready flag. The thread is replaced rather than restarted because a Java
        // Thread can be started only once.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            seekBar.setProgress(0);
            playerReady = false;
            progressThread.interrupt();
            progressThread = new ProgressThread();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setScreenOnWhilePlaying(true);
        try {
            mediaPlayer.setDataSource(url);
            // Prepares off the main thread; until onPrepared runs, the player must not be started
            // or sought, which is what playerReady guards.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                seekBar.setEnabled(true);
                playerReady = true;
                ivPlay.setImageResource(R.mipmap.ico_audio_pause);
                // Duration in milliseconds becomes the seek bar maximum, so bar progress and
                // player position share one unit.
                int duration = mediaPlayer.getDuration();
                txtPlayTime.setText("00:00");
                txtRestTime.setText("-" + formatTime(duration));
                seekBar.setMax(duration);
            }
        });
    }

    @Override
    public void showAvatar(String json) {
        loadingView.showContent();
        try {
            JSONObject object = new JSONObject(json);
            JSONObject dataJson = object.optJSONObject("data");
            // The server id replaces the one from the intent, so later collect, like, comment and
            // share calls use it.
            contentId = dataJson.optString("id");
            if (!StringUtils.isEmpty(dataJson.optString("thumb"))) {
                thumbUrl = dataJson.optString("thumb");
                StringUtils.displayImage(activity, dataJson.optString("thumb"), ivImage, R.mipmap.audio_default);
            } else {
                ivImage.setImageResource(R.mipmap.audio_default);
            }
            txtTitle1.setText(dataJson.optString("title"));
            txtTitle2.setText(dataJson.optString("title"));
            txtDesc1.setText(dataJson.optString("description"));
            txtDesc2.setText(dataJson.optString("description"));
            // Collect state, album and comment sit on the top-level object, while title, like and
            // audio sit inside "data".
            collected = object.optBoolean("collect");
            ivStar.setSelected(collected);
            JSONObject likeObject = dataJson.optJSONObject("like");
            txtZanNum.setText(likeObject.optString("count"));
            liked = likeObject.optBoolean("isdigg");
            txtZanNum.setSelected(liked);
            // Each parsed reply, including one for an album pick, restarts the player with the new
            // audio URL.
            playAudio(dataJson.optString("audio"));
            // Marks the album button as usable only when the array is non-empty; its selected
            // state is what the album click checks.
            if (object.has("album") && object.optJSONArray("album").length() > 0) {
                ivAlbum.setSelected(true);
                String albumBean = object.optString("album");
                albumList = JsonUtils.fromJsonArray(albumBean, AlbumVideoBean.class);
            } else {
                ivAlbum.setSelected(false);
            }
            JSONObject commentObject = object.optJSONObject("comment");
            // Comments are enabled only when "state" is true; a missing field reads as false.
            if (commentObject.optBoolean("state")) {
                commentEnabled = true;
            } else {
                commentEnabled = false;
            }
            txtCommentNum.setText(commentObject.optString("commentnum"));
            loadingView.showContent();
        } catch (JSONException e) {
            e.printStackTrace();
            // On a parse error the content view is still shown, with whatever fields were set
            // before the failure.
            loadingView.showContent();
        }
    }

    @OnClick({R.id.btn_left, R.id.iv_star, R.id.txt_zan_num, R.id.txt_comment_num, R.id.iv_share, R.id.rl_audio,
            R.id.img_rewind_left, R.id.img_rewind_right, R.id.ll_desc, R.id.iv_album, R.id.iv_image})
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_album:
                // Returns early, so it logs the click itself, because the tracking call at the end
                // of the method is skipped.
                if (!ivAlbum.isSelected()) {
                    ToastUtils.showToast(activity, "暂无专辑");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                NiceDialog dialog = NiceDialog.n0();
                dialog.p0(R.layout.dialog_video_detail).o0(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog baseDb) {
                        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_album);
                        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                        // The adapter wraps albumList as it was when the dialog opened; each row
                        // shows the entry title and its play time.
                        albumAdapter = new BaseRecyclerAdapter<AlbumVideoBean>(activity, albumList, R.layout.item_recycler_album) {
                            @Override
                            public void convert(BaseRecyclerHolder holder, AlbumVideoBean model, int position, boolean isScrolling) {
                                holder.setText2(R.id.txt_video_title, model.getTitle());
                                holder.setText2(R.id.txt_video_time, "时长" + model.getPlaytime());
                            }
                        };
                        recyclerView.setAdapter(albumAdapter);
                        albumAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                                baseDb.t();
                                // Loads the picked entry by overwriting "contentid" in the shared
                                // params; showAvatar then refreshes the page and restarts the
                                // audio.
                                params.put("contentid", albumList.get(position).getContentid());
                                presenter.fetchAndRefresh(activity, "getarticle", params, true);
                            }
                        });
                        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                baseDb.t();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                });
                dialog.j0(true);
                dialog.k0(true);
                dialog.i0(450);
                dialog.m0(j0());
                break;
            case R.id.iv_left:
                // Coming from an H5 page, MainActivity is started first so that finishing does not
                // leave the app without a screen.
                if (fromH5) {
                    intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.iv_star:
                // Sends the collect request for the current id; showDetail flips the local flag
                // and does not read the reply.
                presenter.fetchById(activity, "collectcontent", contentId, false);
                break;
            case R.id.id_7f080192:
                // Sends the like request for the current id; showReporterName flips the state and
                // shows the returned text as the count.
                presenter.fetchByContentId(activity, "digg", contentId, false);
                break;
            case R.id.ll_comment:
                // Hands the current collect, like, comment and count state to AllCommentActivity;
                // onActivityResult reads its changes back.
                intent = new Intent(activity, AllCommentActivity.class);
                intent.putExtra("contentid", contentId);
                intent.putExtra("appid", "5");
                intent.putExtra("isCollect", collected);
                intent.putExtra("canComment", commentEnabled);
                intent.putExtra("isZan", liked);
                intent.putExtra("commentNum", txtCommentNum.getText().toString());
                intent.putExtra("zanNum", txtZanNum.getText().toString());
                startActivityForResult(intent, 0x1000);
                break;
            case R.id.iv_right:
                showShareDialog();
                break;
            case R.id.iv_play:
                // Asks before playing on mobile data only when the "isflowalert" preference is set
                // and the user has not yet stored "isallow"; otherwise it plays at once.
                if (!StringUtils.isEmpty(PreferenceUtils.getString("isflowalert")) && StringUtils.isEmpty(PreferenceUtils.getString("isallow"))) {
                    if (!NetworkUtils.isWifiConnected(activity)) {
                        NiceDialog niceDialog = NiceDialog.n0();
                        niceDialog.p0(R.layout.dialog_flow_play).o0(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog baseDb) {
                                holder.setOnClickListener(R.id.txt_continue, new View.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(View v) {
                                        baseDb.t();
                                        if (playerReady) {
                                            // Continue plays this time only; nothing is stored, so
                                            // the prompt comes back on the next tap off Wi-Fi.
                                            togglePlayback();
                                            // The thread is started only in its NEW state, because
                                            // a second start would throw
                                            // IllegalThreadStateException.
                                            if (progressThread.getState() == Thread.State.NEW) {
                                                progressThread.start();
                                            }
                                        }
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                });
                                holder.setOnClickListener(R.id.txt_allow, new View.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(View v) {
                                        baseDb.t();
                                        // Storing "isallow" makes the check above false, so later
                                        // taps play without the prompt.
                                        PreferenceUtils.putString2("isallow", "1");
                                        if (playerReady) {
                                            togglePlayback();
                                            if (progressThread.getState() == Thread.State.NEW) {
                                                progressThread.start();
                                            }
                                        }
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                });
                                holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(View v) {
                                        baseDb.t();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                });
                            }
                        });
                        niceDialog.j0(false);
                        niceDialog.k0(false);
                        niceDialog.l0(270);
                        niceDialog.i0(300);
                        niceDialog.m0(j0());
                    } else {
                        if (playerReady) {
                            togglePlayback();
                            if (progressThread.getState() == Thread.State.NEW) {
                                progressThread.start();
                            }
                        }
                    }
                } else {
                    if (playerReady) {
                        togglePlayback();
                        if (progressThread.getState() == Thread.State.NEW) {
                            progressThread.start();
                        }
                    }
                }
                break;
            case R.id.iv_image:
                // Tapping the cover shows the text panel, and tapping the text panel brings the
                // cover back.
                llImage.setVisibility(View.GONE);
                llTxt.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_txt:
                llImage.setVisibility(View.VISIBLE);
                llTxt.setVisibility(View.GONE);
                break;
            case R.id.id_7f080122:
                if (playerReady) {
                    // Steps back 5000 ms and clamps at 0: progress 12000 gives 7000, while 3200
                    // gives 0.
                    int left = 0;
                    if (seekBar.getProgress() >= 5000) {
                        left = seekBar.getProgress() - 5000;
                    }
                    seekBar.setProgress(left);
                    mediaPlayer.seekTo(left);
                }
                break;
            case R.id.id_7f080105:
                if (playerReady) {
                    // Steps forward 5000 ms and clamps at the end: with max 60000, progress 50000
                    // gives 55000, while 57000 gives 60000.
                    int right = seekBar.getMax();
                    if (seekBar.getMax() - seekBar.getProgress() >= 5000) {
                        right = seekBar.getProgress() + 5000;
                    }
                    seekBar.setProgress(right);
                    mediaPlayer.seekTo(right);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds the share card from the shown title and description, the cover URL and a share link
     * carrying contentId, then opens the share sheet.
     */
    private void showShareDialog() {
        shareBean = new ShareBean();
        shareBean.setTitle(txtTitle1.getText().toString());
        shareBean.setDesc(txtDesc1.getText().toString());
        shareBean.setLogo(R.mipmap.share_logo);
        shareBean.setImage(thumbUrl);
        shareBean.setBool(true);
        // This activity is the share callback, and its recordShare reports the share to the
        // server.
        shareBean.setCallBack(this);
        shareBean.setUrl("https://share.example/mobile/shareaudio?contentid=" + contentId);
        NiceDialog shareDialog = NiceDialog.n0();
        shareDialog.p0(R.layout.dialog_share_mask).o0(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog baseDb) {
                TextView collect = (TextView) holder.getView(R.id.txt_heart);
                // The heart item reflects the current collect state; tapping it sends the same
                // collect request as the star.
                collect.setSelected(collected);
                holder.setOnClickListener(R.id.txt_wechat, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        new ShareListener(activity, SHARE_MEDIA.WEIXIN, shareBean);
                        baseDb.t();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                holder.setOnClickListener(R.id.txt_moments, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        new ShareListener(activity, SHARE_MEDIA.WEIXIN_CIRCLE, shareBean);
                        baseDb.t();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                holder.setOnClickListener(R.id.txt_qq, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        new ShareListener(activity, SHARE_MEDIA.QQ, shareBean);
                        baseDb.t();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                holder.setOnClickListener(R.id.txt_weibo, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        new ShareListener(activity, SHARE_MEDIA.SINA, shareBean);
                        baseDb.t();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                holder.setOnClickListener(R.id.txt_qzone, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        new ShareListener(activity, SHARE_MEDIA.QZONE, shareBean);
                        baseDb.t();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                holder.setOnClickListener(R.id.txt_heart, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        presenter.fetchById(activity, "collectcontent", contentId, false);
                        baseDb.t();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                holder.setOnClickListener(R.id.txt_cancel, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        baseDb.t();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });
        shareDialog.j0(true);
        shareDialog.k0(true);
        shareDialog.m0(j0());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads results only for result code 8196 with data; other results leave the page as it
        // was.
        if (resultCode == 8196 && data != null) {
            collected = data.getBooleanExtra("isCollect", false);
            ivStar.setSelected(collected);
            liked = data.getBooleanExtra("isZan", false);
            txtZanNum.setSelected(liked);
            // The like count is replaced only when a non-empty value comes back, while the comment
            // count is always overwritten when this branch runs.
            if (!StringUtils.isEmpty(data.getStringExtra("zanNum"))) {
                txtZanNum.setText(data.getStringExtra("zanNum"));
            }
            txtCommentNum.setText(data.getStringExtra("commentNum"));
        }
    }

    /**
     * Callers must check playerReady first, because the player must be prepared before start.
     */
    private void togglePlayback() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            // The pause icon marks the paused state and the start icon marks playback, the same
            // pairing that onPrepared and onCompletion use.
            ivPlay.setImageResource(R.mipmap.ico_audio_pause);
        } else {
            mediaPlayer.start();
            ivPlay.setImageResource(R.mipmap.ico_audio_start);
        }
    }

    /**
     * Moves the seek bar to the player position once a second; the bar's listener then updates
     * both time labels.
     */
    class ProgressThread extends Thread {
        @Override
        public void run() {
            // Since setProgress caps progress at max, in practice the loop ends through an
            // interrupt or when the bar is gone, not through this bound.
            while (seekBar != null && seekBar.getProgress() <= seekBar.getMax()) {
                if (progressThread.isInterrupted()) {
                    break;
                }
                try {
                    // The one-second sleep sets how often the bar moves; an interrupt during the
                    // sleep ends the thread.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
                int current = 0;
                if (mediaPlayer != null) {
                    // Reads 0 while no player exists, such as between release and rebuild in
                    // playAudio.
                    current = mediaPlayer.getCurrentPosition();
                }
                if (seekBar != null) {
                    seekBar.setProgress(current);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Uses the same H5 return path as the back button in onClick.
        if (fromH5) {
            intent = new Intent(activity, MainActivity.class);
            startActivity(intent);
        }
        finish();
        super.onBackPressed();
    }

    private ShareBean shareBean;
    private ProgressThread progressThread;

    /**
     * Runs after a collect request and flips the local state, showing a cancel or a success
     * message; the JSON is not read.
     */
    @Override
    public void showDetail(String json) {
        if (collected) {
            showMessage("取消收藏");
            collected = false;
        } else {
            showMessage("收藏成功");
            collected = true;
        }
        ivStar.setSelected(collected);
    }

    @Override
    public void showReporterName(String json) {
        // Runs after a like request, flips the like state and message, and uses the returned text
        // directly as the new like count.
        if (liked) {
            liked = false;
            txtZanNum.setSelected(false);
            showMessage("取消点赞");
        } else {
            liked = true;
            txtZanNum.setSelected(true);
            showMessage("点赞成功");
        }
        txtZanNum.setText(json);
    }

    @Override
    public void hideLoading() {
        // Removes the loading layout that the presenter shows during a request.
        loadingView.hideView(R.layout.loading_layout);
    }

    @Override
    public void showPrice(String json) {
    }

    @Override
    public void showCompany(String json) {
    }

    @Override
    public void showTips(String json) {
    }

    @Override
    public void showMessage5(String msg) {
    }

    @Override
    public void showError2(String msg) {

    }

    @Override
    public void recordShare() {
        // Tells the server the article was shared; success, failure and errors are all ignored.
        Map<String, String> map = new HashMap<>();
        map.put("contentid", contentId);
        ApiClient.getInstance().requestPost(activity, "sharecontent", map, false, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onError(String msg, String exception) {
            }
        });
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // At the end, the pause icon is set and the position goes back to 0, so the next play tap
        // starts from the beginning.
        ivPlay.setImageResource(R.mipmap.ico_audio_pause);
        mp.seekTo(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and stops the progress thread; the thread is interrupted only when a
        // player exists.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            progressThread.interrupt();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses audio when the screen leaves the foreground and shows the paused icon.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            ivPlay.setImageResource(R.mipmap.ico_audio_pause);
        }
    }
}
