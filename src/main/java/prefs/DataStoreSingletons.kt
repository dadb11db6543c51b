/*
 * Gives every Context one shared preferences DataStore, built by a delegate held in a single
 * object.
 */
package prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The app's one preferences store, bound to the application context. */
val Context.appDataStore: DataStore<Preferences> by DataStoreSingletons.holder

object DataStoreSingletons {
    /**
     * Every read of appDataStore goes through this one delegate, which builds the store on first
     * use and returns that same store afterwards.
     */
    val holder: ReadOnlyProperty<Context, DataStore<Preferences>> = preferencesDataStore(name = "braverix_preferences")

    val properties: Array<KProperty<*>> = arrayOf(Context::appDataStore)
}
