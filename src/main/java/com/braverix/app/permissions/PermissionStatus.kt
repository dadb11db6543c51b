package com.braverix.app.permissions

/** PERMANENTLY_DENIED: refused so often that the system no longer asks; only the app's settings can grant it. */
enum class PermissionStatus { GRANTED, DENIED, PERMANENTLY_DENIED }
