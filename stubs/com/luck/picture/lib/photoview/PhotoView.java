// Stand-in for PictureSelector's copy of PhotoView (com.luck.picture.lib.photoview, not served
// here): layouts use it as the full-screen image of the preview. This one is a plain image view,
// without the pinch-to-zoom gestures of the real PhotoView.
package com.luck.picture.lib.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
