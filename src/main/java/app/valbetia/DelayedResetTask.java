package app.valbetia;

final class DelayedResetTask implements Runnable {

    private DelayedCounter owner;

    DelayedResetTask(DelayedCounter delayedCounter) {
        owner = delayedCounter;
    }

    @Override
    public final void run() {
        DelayedCounter counter;
        // This acts only while a count is pending, so repeated runs notify the listener at most
        // once with 0.
        if ((counter = owner).pending != 0) {
            counter.pending = 0;
            counter.listener.onCount(0);
            counter.task = null;
        }
    }
}
