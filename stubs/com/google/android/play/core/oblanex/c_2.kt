// Stand-in for Play's asset pack service that the oblanex/ files hand on (Play asset delivery
// isn't rebuilt): a plain type, since nothing calls into it.
package com.google.android.play.core.oblanex

open class c_2
