/*
 * Completion listener that, once a request's task finishes, removes the request's key from the
 * pending-request map and cancels the timeout future scheduled for it.
 */
package messenger.ipc;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledFuture;

import tasks.CompletionListener;

public final class TimeoutCleanup implements CompletionListener {
  public final RequestMap client;
  public final String key;
  public final ScheduledFuture timeoutFuture;

  public TimeoutCleanup(RequestMap client, String s, ScheduledFuture scheduledFuture) {
    this.client = client;
    this.key = s;
    this.timeoutFuture = scheduledFuture;
  }

  @Override
  public final void onComplete(Task task) {
    RequestMap requestMap = this.client;
    String str = this.key;
    ScheduledFuture scheduledFuture = this.timeoutFuture;
    synchronized (requestMap.pendingRequests) {
      requestMap.pendingRequests.remove(str);
    }
    // Passing false lets a timeout that is already running finish instead of being interrupted.
    scheduledFuture.cancel(false);
  }
}
