/*
 * Carries version codes and an update priority, mapped from JSON keys.
 */
package com.velnetra.library.ad_manager.model

import com.google.gson.annotations.SerializedName

/**
 * Fields left absent stay at zero.
 */
data class AppUpdatePriority (
    @SerializedName("newVersionCode")
    var newVersionCode: Int = 0,
    @SerializedName("updatePriority")
    var updatePriority: Int = 0,
    @SerializedName("forceUpdateOldVersionCode")
    var forceUpdateOldVersionCode: Int = 0
)
