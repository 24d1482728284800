package app.valbetia;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts events. Each count tells the listener how many are pending and schedules the reset
 * again, so the count goes back to 0 once no event has come for the delay.
 */
public final class DelayedCounter {

    public interface Listener {
        void onCount(int pending);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long delayMillis;
    final Listener listener;
    int pending;
    DelayedResetTask task;

    public DelayedCounter(Listener listener, long delayMillis) {
        this.listener = listener;
        this.delayMillis = delayMillis;
    }

    public void count() {
        pending++;
        listener.onCount(pending);
        if (task != null) {
            handler.removeCallbacks(task);
        }
        task = new DelayedResetTask(this);
        handler.postDelayed(task, delayMillis);
    }
}
