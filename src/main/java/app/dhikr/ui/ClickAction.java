/*
 * Zero-argument click handler shared by many screens. kind picks one branch, and each branch casts
 * the two stored objects to that screen's types. A branch then calls a callback with the item or
 * one of its fields, writes a value into a MutableState, or launches a coroutine. Every branch
 * returns Unit, and a kind whose casts don't match the stored objects throws ClassCastException on
 * click.
 */
package app.dhikr.ui;

import androidx.compose.runtime.MutableState;

import app.domain.model.Surah;
import app.domain.model.TranslationResource;
import app.domain.model.Verse;
import app.quran.HizbRange;
import app.quran.JuzRange;
import app.quran.MushafLine;
import app.quran.ui.Category;
import app.quran.ui.LanguageInfo;
import app.quran.ui.OptionItem;
import app.quran.ui.TranslationActionContinuation;
import app.quran.ui.TranslationInfo;
import app.quran.ui.VerseCallbackLambda;
import app.goals.ui.GoalDisplayItem;
import app.ui.dashboard.SurahProgress;
import app.prayers.ui.PrayerEntry;
import app.data.remote.AdhanClockImage;
import app.ui.settings.AdhanClockSettingsHandler;
import app.ui.settings.AdhanClockSettingsAction;
import app.template.AdhanClockTemplate;
import app.model.NavCallback;
import app.viewmodel.BlankViewModel;
import com.braverix.app.ui.quran.TranslationDownloadViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ClickAction implements Function0 {

    /**
     * Selects the branch in invoke; any value outside 0 to 17 runs the default branch, which
     * expects an AdhanClockSettingsAction and an AdhanClockTemplate.
     */
    public final int kind;

    /**
     * Its role depends on kind: usually the function to call, but in kinds 9 to 12 and 16 it holds
     * the value to store, and in kinds 13 and 15 it holds a view model.
     */
    public final Object callback;

    /**
     * Usually the clicked item; in kinds 9 to 12 and 16 it is the MutableState written to, in kind
     * 14 a NavCallback, and in kind 17 a plain String.
     */
    public final Object value;

    public ClickAction(int kind, Object callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((Function1) this.callback).invoke((DhikrItem) this.value);
                return Unit.INSTANCE;
            }

            case 1: {
                // Kinds 1 to 5 pass one field of the item (goalId, surahId, hizb, juz or getId)
                // rather than the item, so the callback receives a String or an Integer.
                String goalId = ((GoalDisplayItem) this.value).goalId;
                ((Function1) this.callback).invoke(goalId);
                return Unit.INSTANCE;
            }

            case 2: {
                Integer surahId = ((SurahProgress) this.value).surahId;
                ((Function1) this.callback).invoke(surahId);
                return Unit.INSTANCE;
            }
            case 3: {
                Integer hizb = ((HizbRange) this.value).hizb;
                ((Function1) this.callback).invoke(hizb);
                return Unit.INSTANCE;
            }
            case 4: {
                Integer juz = ((JuzRange) this.value).juz;
                ((Function1) this.callback).invoke(juz);
                return Unit.INSTANCE;
            }
            case 5: {
                Integer surahId = ((Surah) this.value).getId();
                ((Function1) this.callback).invoke(surahId);
                return Unit.INSTANCE;
            }
            case 6: {
                ((VerseCallbackLambda) this.callback).invoke((Verse) this.value);
                return Unit.INSTANCE;
            }
            case 7: {
                // Kinds 7 and 8 both send the verse key, unlike kind 6, which sends the Verse
                // itself.
                String verseKey = ((Verse) this.value).getVerseKey();
                ((VerseCallbackLambda) this.callback).invoke(verseKey);
                return Unit.INSTANCE;
            }
            case 8: {
                String verseKey = ((Verse) this.value).getVerseKey();
                ((VerseCallbackLambda) this.callback).invoke(verseKey);
                return Unit.INSTANCE;
            }
            case 9: {
                ((MutableState) this.value).setValue((Category) this.callback);
                return Unit.INSTANCE;
            }
            case 10: {
                // Stores only the language's name, not the LanguageInfo.
                String str = ((LanguageInfo) this.callback).name;
                ((MutableState) this.value).setValue(str);
                return Unit.INSTANCE;
            }
            case 11: {
                ((MutableState) this.value).setValue((OptionItem) this.callback);
                return Unit.INSTANCE;
            }
            case 12: {
                ((MutableState) this.value).setValue((TranslationInfo) this.callback);
                return Unit.INSTANCE;
            }
            case 13: {
                TranslationDownloadViewModel viewModel = (TranslationDownloadViewModel) this.callback;
                // The id is read before launching so the coroutine captures a plain int; the job
                // runs in the view model's scope, so it is cancelled when that view model is
                // cleared.
                int translationId = ((TranslationResource) this.value).getId();
                CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                kotlinx.coroutines.BuildersKt.launch(viewModelScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TranslationActionContinuation(viewModel, translationId, null));
                return Unit.INSTANCE;
            }
            case 14: {
                MushafLine mushafLine = (MushafLine) this.callback;
                Number surahNumber = mushafLine.surahNumber;
                // A line without a surah number does nothing. A missing verse number defaults to
                // 1, so surah 2 with no verse navigates to (2, 1).
                if (surahNumber != null) {
                    Integer surah = surahNumber.intValue();
                    Integer verseNumber = mushafLine.verseNumber;
                    Integer verse = verseNumber != null ? verseNumber.intValue() : 1;
                    ((NavCallback) this.value).invoke(surah, verse);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                BlankViewModel viewModel2 = (BlankViewModel) this.callback;
                String name = ((PrayerEntry) this.value).name;
                viewModel2.invoke(name);
                return Unit.INSTANCE;
            }
            case 16: {
                ((MutableState) this.value).setValue((AdhanClockImage) this.callback);
                return Unit.INSTANCE;
            }
            case 17: {
                ((AdhanClockSettingsHandler) this.callback).invoke((String) this.value);
                return Unit.INSTANCE;
            }
            default: {
                AdhanClockSettingsAction handler = (AdhanClockSettingsAction) this.callback;
                String id = ((AdhanClockTemplate) this.value).id;
                handler.invoke(id);
                return Unit.INSTANCE;
            }
        }
    }
}
