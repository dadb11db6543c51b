/*
 * Holds a surah number, a name and a verse number as a value type: equals compares all three
 * fields, and hashCode combines them so that equal objects hash alike.
 */
package app.quran;

public final class AyahReference {

    public final int surah;
    public final String name;
    public final int verse;

    public AyahReference(int surah, String name, int verse) {
        this.surah = surah;
        this.name = name;
        this.verse = verse;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AyahReference)) {
            return false;
        }
        AyahReference that = (AyahReference) other;
        if (this.surah != that.surah) {
            return false;
        }
        // name is dereferenced without a null check, so a null name throws NullPointerException
        // here and in hashCode.
        if (!this.name.equals(that.name)) {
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
        int nameHash = this.name.hashCode();
        // The result is (surah*31 + name hash)*31 + verse; with surah 1, a name hashing to 10 and
        // verse 3 it is (31+10)*31+3 = 1274.
        return Integer.hashCode(this.verse) + (nameHash + surahHash * 31) * 31;
    }

    @Override
    public String toString() {
        return "AyahReference(surah=" + this.surah + ", name=" + this.name + ", verse=" + this.verse + ")";
    }
}
