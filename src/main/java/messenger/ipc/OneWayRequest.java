/*
 * Fire-and-forget request sent with what code 2, whose reply only has to acknowledge receipt.
 */
package messenger.ipc;

import android.os.Bundle;

import com.google.android.gms.cloudmessaging.zzq;

public final class OneWayRequest extends Request<Void> {
  public OneWayRequest(int id, Bundle data) {
    super(id, 2, data);
  }

  @Override
  public final void handleResponse(Bundle data) {
    // A reply without an "ack" key reads as false, so the request fails.
    if (data.getBoolean("ack", false)) {
      complete(null);
    } else {
      fail(new zzq("Invalid response to one way request", null));
    }
  }

  @Override
  public final boolean isOneWay() {
    return true;
  }
}
