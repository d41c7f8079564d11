// Stand-in for PictureSelector's SelectMimeType (com.luck.picture.lib.config, not served here): the
// kind of media to choose. Only images are used by the app.
package com.luck.picture.lib.config;

public final class SelectMimeType {
    public static final int TYPE_IMAGE = 1;

    private SelectMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
