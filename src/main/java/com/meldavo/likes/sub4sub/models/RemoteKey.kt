/*
 * Pairs a key id with nullable previous and next Long keys.
 */
package com.meldavo.likes.sub4sub.models

import androidx.annotation.Keep

@Keep
data class RemoteKey(val keyId: String,
    val prevKey: Long? = null,
    val nextKey: Long? = null)
