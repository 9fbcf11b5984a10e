/*
 * Turns a list of ids into one comma-joined string and splits it back.
 */
package com.meldavo.likes.sub4sub.models

import androidx.annotation.Keep

@Keep
class UserConverter {
    /**
     * An id that contains a comma comes back as extra entries.
     */
    fun fromString(value: String): List<String> {
        return value.split(",")
    }

    fun toString(ids: List<String>): String {
        return ids.joinToString(",")
    }
}
