// Part of the PictureSelector stand-in (com.luck.picture.lib.basic; the real library is not served
// here): a headless fragment that starts the platform's picker or camera, copies the chosen image
// into the app's cache, runs the crop engine (whose result comes back to onActivityResult under
// the request code it was given) and answers the listener, then removes itself.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Shows no screen of its own, unlike PictureSelector, which picks from its own album view. start
 * adds the fragment with commitNowAllowingStateLoss, so it is attached before launch calls
 * requireContext. onActivityResult then routes by request code and keeps media between the pick
 * and the crop result. finish clears listener first, so a late result or an instance the system
 * recreated answers nobody.
 */
public class PictureSelectorFragment extends Fragment {
    private static final String TAG = "PictureSelectorStandIn";
    static final int REQUEST_GALLERY = 0x5101;
    static final int REQUEST_CAMERA = 0x5102;

    private boolean camera;
    private CropFileEngine cropEngine;
    private OnResultCallbackListener<LocalMedia> listener;
    private File cameraFile;
    private boolean cameraWritesFile;
    private LocalMedia media;

    /** Adds a new headless fragment to the activity and starts the picker or the camera. */
    static void start(FragmentActivity activity, boolean camera, CropFileEngine cropEngine,
                      OnResultCallbackListener<LocalMedia> listener) {
        PictureSelectorFragment fragment = new PictureSelectorFragment();
        fragment.camera = camera;
        fragment.cropEngine = cropEngine;
        fragment.listener = listener;
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG + System.identityHashCode(fragment))
                .commitNowAllowingStateLoss();
        fragment.launch();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            // Recreated by the system after the activity was destroyed: the caller's listener is
            // gone, so there is nobody to answer.
            finish();
        }
    }

    @SuppressWarnings("deprecation")
    private void launch() {
        Context context = requireContext();
        Intent intent;
        int request;
        if (camera) {
            request = REQUEST_CAMERA;
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraFile = new File(mediaDir(context), "IMG_" + System.currentTimeMillis() + ".jpg");
            try {
                // Full-size photo when the app declares a FileProvider with this authority
                // (PictureSelector's own is "<applicationId>.luckProvider"), covering the cache dir.
                Uri output = FileProvider.getUriForFile(context, context.getPackageName() + ".luckProvider", cameraFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cameraWritesFile = true;
            } catch (RuntimeException noProvider) {
                // No provider: the camera app returns a small bitmap in the "data" extra instead.
                cameraWritesFile = false;
            }
        } else {
            request = REQUEST_GALLERY;
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        try {
            startActivityForResult(intent, request);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no activity for " + intent.getAction());
            cancel();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (listener == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (requestCode == REQUEST_GALLERY || requestCode == REQUEST_CAMERA) {
            if (resultCode != Activity.RESULT_OK) {
                cancel();
                return;
            }
            try {
                media = requestCode == REQUEST_CAMERA ? fromCamera(data) : fromGallery(data);
            } catch (IOException e) {
                Log.w(TAG, "could not read the chosen image", e);
                media = null;
            }
            if (media == null) {
                cancel();
                return;
            }
            if (cropEngine != null) {
                File cropFile = new File(requireContext().getCacheDir(), "CROP_" + System.currentTimeMillis() + ".jpg");
                ArrayList<String> dataSource = new ArrayList<>();
                dataSource.add(media.getAvailablePath());
                cropEngine.onStartCrop(this, Uri.fromFile(new File(media.getRealPath())), Uri.fromFile(cropFile),
                        dataSource, UCrop.REQUEST_CROP);
            } else {
                deliver();
            }
        } else if (requestCode == UCrop.REQUEST_CROP && media != null) {
            Uri output = resultCode == Activity.RESULT_OK && data != null ? UCrop.getOutput(data) : null;
            if (output == null) {
                cancel();
                return;
            }
            media.setCut(true);
            media.setCutPath(output.getPath());
            deliver();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private LocalMedia fromCamera(Intent data) throws IOException {
        if (!cameraWritesFile) {
            Object thumbnail = data != null && data.getExtras() != null ? data.getExtras().get("data") : null;
            if (!(thumbnail instanceof Bitmap)) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(cameraFile)) {
                ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
        }
        if (!cameraFile.isFile() || cameraFile.length() == 0) {
            return null;
        }
        String path = cameraFile.getAbsolutePath();
        return new LocalMedia(path, path, "image/jpeg");
    }

    private LocalMedia fromGallery(Intent data) throws IOException {
        Uri uri = data != null ? data.getData() : null;
        if (uri == null) {
            return null;
        }
        Context context = requireContext();
        String mimeType = context.getContentResolver().getType(uri);
        if (mimeType == null) {
            mimeType = "image/jpeg";
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        File copy = new File(mediaDir(context), "IMG_" + System.currentTimeMillis() + "." + (ext != null ? ext : "jpg"));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
        return new LocalMedia(uri.toString(), copy.getAbsolutePath(), mimeType);
    }

    private static File mediaDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getCacheDir(), "picture_selector");
        }
        dir.mkdirs();
        return dir;
    }

    private void deliver() {
        OnResultCallbackListener<LocalMedia> l = listener;
        ArrayList<LocalMedia> result = new ArrayList<>();
        // The result list always holds exactly one item, because single selection is the only mode
        // this class supports.
        result.add(media);
        finish();
        l.onResult(result);
    }

    private void cancel() {
        OnResultCallbackListener<LocalMedia> l = listener;
        finish();
        if (l != null) {
            l.onCancel();
        }
    }

    private void finish() {
        listener = null;
        if (isAdded() && !getParentFragmentManager().isDestroyed()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
