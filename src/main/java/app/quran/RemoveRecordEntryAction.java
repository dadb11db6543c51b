/*
 * Suspend lambda over MutablePreferences that removes one surah id's entry from a status map. It
 * passes the String that prefs.a returns for TRANSLATION_STATUS_KEY to manager.json.a with a
 * LinkedHashMapSerializer of String keys and TranslationDownloadStatus values, removes the key
 * equal to the decimal surah id, and hands the map through manager.json.b to prefs.b for the same
 * key. create and invoke follow the clone-then-run pattern of the other preference actions.
 */
package app.quran;

import java.util.Map;

public final class RemoveRecordEntryAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object preferences;
    public final int $surahId;
    public final TranslationDownloadManager manager;

    public RemoveRecordEntryAction(TranslationDownloadManager $receiver, int $surahId2, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.manager = $receiver;
        this.$surahId = $surahId2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation $completion) {
        RemoveRecordEntryAction continuation = new RemoveRecordEntryAction(this.manager, this.$surahId, $completion);
        continuation.preferences = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((RemoveRecordEntryAction) create((androidx.datastore.preferences.core.MutablePreferences) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.preferences;
        String existingJson = (String) prefs.a(TranslationDownloadManager.TRANSLATION_STATUS_KEY);
        // Null means there is nothing to remove, so no write is made.
        if (existingJson == null) {
            return kotlin.Unit.INSTANCE;
        }
        try {
            // An exception from json.a, the cast, remove or the write is swallowed by the catch
            // below, so the action still returns Unit.
            Map map = (Map) this.manager.json.a(new kotlinx.serialization.internal.LinkedHashMapSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE, TranslationDownloadStatus.Companion.serializer()), existingJson);
            // Keys are the id's decimal text, so 36 becomes "36", the same form UpsertRecordAction
            // writes; a missing key leaves the map as it was, and the map is still written back.
            map.remove(String.valueOf(this.$surahId));
            prefs.b(TranslationDownloadManager.TRANSLATION_STATUS_KEY, this.manager.json.b(new kotlinx.serialization.internal.LinkedHashMapSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE, TranslationDownloadStatus.Companion.serializer()), map));
        } catch (Exception e) {
            // an unreadable stored value is left as it is
        }
        return kotlin.Unit.INSTANCE;
    }
}
