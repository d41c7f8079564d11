// Stand-in for PictureSelector's OnResultCallbackListener (com.luck.picture.lib.interfaces, not
// served here): the chosen media, or a cancel.
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
