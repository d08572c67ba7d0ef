package info.jalnoria.taurus.inspectionnew;

/** The inspection part's taps and answers serve this part's screens too. */
final class Ui extends info.jalnoria.taurus.inspection.Ui {

    private Ui() {
    }
}
