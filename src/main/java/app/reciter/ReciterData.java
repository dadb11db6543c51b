/*
 * Immutable value type for one reciter. Equality, hashing and the text form all cover the same six
 * fields, so two instances built from the same arguments are equal and hash alike. The style field
 * is not a constructor argument.
 */
package app.reciter;

public final class ReciterData {
    public final String arabicName;
    public final String description;
    public final String id;
    public final int imageResId;
    public final String name;
    /**
     * Every instance gets this same value, so it never tells two instances apart.
     */
    public final String style = "Murattal";

    public ReciterData(String id, String name, String arabicName, int imageResId, String description) {
        this.id = id;
        this.name = name;
        this.arabicName = arabicName;
        this.imageResId = imageResId;
        this.description = description;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReciterData)) {
            return false;
        }
        ReciterData reciterData = (ReciterData) other;
        // Any null String field would throw NullPointerException here, and in hashCode as well.
        if (!this.id.equals(reciterData.id) || !this.name.equals(reciterData.name) || !this.arabicName.equals(reciterData.arabicName) || !this.style.equals(reciterData.style) || this.imageResId != reciterData.imageResId || !this.description.equals(reciterData.description)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are combined with multiplier 31, and description is added after the final
        // multiply. For example, with every hash 0 except description at 5, the result is 5.
        return this.description.hashCode() + ((((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.arabicName.hashCode()) * 31 + this.style.hashCode()) * 31 + Integer.hashCode(this.imageResId)) * 31;
    }

    @Override
    public final String toString() {
        // Produces text such as "ReciterData(id=x, name=y, …)", listing fields in constructor
        // order with style inserted before imageResId.
        StringBuilder sb = new StringBuilder("ReciterData(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", arabicName=");
        sb.append(this.arabicName);
        sb.append(", style=");
        sb.append(this.style);
        sb.append(", imageResId=");
        sb.append(this.imageResId);
        sb.append(", description=");
        return sb.append(this.description).append(")").toString();
    }
}
