/*
 * Schedules work under ExoPlayer Requirements for a named service in a package, can adjust those
 * requirements and can cancel; schedule and cancel report their outcome as a boolean.
 */
package download;

import com.google.android.exoplayer2.scheduler.Requirements;

public interface DownloadScheduler {
    boolean schedule(Requirements requirements,
                     String packageName,
                     String serviceName);

    Requirements resolveRequirements(Requirements requirements);

    boolean cancel();
}
