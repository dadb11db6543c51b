/*
 * Value type holding completed, total and percentage; equals compares all three and hashCode
 * combines them in that order with factor 31.
 */
package app.quran;

public final class JuzProgress {

    public final int completed;
    public final int total;

    /**
     * Stored as passed; nothing here derives it from completed and total or checks its range.
     */
    public final int percentage;

    public JuzProgress(int completed, int total, int percentage) {
        this.completed = completed;
        this.total = total;
        this.percentage = percentage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JuzProgress)) {
            return false;
        }
        JuzProgress that = (JuzProgress) other;
        if (this.completed != that.completed) {
            return false;
        }
        if (this.total != that.total) {
            return false;
        }
        if (this.percentage != that.percentage) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int completedHash = Integer.hashCode(this.completed);
        int totalHash = Integer.hashCode(this.total);
        // Example: completed 3, total 30, percentage 10 give (30+93)*31+10 = 3823.
        return Integer.hashCode(this.percentage) + (totalHash + completedHash * 31) * 31;
    }

    @Override
    public String toString() {
        return "JuzProgress(completed=" + this.completed + ", total=" + this.total + ", percentage=" + this.percentage + ")";
    }
}
