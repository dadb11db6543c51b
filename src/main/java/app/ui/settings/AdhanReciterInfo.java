/*
 * Immutable value that holds a reciter's id, display name and two paths, a regular one and a Fajr
 * one, with value equality, hashing and a readable string form.
 */
package app.ui.settings;

public final class AdhanReciterInfo {
    public final String id;
    public final String name;
    public final String regularPath;
    public final String fajrPath;

    public AdhanReciterInfo(String str, String str2, String str3, String str4) {
        this.id = str;
        this.name = str2;
        this.regularPath = str3;
        this.fajrPath = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdhanReciterInfo)) {
            return false;
        }
        AdhanReciterInfo adhanReciterInfo = (AdhanReciterInfo) obj;
        // Equality compares all four stored strings; each one is dereferenced, so every field must
        // be non-null.
        if (this.id.equals(adhanReciterInfo.id) && this.name.equals(adhanReciterInfo.name) && this.regularPath.equals(adhanReciterInfo.regularPath) && this.fajrPath.equals(adhanReciterInfo.fajrPath)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.id.hashCode() * 31;
        // Folds the four fields with multiplier 31 and a fixed constant added after name, so any
        // two objects that equals accepts get the same hash.
        return ((((this.name.hashCode() + i) * 31 - 469838457) * 31 + this.regularPath.hashCode()) * 31 + this.fajrPath.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AdhanReciterInfo(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", style=Traditional, regularPath=");
        sb.append(this.regularPath);
        sb.append(", fajrPath=");
        // The output also holds a fixed style and an empty previewUrl, neither of which is a field
        // of this class.
        return sb.append(this.fajrPath).append(", previewUrl=)").toString();
    }
}
