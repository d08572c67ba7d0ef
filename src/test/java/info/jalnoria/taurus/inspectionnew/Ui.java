package info.jalnoria.taurus.inspectionnew;

/** The inspection tests' taps and answers serve the new inspection's screens too. */
final class Ui extends info.jalnoria.taurus.inspection.Ui {

    private Ui() {
    }
}
