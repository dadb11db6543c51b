/*
 * Suspend lambda over MutablePreferences that records one number in a surah's status entry. It
 * passes the String that prefs.a returns for TRANSLATION_STATUS_KEY to manager.json.a to get a map
 * keyed by decimal surah id, takes or creates the entry for $surahId, adds $ayah to its
 * downloadedSurahs set, rebuilds the entry with the current time and a completion flag, and gives
 * the map through manager.json.b to prefs.b under the same key.
 */
package app.quran;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class UpsertRecordAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object preferences;
    public final TranslationDownloadManager manager;
    public final int $surahId;
    public final int $ayah;

    /**
     * The manager comes last in this constructor, and create keeps that order when it copies the
     * lambda.
     */
    public UpsertRecordAction(int $surahId, int $ayah, kotlin.coroutines.Continuation $completion, TranslationDownloadManager $receiver) {
        super(2, $completion);
        this.manager = $receiver;
        this.$surahId = $surahId;
        this.$ayah = $ayah;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation $completion) {
        UpsertRecordAction continuation = new UpsertRecordAction(this.$surahId, this.$ayah, $completion, this.manager);
        continuation.preferences = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((UpsertRecordAction) create((androidx.datastore.preferences.core.MutablePreferences) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.preferences;
        String existingJson = (String) prefs.a(TranslationDownloadManager.TRANSLATION_STATUS_KEY);
        // A null string, or one that json.a rejects, both start from an empty LinkedHashMap, so
        // unreadable stored data is replaced by a map holding only this entry instead of failing
        // the action.
        Map allStatuses = new LinkedHashMap();
        if (existingJson != null) {
            try {
                allStatuses = (Map) this.manager.json.a(new kotlinx.serialization.internal.LinkedHashMapSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE, TranslationDownloadStatus.Companion.serializer()), existingJson);
            } catch (Exception e) {
                allStatuses = new LinkedHashMap();
            }
        }
        TranslationDownloadStatus status = (TranslationDownloadStatus) allStatuses.get(String.valueOf(this.$surahId));
        // A new entry gets $surahId as translationId, an empty set, 114 as totalSurahs, 0L in the
        // fourth slot and false; the rebuild below replaces the fourth slot with the current time.
        TranslationDownloadStatus status2 = status == null ? new TranslationDownloadStatus(this.$surahId, kotlin.collections.EmptySet.INSTANCE, 114, 0L, false) : status;
        // SetsKt.plus returns a new set with $ayah added and leaves the old one untouched; a
        // number already present keeps the size the same.
        Set newAyahs = kotlin.collections.SetsKt.plus(status2.downloadedSurahs, Integer.valueOf(this.$ayah));
        // complete once 114 entries have been recorded
        allStatuses.put(String.valueOf(this.$surahId), new TranslationDownloadStatus(status2.translationId, newAyahs, status2.totalSurahs, System.currentTimeMillis(), newAyahs.size() >= 114));
        // The whole map is written back, so other surahs' entries read from storage come through
        // unchanged beside this one.
        prefs.b(TranslationDownloadManager.TRANSLATION_STATUS_KEY, this.manager.json.b(new kotlinx.serialization.internal.LinkedHashMapSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE, TranslationDownloadStatus.Companion.serializer()), allStatuses));
        return kotlin.Unit.INSTANCE;
    }
}
