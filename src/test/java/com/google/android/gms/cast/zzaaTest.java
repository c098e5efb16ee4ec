/*
 * Tests the completion handler zzaa on a CastRemoteDisplayLocalService. Whether the stop task
 * succeeds or fails, it must clear the service's remote display and log a message. Only on
 * failure, and only when callbacks are held, it must pass those callbacks an error Status with
 * code 2202. Robolectric's ShadowLog captures the log lines that lastLog reads.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class zzaaTest {
    private final CastRemoteDisplayLocalService service = new CastRemoteDisplayLocalService();
    private final List<Status> errors = new ArrayList<>();
    /**
     * Every Status reported through the callbacks lands in errors, so the tests can count and
     * inspect them.
     */
    private final CastRemoteDisplayLocalService.Callbacks callbacks = errors::add;

    private void complete(boolean successful) {
        // Set before each completion, so that the assertNull checks show the handler cleared it.
        service.remoteDisplay = "display";
        new zzaa(service).onComplete(new Task<Void>() {
            @Override
            public boolean isSuccessful() {
                return successful;
            }
        });
    }

    private String lastLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // Takes the newest entry, so the handler's message must be the last thing logged.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void failedStopReportsError2202ToHeldCallbacks() {
        service.zzeuw = new WeakReference<>(callbacks);
        complete(false);
        assertEquals("Unable to stop the remote display, result unsuccessful", lastLog());
        assertEquals(1, errors.size());
        assertEquals(2202, errors.get(0).getStatusCode());
        assertNull(service.remoteDisplay);
    }

    @Test
    public void failedStopWithoutCallbacksOnlyLogs() {
        // zzeuw keeps its default empty reference here, so the failure has no callbacks to report
        // to and must still log and clear without throwing.
        complete(false);
        assertEquals("Unable to stop the remote display, result unsuccessful", lastLog());
        assertNull(service.remoteDisplay);
    }

    @Test
    public void successfulStopLogsAndReportsNoError() {
        service.zzeuw = new WeakReference<>(callbacks);
        complete(true);
        assertEquals("remote display stopped", lastLog());
        assertTrue(errors.isEmpty());
        assertNull(service.remoteDisplay);
    }
}
