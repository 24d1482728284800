package app.valbetia;

/** Moves DetailActivity to the next article. */
final class NextTouchListener extends StepTouchListener {

    NextTouchListener(DetailActivity detailActivity) {
        super(detailActivity, 1);
    }
}
