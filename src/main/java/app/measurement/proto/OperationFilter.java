/*
 * Operation predicate that accepts only op codes 1 and 2; the shared INSTANCE holds no state.
 */
package app.measurement.proto;

public final class OperationFilter implements OperationPredicate {
  public static final OperationPredicate INSTANCE = new OperationFilter();

  @Override
  public final boolean isSupportedOp(int op) {
    return op == 1 || op == 2;
  }
}
