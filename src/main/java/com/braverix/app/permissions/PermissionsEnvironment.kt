package com.braverix.app.permissions

import android.content.Context
import android.content.SharedPreferences

/** What the permissions screen needs from the app: its context, and the preferences that keep the denial counts. */
class PermissionsEnvironment(val context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("permissions", Context.MODE_PRIVATE)
}
