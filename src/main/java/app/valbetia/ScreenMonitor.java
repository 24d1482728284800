package app.valbetia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Feeds JSON updates to a TaskRunner. Updates wait in the queue until the runner has started;
 * from then on they are applied at once, and the screen going on or off becomes an update too.
 */
public final class ScreenMonitor {

    final Context context;
    final Object lock = new Object();
    final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
    final TaskRunner runner;
    Receiver receiver;
    private boolean started;

    public ScreenMonitor(Context context, View view) {
        this.context = context;
        runner = new TaskRunner(new ScreenMonitorStarter(this, view));
    }

    /** Marks the monitor started, so updates no longer wait. */
    static void markStarted(ScreenMonitor monitor) {
        synchronized (monitor.lock) {
            monitor.started = true;
        }
    }

    public void update(JSONObject json) {
        synchronized (lock) {
            if (!started) {
                queue.add(new JsonUpdateTask(this, json));
                return;
            }
        }
        runner.apply(json);
    }

    /** Turns each screen on or off broadcast into an update. */
    static final class Receiver extends BroadcastReceiver {

        private final ScreenMonitor monitor;

        Receiver(ScreenMonitor screenMonitor) {
            monitor = screenMonitor;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                monitor.update(new JSONObject().put("screenOn", Intent.ACTION_SCREEN_ON.equals(intent.getAction())));
            } catch (JSONException e) {
                AppUtils.logError("ScreenMonitor", e.getMessage());
            }
        }
    }
}
