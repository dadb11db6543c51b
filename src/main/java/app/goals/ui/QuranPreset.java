package app.goals.ui;

import app.text.SpacerHelper;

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
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, keeping
        // equals consistent with hashCode.
        return this.duration == quranPreset.duration && Float.compare(this.dailyTarget, quranPreset.dailyTarget) == 0 && this.label.equals(quranPreset.label);
    }

    public final int hashCode() {
        // label must not be null, because equals and hashCode call methods on it directly.
        return this.label.hashCode() + androidx.compose.animation.a_2.b(Integer.hashCode(this.duration) * 31, 31, this.dailyTarget);
    }

    public final String toString() {
        return SpacerHelper.finish(new StringBuilder("QuranPreset(duration=").append(this.duration).append(", dailyTarget=").append(this.dailyTarget).append(", label="), this.label, ")");
    }
}
