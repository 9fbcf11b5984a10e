/*
 * Resolves a command name against the script environment and, when the name is bound to a callable
 * function, invokes it with the environment and the argument list.
 */
package app.measurement.proto;

import java.util.List;

import script.Environment;

public final class FunctionCallEvaluator extends CommandEvaluator {
  @Override
  public final ScriptValue evaluate(String str, Environment state, List<ScriptValue> list) {
    // Null, empty and unbound names all fall through to the command-not-found error below.
    if (str != null && !str.isEmpty() && state.has(str)) {
      ScriptValue componentAsFunction = state.get(str);
      if (componentAsFunction instanceof CallableFunction) {
        return ((CallableFunction) componentAsFunction).call(state, list);
      }
      throw new IllegalArgumentException(String.format("Function %s is not defined", str));
    }
    throw new IllegalArgumentException(String.format("Command not found: %s", str));
  }
}
