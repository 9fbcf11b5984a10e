// Stand-in for the measurement request that app/ads/DispatchRunnable hands on: a plain type, since
// nothing calls into it.
package androidx.appcompat.widget

open class w_2
