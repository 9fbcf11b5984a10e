/*
 * Success continuation that turns a reply bundle into a completed task and drops bundles marked
 * with the "google.messenger" key.
 */
package messenger.ipc;

import android.os.Bundle;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class MessengerResponseMapper implements SuccessContinuation {
  public static final MessengerResponseMapper INSTANCE = new MessengerResponseMapper();

  @Override
  public final Task then(Object result) {
    Bundle bundle = (Bundle) result;
    int counter = RequestMap.counter;
    // A bundle carrying "google.messenger" yields an empty result.
    if (bundle != null && bundle.containsKey("google.messenger")) {
      return Tasks.forResult(null);
    }

    // A null bundle passes straight through, so the task then holds null as well.
    return Tasks.forResult(bundle);
  }
}
