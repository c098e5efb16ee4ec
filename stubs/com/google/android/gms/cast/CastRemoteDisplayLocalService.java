// Stand-in for Play services' CastRemoteDisplayLocalService (served by no registry here; the cast
// device and its service are not rebuilt): only the members that zzaa calls.
package com.google.android.gms.cast;

import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;

public class CastRemoteDisplayLocalService {
    private static final String TAG = "CastRemoteDisplay";

    /** The app's callbacks, held weakly. */
    WeakReference<Callbacks> zzeuw = new WeakReference<>(null);
    /** The remote display in use, set through access$7200. */
    Object remoteDisplay;

    /**
     * Just one method, unlike Play services'; lambdas fit.
     */
    public interface Callbacks {
        void onRemoteDisplaySessionError(Status errorReason);
    }

    void zzeb(String message) {
        Log.d(TAG, message);
    }

    static void access$7200(CastRemoteDisplayLocalService service, Object value) {
        service.remoteDisplay = value;
    }
}
