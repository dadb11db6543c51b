package app.quran;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import java.io.File;

public final class MushafDatabaseInitializer extends E4.i_2 implements L4.e_2 {
    public final Context $context;

    public MushafDatabaseInitializer(Context $context2, C4.d_2 $completion) {
        super(2, $completion);
        this.$context = $context2;
    }

    @Override
    public final C4.d_2 create(Object value, C4.d_2 $completion) {
        return new MushafDatabaseInitializer(this.$context, $completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((MushafDatabaseInitializer) create((W4.C_2) object, (C4.d_2) object2)).invokeSuspend(y4.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        D4.a_2 coroutineSingletons = D4.a_2.COROUTINE_SUSPENDED;
        W1.a_2.q($result);
        // Checking the flag first means later runs neither recopy the assets nor reopen the
        // databases.
        if (MushafDatabaseService.initialized) {
            return y4.A_2.a;
        }
        try {
            Log.d("MushafDatabaseService", "Initializing Mushaf databases...");
            File pagesFile = MushafDatabaseService.copyDatabaseFromAssets(this.$context, "qpc-v2-15-lines.db");
            File wordsFile = MushafDatabaseService.copyDatabaseFromAssets(this.$context, "qpc-v2.db");
            // Flag 1 is SQLiteDatabase.OPEN_READONLY, so neither database is written through these
            // handles.
            MushafDatabaseService.pagesDatabase = SQLiteDatabase.openDatabase(pagesFile.getAbsolutePath(), null, 1);
            MushafDatabaseService.wordsDatabase = SQLiteDatabase.openDatabase(wordsFile.getAbsolutePath(), null, 1);
            // The flag is set only after both databases are open. On any failure it stays false,
            // so a later run tries again.
            MushafDatabaseService.initialized = true;
            Log.d("MushafDatabaseService", "Mushaf databases initialized successfully");
            return y4.A_2.a;
        } catch (Exception e) {
            Log.e("MushafDatabaseService", "Failed to initialize Mushaf databases", e);
            // The failure is logged and then rethrown, so the caller still receives the original
            // exception.
            throw e;
        }
    }
}
