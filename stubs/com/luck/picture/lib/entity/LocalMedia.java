/*
 * Stand-in for LuckSiege's PictureSelector (2.x), which Maven Central does not serve.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Stand-in for PictureSelector's LocalMedia, which Maven Central does not serve: one picture to
 * show, by path or URL, with the flags the caller sets.
 */
public class LocalMedia implements Serializable {

    private String path;
    private boolean compressed;
    private boolean cut;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }
}
