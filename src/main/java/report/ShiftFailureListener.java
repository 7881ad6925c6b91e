package report;

/**
 * Tap on the retry row shown when the daily labor (shift) data failed to load.
 */
public interface ShiftFailureListener {
    void onClickRetry();
}
