// Stand-in for CameraX's PreviewView (androidx.camera.view, not served here; the camera is a
// device): the layout's place for the camera preview. A plain FrameLayout that shows nothing; the
// camera gives no frames of its own: a run hands it a picture (see), which getBitmap then answers
// as the preview's frame.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    private Bitmap frame;

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Stand-in only: the picture in front of the camera, as a camera would see it. */
    public void see(Bitmap picture) {
        frame = picture;
    }

    /** The preview's current frame; null while the camera has shown nothing. */
    public Bitmap getBitmap() {
        return frame;
    }
}
