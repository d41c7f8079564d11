// Stand-in for PictureSelector's copy of uCrop (com.yalantis.ucrop.UCrop; not served here). The
// real uCrop is an image engine with its own screen where the user moves and scales the picture
// inside the crop frame. This one has no screen: start() cuts the centred largest area of the
// asked aspect ratio (1:1 for the app's callers) out of the source, turned upright by its EXIF
// orientation, writes it as JPEG to the destination, and answers the fragment's onActivityResult
// with requestCode and the output uri in EXTRA_OUTPUT_URI, as uCrop's screen does. If the image
// can't be decoded, the picked image itself is handed back as the cropped result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private static final String TAG = "UCropStandIn";
    private static final int MAX_SIDE = 2048;

    private final Uri source;
    private final Uri destination;
    private float aspectX;
    private float aspectY;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    /** dataSource (the paths of all chosen media) is only for multi-image crops, not done here. */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        this.aspectX = x;
        this.aspectY = y;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void start(Context context, final Fragment fragment, final int requestCode) {
        final Intent result = new Intent();
        int code;
        try {
            crop(context);
            result.putExtra(EXTRA_OUTPUT_URI, destination);
            code = Activity.RESULT_OK;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "crop failed", e);
            result.putExtra(EXTRA_ERROR, e);
            code = RESULT_ERROR;
        }
        final int resultCode = code;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, result);
            }
        });
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    private void crop(Context context) throws IOException {
        if (source == null || destination == null) {
            throw new IOException("source or destination missing");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(context, source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        Bitmap bitmap = null;
        if (bounds.outWidth > 0 && bounds.outHeight > 0) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / opts.inSampleSize > MAX_SIDE) {
                opts.inSampleSize *= 2;
            }
            try (InputStream in = open(context, source)) {
                bitmap = BitmapFactory.decodeStream(in, null, opts);
            }
        }
        if (bitmap == null) {
            // Not decodable here: the picked image is handed back as it is.
            copy(context);
            return;
        }
        int rotation;
        try (InputStream in = open(context, source)) {
            rotation = new ExifInterface(in).getRotationDegrees();
        } catch (IOException e) {
            rotation = 0;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cw = w;
        int ch = h;
        if (aspectX > 0 && aspectY > 0) {
            // The ratio is of the upright image, so swap it for a picture stored sideways.
            float ratio = rotation % 180 == 0 ? aspectX / aspectY : aspectY / aspectX;
            if ((float) w / h > ratio) {
                cw = Math.max(1, Math.round(h * ratio));
            } else {
                ch = Math.max(1, Math.round(w / ratio));
            }
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch, matrix, true);
        try (OutputStream out = openOut(context, destination)) {
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("JPEG compression failed");
            }
        }
    }

    private void copy(Context context) throws IOException {
        try (InputStream in = open(context, source); OutputStream out = openOut(context, destination)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(new File(uri.getPath()));
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    private static OutputStream openOut(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            return new FileOutputStream(file);
        }
        OutputStream out = context.getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new IOException("cannot write " + uri);
        }
        return out;
    }
}
