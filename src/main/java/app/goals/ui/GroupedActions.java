/*
 * Bundles four lists into one value that compares by content. equals and hashCode walk all four
 * lists in the same order, and toString prints each.
 */
package app.goals.ui;

import java.util.ArrayList;

public final class GroupedActions {
    /**
     * The lists stay mutable, so changing one after this object is used as a hash key changes its
     * hashCode.
     */
    public final ArrayList overdue;
    public final ArrayList today;
    public final ArrayList tomorrow;
    public final ArrayList upcoming;

    public GroupedActions(ArrayList overdue, ArrayList today, ArrayList tomorrow, ArrayList upcoming) {
        this.overdue = overdue;
        this.today = today;
        this.tomorrow = tomorrow;
        this.upcoming = upcoming;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupedActions)) {
            return false;
        }
        GroupedActions groupedActions = (GroupedActions) obj;
        // All four lists must be non-null, since each is dereferenced.
        return this.overdue.equals(groupedActions.overdue) && this.today.equals(groupedActions.today) && this.tomorrow.equals(groupedActions.tomorrow) && this.upcoming.equals(groupedActions.upcoming);
    }

    public final int hashCode() {
        // Folds with multiplier 31 as overdue*31^3 + today*31^2 + tomorrow*31 + upcoming, wrapping
        // on overflow; list hashes 1, 2, 3 and 4 give 29791+1922+93+4 = 31810.
        return this.upcoming.hashCode() + ((this.tomorrow.hashCode() + ((this.today.hashCode() + (this.overdue.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "GroupedActions(overdue=" + this.overdue + ", today=" + this.today + ", tomorrow=" + this.tomorrow + ", upcoming=" + this.upcoming + ")";
    }
}
