// Stand-in for PictureSelector 2.x (com.luck.picture.lib): a chosen picture's paths.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final String compressPath;

    public LocalMedia(String path) {
        // Unlike the library, compressPath here equals path without compression.
        this(path, path);
    }

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    /** getCompressPath() */
    public String a() {
        return compressPath;
    }
}
