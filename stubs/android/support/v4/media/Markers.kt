// Stand-ins for the marker types that app/ads/DispatchRunnable's constructors take to tell kinds
// apart: plain types, since nothing calls into them.
package android.support.v4.media

open class a_2

open class b_2
