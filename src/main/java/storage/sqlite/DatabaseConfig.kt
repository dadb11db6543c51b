/*
 * Groups the settings for opening a database: context, name, callback and two flags.
 */
package storage.sqlite

import android.content.Context
import storage.database.DatabaseCallback

class DatabaseConfig(
        val context:Context?,
        val name:String?,
        val callback:DatabaseCallback,
        val allowDataLoss:Boolean,
        val multiInstance:Boolean
)
