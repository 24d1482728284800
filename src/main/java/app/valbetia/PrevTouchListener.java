package app.valbetia;

/** Moves DetailActivity to the previous article. */
final class PrevTouchListener extends StepTouchListener {

    PrevTouchListener(DetailActivity detailActivity) {
        super(detailActivity, -1);
    }
}
