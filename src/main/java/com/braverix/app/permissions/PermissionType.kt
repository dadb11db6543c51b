/*
 * Names the two permissions a CardItem can be about.
 */
package com.braverix.app.permissions

enum class PermissionType { LOCATION, NOTIFICATIONS }
