/*
 * Runs two HomeFragment actions only behind a write-external-storage permission check. Each
 * WithPermissionCheck method runs its action at once when the permission is already held, and
 * otherwise requests it with its own request code. onRequestPermissionsResult must receive the
 * fragment's permission results. It matches the code and runs the action only when
 * verifyPermissions accepts the results, so a refusal runs nothing.
 */
package com.jalvivan.word.ui.fragment;

import permissions.dispatcher.PermissionUtils;

final class HomeFragmentPermissionsDispatcher {
    /**
     * The request codes 0 and 1 tell the two pending requests apart when their results arrive.
     */
    private static final int REQUEST_INITPERMISSON = 0;

    private static final String[] PERMISSION_INITPERMISSON = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_ONPERMISSIONDENIED = 1;

    private static final String[] PERMISSION_ONPERMISSIONDENIED = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private HomeFragmentPermissionsDispatcher() {
    }

    static void initPermissonWithPermissionCheck(HomeFragment target) {
        // target.getActivity() is used for the check, so the fragment must be attached when this
        // is called.
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_INITPERMISSON)) {
            target.initPermisson();
        } else {
            target.requestPermissions(PERMISSION_INITPERMISSON, REQUEST_INITPERMISSON);
        }
    }

    static void onPermissionDeniedWithPermissionCheck(HomeFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_ONPERMISSIONDENIED)) {
            target.onPermissionDenied();
        } else {
            target.requestPermissions(PERMISSION_ONPERMISSIONDENIED, REQUEST_ONPERMISSIONDENIED);
        }
    }

    static void onRequestPermissionsResult(HomeFragment target, int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITPERMISSON:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initPermisson();
                }
                break;
            case REQUEST_ONPERMISSIONDENIED:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionDenied();
                }
                break;
            // Codes that belong to neither request are ignored.
            default:
                break;
        }
    }
}
