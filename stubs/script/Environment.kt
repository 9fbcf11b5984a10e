// Stand-in for the script environment that app/measurement/proto/FunctionCallEvaluator names and
// the first commit doesn't hold: the named values a script can call.
package script

import app.measurement.proto.ScriptValue

class Environment(private val values: Map<String, ScriptValue> = emptyMap()) {
    fun has(name: String) = name in values

    fun get(name: String): ScriptValue? = values[name]
}
