// Stand-in for PictureSelector's LocalMedia: a picked file, never cropped or compressed here.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return path;
    }

    public String getAndroidQToPath() {
        return path;
    }

    /**
     * Fixed null here; PictureSelector fills it when compression ran.
     */
    public String getCompressPath() {
        return null;
    }

    public String getCutPath() {
        return null;
    }

    public boolean isCompressed() {
        return false;
    }

    public boolean isCut() {
        return false;
    }

    public int getChooseModel() {
        return 0;
    }
}
