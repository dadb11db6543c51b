/*
 * A QuranEvent that carries one surah id, which ObserveSelectedSurahEffect sends to the view
 * model. Two instances are equal when their ids match, and toString gives for example
 * LoadVerses(surahId=3).
 */
package app.quran.ui;

import event.QuranEvent;

public final class LoadVersesEvent extends QuranEvent {
    public final int surahId;

    public LoadVersesEvent(int surahId) {
        this.surahId = surahId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadVersesEvent)) {
            return false;
        }
        return this.surahId == ((LoadVersesEvent) other).surahId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.surahId);
    }

    public final String toString() {
        return new StringBuilder("LoadVerses(surahId=").append(this.surahId).append(")").toString();
    }
}
