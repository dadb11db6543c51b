/*
 * Immutable value pairing a hizb number with a HizbVerseRange and a fullRange string; equals
 * compares all three fields and hashCode mixes them in declaration order with factor 31.
 */
package app.quran;

public final class HizbRange {

    public final int hizb;
    public final HizbVerseRange range;
    public final String fullRange;

    public HizbRange(int hizb, HizbVerseRange range, String fullRange) {
        this.hizb = hizb;
        this.range = range;
        this.fullRange = fullRange;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HizbRange)) {
            return false;
        }
        HizbRange that = (HizbRange) other;
        if (this.hizb != that.hizb) {
            return false;
        }
        // range and fullRange are dereferenced without null checks, so a null field makes equals
        // and hashCode throw.
        if (!this.range.equals(that.range)) {
            return false;
        }
        if (!this.fullRange.equals(that.fullRange)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: hizb 2, a range hashing to 5 and a fullRange hashing to 7 give (62+5)*31+7 =
        // 2084.
        return (Integer.hashCode(this.hizb) * 31 + this.range.hashCode()) * 31 + this.fullRange.hashCode();
    }

    @Override
    public String toString() {
        return "HizbRange(hizb=" + this.hizb + ", range=" + this.range + ", fullRange=" + this.fullRange + ")";
    }
}
