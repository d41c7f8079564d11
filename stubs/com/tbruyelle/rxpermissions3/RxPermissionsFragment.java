// Part of the RxPermissions stand-in (com.tbruyelle.rxpermissions3; the real library is not
// served here): a headless fragment that shows the system permission prompt and hands the answer
// to the subject of that request.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.ReplaySubject;

public class RxPermissionsFragment extends Fragment {
    private static final int FIRST_REQUEST_CODE = 42;

    private final SparseArray<ReplaySubject<Boolean>> pending = new SparseArray<>();
    private int nextRequestCode = FIRST_REQUEST_CODE;

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    @SuppressWarnings("deprecation")
    Observable<Boolean> request(String[] permissions) {
        ReplaySubject<Boolean> subject = ReplaySubject.create();
        int code = nextRequestCode++;
        pending.put(code, subject);
        requestPermissions(permissions, code);
        return subject;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ReplaySubject<Boolean> subject = pending.get(requestCode);
        if (subject == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        pending.remove(requestCode);
        // An empty answer means the prompt was dismissed: nothing was granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        subject.onNext(granted);
        subject.onComplete();
    }
}
