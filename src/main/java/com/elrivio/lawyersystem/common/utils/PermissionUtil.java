package com.elrivio.lawyersystem.common.utils;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Consumer;

public class PermissionUtil {

    /**
     * Asks for all the permissions together and reports once: success when every one is granted,
     * failure when one is denied, or failure with "ask never again" when a denied one may no
     * longer be asked for.
     */
    public static void requestPermission(final RequestPermission requestPermission, RxPermissions rxPermissions, String... permissions) {
        rxPermissions.requestEachCombined(permissions).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                if (permission.granted) {
                    requestPermission.onRequestPermissionSuccess();
                } else if (permission.shouldShowRequestPermissionRationale) {
                    requestPermission.onRequestPermissionFailure(Collections.singletonList(permission.name));
                } else {
                    requestPermission.onRequestPermissionFailureWithAskNeverAgain(Collections.singletonList(permission.name));
                }
            }
        });
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }
}
