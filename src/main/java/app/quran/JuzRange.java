/*
 * Value type describing a juz: its number, Arabic and English names, a JuzVerseRange, a raw List
 * of surahs, a verse count and a PageRange. equals checks all seven fields in declaration order,
 * hashCode folds them with factor 31, and toString lists each as name=value.
 */
package app.quran;

import java.util.List;

public final class JuzRange {

    public final int juz;
    public final String arabicName;
    public final String englishName;
    public final JuzVerseRange range;
    /**
     * The constructor stores the given list without copying it, so later changes to that list show
     * up in this object's equals and hashCode.
     */
    public final List surahs;
    public final int verseCount;
    public final PageRange pageRange;

    public JuzRange(int juz, String arabicName, String englishName, JuzVerseRange range, List surahs, int verseCount, PageRange pageRange) {
        this.juz = juz;
        this.arabicName = arabicName;
        this.englishName = englishName;
        this.range = range;
        this.surahs = surahs;
        this.verseCount = verseCount;
        this.pageRange = pageRange;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JuzRange)) {
            return false;
        }
        JuzRange that = (JuzRange) other;
        if (this.juz != that.juz) {
            return false;
        }
        // Each object field is dereferenced without a null check, so a null field throws in equals
        // and hashCode.
        if (!this.arabicName.equals(that.arabicName)) {
            return false;
        }
        if (!this.englishName.equals(that.englishName)) {
            return false;
        }
        if (!this.range.equals(that.range)) {
            return false;
        }
        // List equality compares elements in order, so the same surahs in a different order make
        // two JuzRange objects unequal.
        if (!this.surahs.equals(that.surahs)) {
            return false;
        }
        if (this.verseCount != that.verseCount) {
            return false;
        }
        if (!this.pageRange.equals(that.pageRange)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal to the left fold
        // ((((((juz*31+arabic)*31+english)*31+range)*31+surahs)*31+verseCount)*31+pageRange);
        // range is added after the first three fields are folded, which keeps that order.
        return ((((this.range.hashCode() + ((Integer.hashCode(this.juz) * 31 + this.arabicName.hashCode()) * 31 + this.englishName.hashCode()) * 31) * 31 + this.surahs.hashCode()) * 31 + Integer.hashCode(this.verseCount)) * 31) + this.pageRange.hashCode();
    }

    @Override
    public String toString() {
        int juzNumber = this.juz;
        String arabic = this.arabicName;
        String english = this.englishName;
        JuzVerseRange verseRange = this.range;
        List surahList = this.surahs;
        int count = this.verseCount;
        PageRange pages = this.pageRange;
        StringBuilder builder = new StringBuilder();
       // The StringBuilder only turns juzNumber into text before it joins the prefix, so the
       // output matches plain concatenation.
       String text = "JuzRange(juz=".concat(builder.append(juzNumber).toString());
        text = text+(", arabicName=" + arabic + ", englishName=" + english);
        return text + (", range=" + verseRange + ", surahs=" + surahList + ", verseCount=" + count + ", pageRange=" + pages + ")");
    }
}
