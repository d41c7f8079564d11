// Stand-in for PictureSelector's PictureSelectionSystemModel (com.luck.picture.lib.basic, not
// served here): choose an image with the system picker (ACTION_GET_CONTENT), crop it with the crop
// engine if set, and answer with it. Only single selection exists here. See PictureSelector.
package com.luck.picture.lib.basic;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public final class PictureSelectionSystemModel {
    private final FragmentActivity activity;
    private CropFileEngine cropEngine;

    PictureSelectionSystemModel(FragmentActivity activity) {
        this.activity = activity;
    }

    /** SelectModeConfig.SINGLE is the only mode: one image is chosen. */
    public PictureSelectionSystemModel setSelectionMode(int selectionMode) {
        return this;
    }

    public PictureSelectionSystemModel setCropEngine(CropFileEngine engine) {
        this.cropEngine = engine;
        return this;
    }

    public void forSystemResult(OnResultCallbackListener<LocalMedia> listener) {
        PictureSelectorFragment.start(activity, false, cropEngine, listener);
    }
}
