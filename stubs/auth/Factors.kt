// Stand-ins for the sign-in factor types that app/util/AppUtils makes and the first commit doesn't
// hold: an enrolled second factor.
package auth

abstract class FactorInfo

class EnrolledFactor(@JvmField val displayName: String?, @JvmField val phoneNumber: String?, @JvmField val enrollmentTimestamp: Long, @JvmField val uid: String) : FactorInfo()
