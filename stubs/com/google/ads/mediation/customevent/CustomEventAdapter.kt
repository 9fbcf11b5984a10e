// Stand-in for the Mobile Ads SDK's legacy custom event adapter (the SDK isn't served) that
// app/paging/snapshot/SnapshotHolder is handed: a plain type.
package com.google.ads.mediation.customevent

open class CustomEventAdapter
