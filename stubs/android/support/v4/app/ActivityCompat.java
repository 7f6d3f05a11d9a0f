/*
 * Stand-in for the support library's ActivityCompat: support-v4 r7 has the class but not its
 * permission calls. Only the members that the app calls, handed on to the platform. Compiled with
 * the app, it comes before r7's copy on the classpath.
 */
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {

    /**
     * Unlike the library: no pre-23 fallback.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
