/*
 * Two-way request sent with what code 1, whose reply is unwrapped from a nested "data" bundle.
 */
package messenger.ipc;

import android.os.Bundle;

public final class DataRequest extends Request<Bundle> {
  public DataRequest(int id, Bundle data) {
    super(id, 1, data);
  }

  @Override
  public final void handleResponse(Bundle data) {
    Bundle responseData = data.getBundle("data");
    // A reply without a "data" bundle completes with Bundle.EMPTY, so the result is never null.
    complete(responseData != null ? responseData : Bundle.EMPTY);
  }

  @Override
  public final boolean isOneWay() {
    return false;
  }
}
