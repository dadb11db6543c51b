/*
 * Immutable value pairing a whole-number duration and a float daily target with a label, compared,
 * hashed and printed by content.
 */
package app.goals.ui;


public final class QuranPreset {
    public final int duration;
    public final float dailyTarget;
    public final String label;

    public QuranPreset(int duration, float dailyTarget, String label) {
        this.duration = duration;
        this.dailyTarget = dailyTarget;
        this.label = label;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuranPreset)) {
            return false;
        }
        QuranPreset quranPreset = (QuranPreset) obj;
        // Float.compare counts NaN as equal to NaN and tells 0.0f from -0.0f, which matches
        // Float.hashCode, so equal presets always hash alike.
        return this.duration == quranPreset.duration && Float.compare(this.dailyTarget, quranPreset.dailyTarget) == 0 && this.label.equals(quranPreset.label);
    }

    public final int hashCode() {
        // Folds duration, dailyTarget and label in that order with multiplier 31; label must be
        // non-null.
        return this.label.hashCode() + (Integer.hashCode(this.duration) * 31 + Float.hashCode(this.dailyTarget)) * 31;
    }

    public final String toString() {
        return new StringBuilder("QuranPreset(duration=").append(this.duration).append(", dailyTarget=").append(this.dailyTarget).append(", label=").append(this.label).append(")").toString();
    }
}
