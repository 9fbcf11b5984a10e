// Stand-in for the Mobile Ads SDK's custom event adapter (the SDK isn't served) that
// app/paging/snapshot/SnapshotHolder is handed: a plain type.
package com.google.android.gms.ads.mediation.customevent

open class CustomEventAdapter
