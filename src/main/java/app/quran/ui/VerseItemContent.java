/*
 * A restart lambda for one verse row. It captures every argument of QuranScreenParts.VerseItem
 * plus two changed-flag words, and each invoke repeats the same call with the composer it is
 * given. The row can therefore be composed again from the stored arguments alone. The fields are
 * final, so new arguments require a new instance.
 */
package app.quran.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dhikr.ui.ClickAction;
import app.domain.model.Surah;
import app.domain.model.Verse;
import app.goals.ui.ToastAction;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class VerseItemContent implements Function2 {
    public final ClickAction arabicStyle;
    public final long color;
    public final boolean compact;
    /**
     * These are flag words captured from the original call. Both pass through updateChangedFlags
     * before reuse, and the first also has its lowest bit set.
     */
    public final int changedBits;
    public final int changedBits2;
    public final int index;
    public final boolean highlighted;
    public final ClickAction numberStyle;
    public final boolean showNotes;
    /**
     * verse holds the Surah and translation holds the Verse. They are passed to VerseItem in
     * second and first place, matching the constructor order.
     */
    public final Surah verse;
    public final boolean showArabic;
    public final boolean showTransliteration;
    public final ToastAction spacing;
    public final Verse translation;
    public final ClickAction translationStyle;
    public final String text;

    public VerseItemContent(Verse translation, Surah verse, int index, String text, boolean highlighted, long color, boolean showArabic, boolean showTransliteration, boolean showNotes, boolean compact, ClickAction arabicStyle, ClickAction translationStyle, ToastAction spacing, ClickAction numberStyle, int changedBits, int changedBits2) {
        this.translation = translation;
        this.verse = verse;
        this.index = index;
        this.text = text;
        this.highlighted = highlighted;
        this.color = color;
        this.showArabic = showArabic;
        this.showTransliteration = showTransliteration;
        this.showNotes = showNotes;
        this.compact = compact;
        this.arabicStyle = arabicStyle;
        this.translationStyle = translationStyle;
        this.spacing = spacing;
        this.numberStyle = numberStyle;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // The changed argument is not read here, because the flags come from the captured fields
        // instead.
        Composer composer = (Composer) composerObject;
        // The argument order must match the VerseItem signature exactly, because most values are
        // positional booleans, styles and ints that the compiler cannot tell apart.
        QuranScreenParts.VerseItem(this.translation, this.verse, this.index, this.text, this.highlighted, this.color, this.showArabic, this.showTransliteration, this.showNotes, this.compact, this.arabicStyle, this.translationStyle, this.spacing, this.numberStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedBits2));
        return Unit.INSTANCE;
    }
}
