/*
 * Value holder for one surah's number, English name, Arabic name and verse count, with equality
 * and hashing over all four fields.
 */
package app.pager.ui;

public final class SurahInfo {
    public final int surahNumber;
    public final String name;
    public final String arabicName;
    public final int versesCount;

    /**
     * The constructor takes the name first and the Arabic name last, which differs from the field
     * order, so positional calls must follow this signature.
     */
    public SurahInfo(String name, int surahNumber, int versesCount, String arabicName) {
        this.surahNumber = surahNumber;
        this.name = name;
        this.arabicName = arabicName;
        this.versesCount = versesCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SurahInfo)) {
            return false;
        }
        SurahInfo surahInfo = (SurahInfo) obj;
        if (this.surahNumber != surahInfo.surahNumber || !this.name.equals(surahInfo.name) || !this.arabicName.equals(surahInfo.arabicName) || this.versesCount != surahInfo.versesCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds surahNumber, name and arabicName with factor 31, then adds versesCount after a
        // final multiplication, so equal objects hash equally. Both names must be non-null, or
        // equals and hashCode throw.
        return Integer.hashCode(this.versesCount) + ((Integer.hashCode(this.surahNumber) * 31 + this.name.hashCode()) * 31 + this.arabicName.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MushafSurahInfo(surahNumber=");
        sb.append(this.surahNumber);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", arabicName=");
        sb.append(this.arabicName);
        sb.append(", versesCount=");
        return sb.append(this.versesCount).append(")").toString();
    }
}
