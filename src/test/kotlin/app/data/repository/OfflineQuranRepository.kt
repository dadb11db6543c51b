package app.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.quran.TranslationDownloadManager
import com.braverix.app.data.local.BraverixDatabase
import content.QuranLocalSource
import dto.QuranApi
import kotlinx.serialization.json.Json

/** The app's QuranRepository over the given database and store, with a web service that is never reached. */
fun offlineQuranRepository(context: Context, db: BraverixDatabase, store: DataStore<Preferences>, json: Json): QuranRepository {
    val api = java.lang.reflect.Proxy.newProxyInstance(QuranApi::class.java.classLoader, arrayOf(QuranApi::class.java)) { _, _, _ -> error("offline") } as QuranApi
    return QuranRepository(api, db.goalDao(), QuranLocalSource(context, json), TranslationDownloadManager(context, api, db.goalDao(), store, json), store, json)
}
