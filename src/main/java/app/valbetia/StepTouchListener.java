package app.valbetia;

import android.view.MotionEvent;
import android.view.View;

/** Touching the button moves the spinner by its step; SpinnerSelectionListener loads that row. */
class StepTouchListener implements View.OnTouchListener {

    private DetailActivity activity;
    private int step;

    StepTouchListener(DetailActivity detailActivity, int step) {
        activity = detailActivity;
        this.step = step;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.valbetiaSpinner.setSelection(activity.position + step);
        }
        return false;
    }
}
