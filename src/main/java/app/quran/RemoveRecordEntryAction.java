package app.quran;

import java.util.Map;

public final class RemoveRecordEntryAction extends E4.i_2 implements L4.e_2 {
    public Object preferences;
    public final int $surahId;
    public final TranslationDownloadManager manager;

    public RemoveRecordEntryAction(TranslationDownloadManager $receiver, int $surahId2, C4.d_2 $completion) {
        super(2, $completion);
        this.manager = $receiver;
        this.$surahId = $surahId2;
    }

    @Override
    public final C4.d_2 create(Object value, C4.d_2 $completion) {
        RemoveRecordEntryAction continuation = new RemoveRecordEntryAction(this.manager, this.$surahId, $completion);
        continuation.preferences = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((RemoveRecordEntryAction) create((j0.b_2) object, (C4.d_2) object2)).invokeSuspend(y4.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        D4.a_2 coroutineSingletons = D4.a_2.COROUTINE_SUSPENDED;
        W1.a_2.q($result);
        j0.b_2 prefs = (j0.b_2) this.preferences;
        String existingJson = (String) prefs.a(TranslationDownloadManager.TRANSLATION_STATUS_KEY);
        // With nothing stored there is no entry to remove, so nothing is written back.
        if (existingJson == null) {
            return y4.A_2.a;
        }
        try {
            // If the stored text cannot be parsed, the catch below leaves it untouched instead of
            // replacing it.
            Map map = (Map) this.manager.json.a(new k5.F_2(k5.h0.a, TranslationDownloadStatus.Companion.serializer()), existingJson);
            // Entries are keyed by the decimal string of the surah id, so 7 becomes "7". The map
            // is written back even if that key was absent.
            map.remove(String.valueOf(this.$surahId));
            prefs.b(TranslationDownloadManager.TRANSLATION_STATUS_KEY, this.manager.json.b(new k5.F_2(k5.h0.a, TranslationDownloadStatus.Companion.serializer()), map));
        } catch (Exception e) {
            // an unreadable stored value is left as it is
        }
        return y4.A_2.a;
    }
}
