// Stand-in for Cloud Messaging's request failure (play-services-cloud-messaging isn't served) that
// the messenger/ipc files raise.
package com.google.android.gms.cloudmessaging

class zzq(message: String?, cause: Throwable?) : Exception(message, cause)
