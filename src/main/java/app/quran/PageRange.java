/*
 * Value type for a start and end page; equals compares both fields and hashCode is start*31 + end.
 */
package app.quran;

public final class PageRange {

    /**
     * No order between start and end is checked.
     */
    public final int start;
    public final int end;

    public PageRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PageRange)) {
            return false;
        }
        PageRange that = (PageRange) other;
        if (this.start != that.start) {
            return false;
        }
        if (this.end != that.end) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: start 1 and end 20 give 51; start 0 and end 51 also give 51, so distinct ranges
        // can share a hash.
        return Integer.hashCode(this.start) * 31 + Integer.hashCode(this.end);
    }

    @Override
    public String toString() {
        return "PageRange(start=" + this.start + ", end=" + this.end + ")";
    }
}
