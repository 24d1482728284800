/*
 * Runnable that, when its DelayedCounter still has a nonzero pending count, zeroes it, reports 0
 * to the listener and clears the counter's task.
 */
package app.valbetia;

final class DelayedResetTask implements Runnable {

    private DelayedCounter owner;

    DelayedResetTask(DelayedCounter delayedCounter) {
        owner = delayedCounter;
    }

    @Override
    public final void run() {
        if (owner.pending != 0) {
            owner.pending = 0;
            owner.listener.onCount(0);
            owner.task = null;
        }
    }
}
