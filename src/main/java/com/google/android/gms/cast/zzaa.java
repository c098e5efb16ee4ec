/*
 * Callback for a task that stops the remote display. It logs the outcome through the service's
 * zzeb and reports a failed task as an error Status. On either path it then calls access$7200 on
 * the service with null.
 */
package com.google.android.gms.cast;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class zzaa
        implements OnCompleteListener<Void> {
    private CastRemoteDisplayLocalService service;

    zzaa(CastRemoteDisplayLocalService service) {
        this.service = service;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        if (!task.isSuccessful()) {
            this.service.zzeb("Unable to stop the remote display, result unsuccessful");
            // zzeuw.get() can return null, so the error Status goes out only when a callback is
            // present.
            if (this.service.zzeuw.get() != null) {
                this.service.zzeuw.get().onRemoteDisplaySessionError(new Status(2202));
            }
        } else {
            this.service.zzeb("remote display stopped");
        }
        CastRemoteDisplayLocalService.access$7200(this.service, null);
    }
}
