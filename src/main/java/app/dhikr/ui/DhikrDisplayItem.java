/*
 * Immutable value record for one displayed dhikr. It has field-by-field equals, a matching
 * 31-based hashCode and a toString that lists every field.
 */
package app.dhikr.ui;

import app.util.SpacerHelper;

public final class DhikrDisplayItem {

    public final String id;

    public final String arabic;

    public final String transliteration;

    public final String translation;
    /**
     * Compared by value in equals and mixed into hashCode through Integer.hashCode, which returns
     * the int itself.
     */
    public final int targetCount;

    public final String reference;

    public DhikrDisplayItem(String id, String arabic, String transliteration, String translation, int targetCount, String reference) {
        this.id = id;
        this.arabic = arabic;
        this.transliteration = transliteration;
        this.translation = translation;
        this.targetCount = targetCount;
        this.reference = reference;
    }

    @Override
    public boolean equals(Object obj) {
        // Assumes every String field on this object is non-null: a null there makes its equals
        // call throw NullPointerException, while a null field on the other object just yields
        // false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DhikrDisplayItem)) {
            return false;
        }
        DhikrDisplayItem dhikrDisplayItem = (DhikrDisplayItem) obj;
        String str = dhikrDisplayItem.id;
        if (!this.id.equals(str)) {
            return false;
        }
        String str2 = dhikrDisplayItem.arabic;
        if (!this.arabic.equals(str2)) {
            return false;
        }
        String str3 = dhikrDisplayItem.transliteration;
        if (!this.transliteration.equals(str3)) {
            return false;
        }
        String str4 = dhikrDisplayItem.translation;
        if (!this.translation.equals(str4)) {
            return false;
        }
        int otherTargetCount = dhikrDisplayItem.targetCount;
        if (!(this.targetCount == otherTargetCount)) {
            return false;
        }
        String str5 = dhikrDisplayItem.reference;
        if (!this.reference.equals(str5)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the strings in declaration order, multiplying by 31 between steps; int overflow
        // wraps without error.
        int result = (((this.id.hashCode() * 31 + this.arabic.hashCode()) * 31 + this.transliteration.hashCode()) * 31 + this.translation.hashCode()) * 31;
        // targetCount adds its own value, so 33 adds 33 before the final multiply by 31; the
        // reference hash is then added with no further multiply.
        int withCount = (result + Integer.hashCode(this.targetCount)) * 31;
        String str = this.reference;
        return str.hashCode() + withCount;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DhikrDisplayItem(id=");
        sb.append(this.id);
        sb.append(", arabic=");
        sb.append(this.arabic);
        sb.append(", transliteration=");
        sb.append(this.transliteration);
        sb.append(", translation=");
        sb.append(this.translation);
        sb.append(", targetCount=");
        sb.append(this.targetCount);
        sb.append(", reference=");
        // The reference and the closing parenthesis are handed to SpacerHelper.appendAndClose,
        // whose result is returned.
        return SpacerHelper.appendAndClose(sb, this.reference, ")");
    }
}
