// Stand-in for Cloud Messaging's messenger over a binder (play-services-cloud-messaging isn't
// served) that app/tasks/DispatchTask makes.
package com.google.android.gms.cloudmessaging

import android.os.IBinder
import android.os.Messenger

class b_2 @Throws(android.os.RemoteException::class) constructor(binder: IBinder) {
    @JvmField
    val messenger = Messenger(binder)
}
