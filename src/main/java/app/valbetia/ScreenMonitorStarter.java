/*
 * When the TaskRunner reports start, marks the ScreenMonitor started, runs every Runnable waiting
 * in its queue, and then registers a single receiver for screen on and off broadcasts.
 */
package app.valbetia;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import java.util.ArrayList;

final class ScreenMonitorStarter implements TaskRunner.Listener {

    private ScreenMonitor monitor;
    private View view;

    ScreenMonitorStarter(ScreenMonitor screenMonitor, View v) {
        monitor = screenMonitor;
        view = v;
    }

    @Override
    public final void onStart() {
        ScreenMonitor.markStarted(monitor);
        ArrayList<Runnable> queued = new ArrayList<Runnable>();
        monitor.queue.drainTo(queued);
        // Each task runs outside the lock.
        for (Runnable task : queued) {
            task.run();
        }

        // The null check and the assignment share the monitor's lock, so concurrent onStart calls
        // register at most one receiver.
        synchronized (monitor.lock) {
            // Register the screen on/off receiver only once
            if (monitor.receiver != null) {
                return;
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            monitor.receiver = new ScreenMonitor.Receiver(monitor);
            monitor.context.registerReceiver(monitor.receiver, filter);
        }
    }

}
