// Stand-in for the script call context that app/util/ServiceUtils evaluates arguments in and the
// first commit doesn't hold.
package z1

import app.measurement.proto.JsValue

fun interface CallContext {
    fun evaluate(value: JsValue): JsValue
}
