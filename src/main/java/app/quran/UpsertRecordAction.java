package app.quran;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class UpsertRecordAction extends E4.i_2 implements L4.e_2 {
    public Object preferences;
    public final TranslationDownloadManager manager;
    public final int $surahId;
    public final int $ayah;

    public UpsertRecordAction(int $surahId, int $ayah, C4.d_2 $completion, TranslationDownloadManager $receiver) {
        super(2, $completion);
        this.manager = $receiver;
        this.$surahId = $surahId;
        this.$ayah = $ayah;
    }

    @Override
    public final C4.d_2 create(Object value, C4.d_2 $completion) {
        UpsertRecordAction continuation = new UpsertRecordAction(this.$surahId, this.$ayah, $completion, this.manager);
        continuation.preferences = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((UpsertRecordAction) create((j0.b_2) object, (C4.d_2) object2)).invokeSuspend(y4.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        D4.a_2 coroutineSingletons = D4.a_2.COROUTINE_SUSPENDED;
        W1.a_2.q($result);
        j0.b_2 prefs = (j0.b_2) this.preferences;
        String existingJson = (String) prefs.a(TranslationDownloadManager.TRANSLATION_STATUS_KEY);
        // Starts empty. A missing stored value and an unparsable one both lead to an empty map, so
        // unreadable old entries are then overwritten.
        Map allStatuses = new LinkedHashMap();
        if (existingJson != null) {
            try {
                allStatuses = (Map) this.manager.json.a(new k5.F_2(k5.h0.a, TranslationDownloadStatus.Companion.serializer()), existingJson);
            } catch (Exception e) {
                allStatuses = new LinkedHashMap();
            }
        }
        // Statuses are keyed by the decimal string of the surah id, for example 2 becomes "2".
        TranslationDownloadStatus status = (TranslationDownloadStatus) allStatuses.get(String.valueOf(this.$surahId));
        // The first record for a surah starts with a total of 114, time 0 and the complete flag
        // off.
        TranslationDownloadStatus status2 = status == null ? new TranslationDownloadStatus(this.$surahId, z4.B_2.a, 114, 0L, false) : status;
        Set newAyahs = z4.K_2.W(status2.downloadedSurahs, Integer.valueOf(this.$ayah));
        // complete once 114 entries have been recorded
        allStatuses.put(String.valueOf(this.$surahId), new TranslationDownloadStatus(status2.translationId, newAyahs, status2.totalSurahs, System.currentTimeMillis(), newAyahs.size() >= 114));
        // The whole map is serialized back, so every other surah's entry is rewritten along with
        // this one.
        prefs.b(TranslationDownloadManager.TRANSLATION_STATUS_KEY, this.manager.json.b(new k5.F_2(k5.h0.a, TranslationDownloadStatus.Companion.serializer()), allStatuses));
        return y4.A_2.a;
    }
}
