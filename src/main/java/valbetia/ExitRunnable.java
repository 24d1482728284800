package valbetia;

import com.dorsalin.activity.MainActivity;

/** Runs two seconds after the first back press: the next press only warns again. */
public final class ExitRunnable implements Runnable {

    private final MainActivity activity;

    public ExitRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        MainActivity.resetExitPending(activity);
    }
}
