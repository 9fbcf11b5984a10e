package com.meldavo.likes.sub4sub.extensions

import androidx.lifecycle.f_2
import androidx.lifecycle.t_2

class ViewLifecycleObserver : f_2 {

    override fun b(owner: t_2) {
        // No work is done for this lifecycle event; the others use the default implementations.
    }
}
