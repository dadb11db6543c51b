/*
 * Suspend lambda that sets up MushafDatabaseService's two static SQLite handles: it gets a File
 * for each of two asset names from copyDatabaseFromAssets, opens each, stores them in
 * pagesDatabase and wordsDatabase, and only then sets the initialized flag. If the flag is already
 * set it returns at once; any exception is logged and rethrown.
 */
package app.quran;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import java.io.File;

public final class MushafDatabaseInitializer extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context $context;

    public MushafDatabaseInitializer(Context $context2, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.$context = $context2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation $completion) {
        // The value argument is ignored, because this lambda uses only the captured Context.
        return new MushafDatabaseInitializer(this.$context, $completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((MushafDatabaseInitializer) create((kotlinx.coroutines.CoroutineScope) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        if (MushafDatabaseService.initialized) {
            return kotlin.Unit.INSTANCE;
        }
        try {
            Log.d("MushafDatabaseService", "Initializing Mushaf databases...");
            File pagesFile = MushafDatabaseService.copyDatabaseFromAssets(this.$context, "qpc-v2-15-lines.db");
            File wordsFile = MushafDatabaseService.copyDatabaseFromAssets(this.$context, "qpc-v2.db");
            MushafDatabaseService.pagesDatabase = SQLiteDatabase.openDatabase(pagesFile.getAbsolutePath(), null, 1);
            MushafDatabaseService.wordsDatabase = SQLiteDatabase.openDatabase(wordsFile.getAbsolutePath(), null, 1);
            // The flag is set last, so a failure in any copy or open leaves it false and a later
            // run tries again; a handle opened before the failure stays assigned.
            MushafDatabaseService.initialized = true;
            Log.d("MushafDatabaseService", "Mushaf databases initialized successfully");
            return kotlin.Unit.INSTANCE;
        } catch (Exception e) {
            Log.e("MushafDatabaseService", "Failed to initialize Mushaf databases", e);
            // Rethrowing makes the caller's coroutine fail with the original exception instead of
            // returning Unit.
            throw e;
        }
    }
}
