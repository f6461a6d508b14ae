// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2): requests runtime permissions through a headless fragment and emits the combined outcome as an RxJava 2 Observable.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * One Permission for all the given permissions: granted when every one is granted; otherwise
     * shouldShowRequestPermissionRationale tells whether any denied one may still be asked for
     * (false means denied with "don't ask again").
     */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
            String name = TextUtils.join(", ", permissions);
            if (missing.isEmpty()) {
                emitter.onNext(new Permission(name, true, false));
                emitter.onComplete();
                return;
            }
            PermissionsFragment fragment = new PermissionsFragment();
            fragment.name = name;
            fragment.requested = missing;
            fragment.emitter = emitter;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "RxPermissions").commitNowAllowingStateLoss();
            fragment.requestPermissions(missing.toArray(new String[0]), 42);
        });
    }

    /** Headless fragment that receives the permission result. */
    public static class PermissionsFragment extends Fragment {
        String name;
        List<String> requested;
        ObservableEmitter<Permission> emitter;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (emitter == null) {
                return;
            }
            // Checked again rather than read from grantResults, which are empty when the request
            // was interrupted.
            boolean granted = true;
            boolean rationale = false;
            for (String p : requested) {
                if (ContextCompat.checkSelfPermission(requireContext(), p) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    rationale |= shouldShowRequestPermissionRationale(p);
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            emitter.onNext(new Permission(name, granted, rationale));
            emitter.onComplete();
        }
    }
}
