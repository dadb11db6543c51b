/*
 * Value type with a surah number, a surah name and a verse number, laid out like AyahReference;
 * equals requires a VerseReference, so the two types never equal each other, and hashCode combines
 * the three fields with factor 31.
 */
package app.quran;

public final class VerseReference {

    public final int surah;
    public final String surahName;
    public final int verse;

    public VerseReference(int surah, String surahName, int verse) {
        this.surah = surah;
        this.surahName = surahName;
        this.verse = verse;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerseReference)) {
            return false;
        }
        VerseReference that = (VerseReference) other;
        if (this.surah != that.surah) {
            return false;
        }
        // surahName is dereferenced without a null check, so a null name throws here and in
        // hashCode.
        if (!this.surahName.equals(that.surahName)) {
            return false;
        }
        if (this.verse != that.verse) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int surahHash = Integer.hashCode(this.surah);
        int nameHash = this.surahName.hashCode();
        // Example: surah 114, a name hashing to 2 and verse 6 give (3534+2)*31+6 = 109622.
        return Integer.hashCode(this.verse) + (nameHash + surahHash * 31) * 31;
    }

    @Override
    public String toString() {
        return "VerseReference(surah=" + this.surah + ", surahName=" + this.surahName + ", verse=" + this.verse + ")";
    }
}
