// Stand-in for the sign-in response that app/tasks/DispatchTask reads (sign-in is not rebuilt): its
// result v and its account response w.
package w6

class l_2(@JvmField val v: p5.a_2, @JvmField val w: com.google.android.gms.common.internal.l_2?)
