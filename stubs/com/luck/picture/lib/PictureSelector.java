// Stand-in for PictureSelector 2.x (com.luck.picture.lib): starts a selection model; hands back the LocalMedia list a result Intent carries.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public static PictureSelector a(Activity activity) {
        return create(activity);
    }

    /** openCamera(mimeType) */
    public PictureSelectionModel f(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /** openGallery(mimeType) */
    public PictureSelectionModel g(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Serializable result = data == null ? null : data.getSerializableExtra(EXTRA_RESULT_SELECTION);
        return result == null ? new ArrayList<>() : (List<LocalMedia>) result;
    }

    public static List<LocalMedia> d(Intent data) {
        return obtainMultipleResult(data);
    }

    /** What the gallery or camera screen puts into its result: the chosen media. */
    public static Intent putResult(Intent data, List<LocalMedia> media) {
        return data.putExtra(EXTRA_RESULT_SELECTION, new ArrayList<>(media));
    }
}
