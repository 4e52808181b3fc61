// Stand-in for PictureSelector 2.x (com.luck.picture.lib): keeps the selection settings; forResult starts nothing (camera and gallery are devices).
package com.luck.picture.lib;

public class PictureSelectionModel {
    final PictureSelector selector;
    final int mimeType;
    final boolean camera;
    int maxSelectNum = 9, minSelectNum, imageSpanCount = 4, selectionMode = 2, aspectRatioX, aspectRatioY, requestCode = -1;
    boolean compress, enableCrop, freeStyleCropEnabled, isCamera = true, isGif, previewImage = true;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    /** compress */
    public PictureSelectionModel a(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** enableCrop */
    public PictureSelectionModel b(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    /** forResult(requestCode): the request is kept; the result comes as an Intent to onActivityResult. */
    public void c(int requestCode) {
        // This stub only stores the code and opens no screen, unlike the library's forResult,
        // which starts the picker activity.
        this.requestCode = requestCode;
    }

    /** freeStyleCropEnabled */
    public PictureSelectionModel d(boolean enabled) {
        freeStyleCropEnabled = enabled;
        return this;
    }

    /** imageSpanCount */
    public PictureSelectionModel e(int count) {
        imageSpanCount = count;
        return this;
    }

    /** isCamera */
    public PictureSelectionModel f(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    /** isGif */
    public PictureSelectionModel g(boolean isGif) {
        this.isGif = isGif;
        return this;
    }

    /** maxSelectNum */
    public PictureSelectionModel h(int max) {
        maxSelectNum = max;
        return this;
    }

    /** minSelectNum */
    public PictureSelectionModel i(int min) {
        minSelectNum = min;
        return this;
    }

    /** previewImage */
    public PictureSelectionModel j(boolean preview) {
        previewImage = preview;
        return this;
    }

    /** selectionMode */
    public PictureSelectionModel k(int mode) {
        selectionMode = mode;
        return this;
    }

    /** withAspectRatio */
    public PictureSelectionModel l(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
        return this;
    }
}
