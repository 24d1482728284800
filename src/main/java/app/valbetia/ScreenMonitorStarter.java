package app.valbetia;

import android.content.IntentFilter;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

final class ScreenMonitorStarter implements TaskRunner.Listener {

    private ScreenMonitor monitor;
    private View view;

    ScreenMonitorStarter(ScreenMonitor screenMonitor, View v) {
        monitor = screenMonitor;
        view = v;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onStart() {
        ScreenMonitor.access$000(monitor);
        Runnable task;
        ArrayList queued = new ArrayList();
        // drainTo moves everything queued so far. Tasks added while these run wait for a later
        // drain.
        monitor.queue.drainTo(queued);
        // Each task runs in the update clause, right after the body fetches it, and outside the
        // lock.
        for (Iterator iterator = queued.iterator(); iterator.hasNext(); task.run()) {
            task = (Runnable) iterator.next();
        }

        ScreenMonitor session = monitor;
        // The null check under the lock keeps registerReceiver to a single call per monitor.
        synchronized (session.lock) {
            // Register the screen on/off receiver only once
            if (session.receiver != null) {
                return;
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.SCREEN_ON");
            filter.addAction("android.intent.action.SCREEN_OFF");
            session.receiver = new ScreenMonitor.Receiver(session);
            session.context.registerReceiver(session.receiver, filter);
        }
    }

}
