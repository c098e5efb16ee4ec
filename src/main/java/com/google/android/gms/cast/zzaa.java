package com.google.android.gms.cast;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener for the task that stops the remote display; it logs the outcome through
 * zzeb.
 */
final class zzaa
        implements OnCompleteListener<Void> {
    private CastRemoteDisplayLocalService zzevk;

    zzaa(CastRemoteDisplayLocalService paramCastRemoteDisplayLocalService) {
        this.zzevk = paramCastRemoteDisplayLocalService;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> paramTask) {
        if (!paramTask.isSuccessful()) {
            this.zzevk.zzeb("Unable to stop the remote display, result unsuccessful");
            // The callbacks reference can be empty here; errors are reported with status 2202 only
            // when a listener is still held.
            if (this.zzevk.zzeuw.get() != null) {
                ((CastRemoteDisplayLocalService.Callbacks) this.zzevk.zzeuw.get()).onRemoteDisplaySessionError(new Status(2202));
            }
        } else {
            this.zzevk.zzeb("remote display stopped");
        }
        // Runs on both paths, so the service passes null to access$7200 whether the stop succeeded
        // or failed.
        CastRemoteDisplayLocalService.access$7200(this.zzevk, null);
    }
}
