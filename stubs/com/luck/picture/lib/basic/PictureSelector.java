// Stand-in for PictureSelector's entry point (com.luck.picture.lib.basic, not served here). The
// real library has its own gallery and camera screens; this one hands on to the platform: the
// system picker (ACTION_GET_CONTENT, image/*) for the gallery and MediaStore.ACTION_IMAGE_CAPTURE
// for the camera, started from a headless fragment (PictureSelectorFragment) that collects the
// result, runs the crop engine if one is set and answers with LocalMedia.
package com.luck.picture.lib.basic;

import androidx.fragment.app.FragmentActivity;

public final class PictureSelector {
    private final FragmentActivity activity;

    private PictureSelector(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(FragmentActivity activity) {
        return new PictureSelector(activity);
    }

    /** chooseMode is SelectMimeType.ofImage(), the only kind here. */
    public PictureSelectionCameraModel openCamera(int chooseMode) {
        return new PictureSelectionCameraModel(activity);
    }

    /** chooseMode is SelectMimeType.ofImage(), the only kind here. */
    public PictureSelectionSystemModel openSystemGallery(int chooseMode) {
        return new PictureSelectionSystemModel(activity);
    }
}
