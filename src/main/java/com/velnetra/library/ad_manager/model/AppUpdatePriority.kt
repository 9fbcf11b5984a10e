package com.velnetra.library.ad_manager.model

import ya.b_2

/**
 * All three fields are mutable and default to 0 when no value is set.
 */
data class AppUpdatePriority (
    @b_2("newVersionCode")
    var newVersionCode: Int = 0,
    @b_2("updatePriority")
    var updatePriority: Int = 0,
    @b_2("forceUpdateOldVersionCode")
    var forceUpdateOldVersionCode: Int = 0
)
