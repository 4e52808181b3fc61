/*
 * Lets JavaScript in a web page open a native image pager. The constructor keeps the context,
 * title and gallery list, and each openImage call finds the tapped image's position in that list
 * before starting ImagePagerActivity.
 */
package com.drabetro.imsilkroad.ui.consult.bridge;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.drabetro.imsilkroad.ui.information.activity.ImagePagerActivity;
import com.drabetro.imsilkroad.ui.information.bean.AlbumImageBean;
import com.drabetro.imsilkroad.ui.information.bean.GalleryBean;

import java.util.ArrayList;
import java.util.List;

public class ImageJsBridge {

    private Context context;
    private String title;
    private List<GalleryBean> galleries;
    private List<AlbumImageBean> albumImages = new ArrayList<>();

    public ImageJsBridge(Context context, String title, List<GalleryBean> galleries) {
        this.context = context;
        this.title = title;
        this.galleries = galleries;
    }

    /**
     * Called from page JavaScript with the tapped image's URL. The pager opens at that URL's index
     * in galleries, so the third gallery URL gives index 2.
     */
    @JavascriptInterface
    public void openImage(String img) {
        ImagePagerActivity.start2(context, title, galleries, findImageIndex(img), albumImages);
    }

    // Falls back to the first image when no gallery URL matches.
    private int findImageIndex(String img) {
        int index = 0;

        for(int i = 0; i < galleries.size(); i++) {
            if (img.equals(galleries.get(i).getUrl())) {
                index = i;
                break;
            }
        }

        return index;
    }
}
