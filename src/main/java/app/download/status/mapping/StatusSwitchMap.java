/*
 * Four lookup tables, filled once in the static initializer, turn a Fetch Status ordinal into a
 * small case number; any status that a table does not list reads as 0.
 */
package app.download.status.mapping;

import com.tonyodev.fetch2.Status;

// Case numbers for switch statements over Fetch download statuses, indexed by ordinal.
public final class StatusSwitchMap {
    /**
     * Sized from Status.values(), so every ordinal is a valid index even if the enum gains values.
     */
    public static final int[] ACTIVE_STATUS_CASES = new int[Status.values().length];
    public static final int[] RESUMABLE_STATUS_CASES;
    public static final int[] RETRYABLE_STATUS_CASES;
    public static final int[] FINISHED_STATUS_CASES;

    static {
        // Example: ACTIVE_STATUS_CASES[Status.QUEUED.ordinal()] is 2, while PAUSED gives 0.
        ACTIVE_STATUS_CASES[Status.DOWNLOADING.ordinal()] = 1;
        ACTIVE_STATUS_CASES[Status.QUEUED.ordinal()] = 2;
        RESUMABLE_STATUS_CASES = new int[Status.values().length];
        RESUMABLE_STATUS_CASES[Status.ADDED.ordinal()] = 1;
        RESUMABLE_STATUS_CASES[Status.QUEUED.ordinal()] = 2;
        RESUMABLE_STATUS_CASES[Status.PAUSED.ordinal()] = 3;
        RETRYABLE_STATUS_CASES = new int[Status.values().length];
        RETRYABLE_STATUS_CASES[Status.ADDED.ordinal()] = 1;
        // FAILED is also case 3 in FINISHED_STATUS_CASES; the tables are independent, so one
        // status can map to a case in several of them.
        RETRYABLE_STATUS_CASES[Status.FAILED.ordinal()] = 2;
        RETRYABLE_STATUS_CASES[Status.CANCELLED.ordinal()] = 3;
        FINISHED_STATUS_CASES = new int[Status.values().length];
        FINISHED_STATUS_CASES[Status.COMPLETED.ordinal()] = 1;
        FINISHED_STATUS_CASES[Status.NONE.ordinal()] = 2;
        FINISHED_STATUS_CASES[Status.FAILED.ordinal()] = 3;
    }
}
