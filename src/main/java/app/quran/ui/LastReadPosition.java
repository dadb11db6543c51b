/*
 * An immutable value holding a surah number, a verse number and a timestamp. Equality, hash code
 * and text form are all built from exactly these three fields.
 */
package app.quran.ui;

public final class LastReadPosition {
    public final int surahNumber;
    public final int verseNumber;
    public final long timestamp;

    public LastReadPosition(int surahNumber, int verseNumber, long timestamp) {
        this.surahNumber = surahNumber;
        this.verseNumber = verseNumber;
        this.timestamp = timestamp;
    }

    /**
     * Two positions are equal only when all three fields match, so the same verse saved at another
     * timestamp counts as a different value.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LastReadPosition)) {
            return false;
        }
        LastReadPosition lastReadPosition = (LastReadPosition) other;
        return this.surahNumber == lastReadPosition.surahNumber && this.verseNumber == lastReadPosition.verseNumber && this.timestamp == lastReadPosition.timestamp;
    }

    public final int hashCode() {
        // The hash combines as (surah * 31 + verse) * 31 + timestamp hash. For surah 2, verse 255
        // and timestamp 0 this gives (62 + 255) * 31 + 0 = 9827.
        return Long.hashCode(this.timestamp) + (Integer.hashCode(this.surahNumber) * 31 + Integer.hashCode(this.verseNumber)) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LastReadPosition(surahNumber=");
        sb.append(this.surahNumber);
        sb.append(", verseNumber=");
        sb.append(this.verseNumber);
        sb.append(", timestamp=");
        return sb.append(this.timestamp).append(")").toString();
    }
}
