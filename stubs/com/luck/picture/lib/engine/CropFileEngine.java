// Stand-in for PictureSelector's CropFileEngine (com.luck.picture.lib.engine, not served here): the
// app's crop step. It starts a crop (UCrop) whose result comes back to the given fragment's
// onActivityResult under requestCode, with the output uri in UCrop.EXTRA_OUTPUT_URI.
package com.luck.picture.lib.engine;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public interface CropFileEngine {
    void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode);
}
