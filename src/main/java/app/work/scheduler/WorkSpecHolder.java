/*
 * Immutable holder for one WorkGenerationalId, set once at construction.
 */
package app.work.scheduler;

import app.work2.WorkGenerationalId;

public final class WorkSpecHolder {
    public final WorkGenerationalId workGenerationalId;

    public WorkSpecHolder(WorkGenerationalId workGenerationalId) {
        this.workGenerationalId = workGenerationalId;
    }
}
