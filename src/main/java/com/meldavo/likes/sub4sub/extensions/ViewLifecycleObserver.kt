package com.meldavo.likes.sub4sub.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ViewLifecycleObserver : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        // No work is done for this lifecycle event; the others use the default implementations.
    }
}
