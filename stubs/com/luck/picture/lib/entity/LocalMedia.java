// Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib.entity, not served here): one
// chosen image. path is what the system handed back (a content uri for the gallery, the photo
// file for the camera), realPath the app-private copy of it, cutPath the cropped file when a crop
// ran. availablePath is the one to use: the crop if any, else path, as in PictureSelector.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String realPath;
    private String cutPath;
    private boolean cut;
    private String mimeType;

    public LocalMedia(String path, String realPath, String mimeType) {
        this.path = path;
        this.realPath = realPath;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return realPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public boolean isCut() {
        return cut;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getAvailablePath() {
        return cut && cutPath != null ? cutPath : path;
    }
}
