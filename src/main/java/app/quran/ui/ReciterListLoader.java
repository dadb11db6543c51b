/*
 * Coroutine body that stores a fixed list of sixteen reciters in the settings state. Each Reciter
 * carries an id, an English name, an Arabic name, an integer and a short description. It never
 * suspends: it reads the view model's mutable state and offers a copy holding the list, looping
 * until the swap is accepted, so one call to invokeSuspend runs it to the end.
 */
package app.quran.ui;

import com.braverix.app.ui.quran.QuranSettingsViewModel;

public final class ReciterListLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final QuranSettingsViewModel settingsViewModel;

    public ReciterListLoader(QuranSettingsViewModel quranSettingsViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.settingsViewModel = quranSettingsViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // A fresh instance per launch, bound to the same view model and the given continuation;
        // the scope argument is dropped.
        return new ReciterListLoader(this.settingsViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once with Unit as the resume value; the cast scope is not used by the
        // body.
        return ((ReciterListLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure result; with Unit from invoke it returns normally.
        kotlin.ResultKt.throwOnFailure(obj);
        // Reading the field throws NullPointerException if settingsViewModel is null, before any
        // state is touched.
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.settingsViewModel.mutableState;
        // Retry until the state with the reciter list is swapped in atomically
        while (true) {
            Object value = mutableStateFlow.getValue();
            // The reciter array is built inside the copy call, so each pass of the loop, every
            // retry included, allocates a new list; the list keeps the array's order, with
            // mishari_alafasy first and yasser_al_dosari last. Each attempt copies the value read
            // in the same pass, so a retry starts from the state current then.
            if (mutableStateFlow.i(value, QuranSettingsState.copy((QuranSettingsState) value, null, null, null, false, null, null, false, false, null, null, kotlin.collections.ArraysKt.asList(new Reciter[]{new Reciter("mishari_alafasy", "Mishary Rashid Al-Afasy", "مشاري بن راشد العفاسي", 2131231094, "Most popular reciter globally, known for his beautiful and melodious voice"), new Reciter("abdul_basit", "Abdul Basit Abdul Samad", "عبد الباسط عبد الصمد", 2131231085, "Legendary Egyptian reciter, considered one of the greatest of all time"), new Reciter("sudais", "Abdul Rahman Al-Sudais", "عبد الرحمن السديس", 2131231086, "Current Imam of Masjid al-Haram in Makkah"), new Reciter("saad_alghamdi", "Saad Al-Ghamdi", "سعد الغامدي", 2131231097, "Clear pronunciation, widely loved for teaching and memorization"), new Reciter("maher_almuaiqly", "Maher Al-Muaiqly", "ماهر المعيقلي", 2131231093, "Imam of Masjid al-Haram, known for emotional recitation"), new Reciter("saud_alshuraim", "Saud Al-Shuraim", "سعود الشريم", 2131231099, "Former Imam of Masjid al-Haram"), new Reciter("abu_bakr_shatri", "Abu Bakr Al-Shatri", "أبو بكر الشاطري", 2131231088, "Clear and precise recitation, excellent for learning"), new Reciter("hani_arrifai", "Hani Ar-Rifai", "هاني الرفاعي", 2131231091, "Beautiful voice, popular in the Arab world"), new Reciter("fares_abbad", "Fares Abbad", "فارس عباد", 2131231090, "Rising contemporary reciter with clear style"), new Reciter("ahmad_alnufais", "Ahmad Al-Nufais", "أحمد النفيس", 2131231089, "Contemporary Kuwaiti reciter"), new Reciter("nasser_alqatami", "Nasser Al-Qatami", "ناصر القطامي", 2131231096, "Emotional and touching recitation style"), new Reciter("abdullah_basfar", "Abdullah Basfar", "عبد الله بصفر", 2131231087, "Complete mushaf recordings available"), new Reciter("khalid_aljalil", "Khalid Al-Jalil", "خالد الجليل", 2131231092, "Known for deeply emotional recitation"), new Reciter("muhammad_alminshawi", "Muhammad Siddiq Al-Minshawi", "محمد صديق المنشاوي", 2131231095, "Classic Egyptian reciter with distinctive style"), new Reciter("salah_albudair", "Salah Al-Budair", "صلاح البدير", 2131231098, "Current Imam of Masjid Nabawi in Madinah"), new Reciter("yasser_al_dosari", "Yasser Al Dosari", "ياسر الدوسري", 2131231100, "Known for his melodious and emotional recitation style")}), false, 3071))) {
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
