/*
 * Immutable UI model for one dhikr with an id, three texts, a count and a category, compared by
 * value over all six fields; ClickAction kind 0 passes instances to its callback.
 */
package app.dhikr.ui;


// ---- UI Models ----

public final class DhikrItem {

    public final String id;

    public final String arabic;

    public final String transliteration;

    public final String translation;
    /**
     * Part of equality and of hashCode, where Integer.hashCode(count) is just count.
     */
    public final int count;
    public final String category;

    public DhikrItem(String id, String arabic, String transliteration, String translation, int count, String category) {
        this.id = id;
        this.arabic = arabic;
        this.transliteration = transliteration;
        this.translation = translation;
        this.count = count;
        this.category = category;
    }

    @Override
    public boolean equals(Object obj) {
        // Checks for the same reference first; any other object must be a DhikrItem and match
        // field by field in declaration order, stopping at the first difference.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DhikrItem)) {
            return false;
        }
        DhikrItem dhikrItem = (DhikrItem) obj;
        String str = dhikrItem.id;
        // Calls equals on this object's fields, so they must be non-null; null fields on the other
        // item simply compare unequal.
        if (!this.id.equals(str)) {
            return false;
        }
        String str2 = dhikrItem.arabic;
        if (!this.arabic.equals(str2)) {
            return false;
        }
        String str3 = dhikrItem.transliteration;
        if (!this.transliteration.equals(str3)) {
            return false;
        }
        String str4 = dhikrItem.translation;
        if (!this.translation.equals(str4)) {
            return false;
        }
        int otherCount = dhikrItem.count;
        if (!(this.count == otherCount)) {
            return false;
        }
        String str5 = dhikrItem.category;
        if (!this.category.equals(str5)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the fields in declaration order, consistent with equals; int
        // overflow wraps.
        int result = (((this.id.hashCode() * 31 + this.arabic.hashCode()) * 31 + this.transliteration.hashCode()) * 31 + this.translation.hashCode()) * 31;
        int withCount = (result + Integer.hashCode(this.count)) * 31;
        String str = this.category;
        return str.hashCode() + withCount;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DhikrItem(id=");
        sb.append(this.id);
        sb.append(", arabic=");
        sb.append(this.arabic);
        sb.append(", transliteration=");
        sb.append(this.transliteration);
        sb.append(", translation=");
        sb.append(this.translation);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", category=");
        // The string ends like ", count=3, category=c)", with the fields in declaration order.
        return sb.append(this.category).append(")").toString();
    }
}
