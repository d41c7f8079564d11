// Stand-in for PictureSelector's PictureSelectionCameraModel (com.luck.picture.lib.basic, not
// served here): take one photo with the device camera (MediaStore.ACTION_IMAGE_CAPTURE), crop it with
// the crop engine if set, and answer with it. See PictureSelector.
package com.luck.picture.lib.basic;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public final class PictureSelectionCameraModel {
    private final FragmentActivity activity;
    private CropFileEngine cropEngine;

    PictureSelectionCameraModel(FragmentActivity activity) {
        this.activity = activity;
    }

    public PictureSelectionCameraModel setCropEngine(CropFileEngine engine) {
        this.cropEngine = engine;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        PictureSelectorFragment.start(activity, true, cropEngine, listener);
    }
}
