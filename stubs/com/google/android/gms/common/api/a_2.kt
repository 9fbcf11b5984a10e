// Stand-in for the API descriptor type that app/tasks/DispatchTask names under a name Play services
// doesn't expose: a_3 builds a client of type T with options O.
package com.google.android.gms.common.api

class a_2 {
    abstract class a_3<T, O>
}
