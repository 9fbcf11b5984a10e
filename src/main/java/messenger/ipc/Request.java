/*
 * Base for IPC requests: each pairs an id, a what code and a payload with a completion source
 * whose task callers wait on. Subclasses parse the reply in handleResponse and settle that task
 * through complete or fail.
 */
package messenger.ipc;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zzq;

import tasks.CompletionSource;
import text.StringBuilders;

public abstract class Request<T> {
  public final int what;
  public final int id;
  public final Bundle data;
  public final CompletionSource<T> completionSource = new CompletionSource<>();

  public Request(int id, int what, Bundle data) {
    this.id = id;
    this.what = what;
    this.data = data;
  }

  public abstract boolean isOneWay();

  public abstract void handleResponse(Bundle data);

  public final void fail(zzq exception) {
    if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
      String.valueOf(this);
      String.valueOf(exception);
    }
    completionSource.task.setException(exception);
  }

  public final void complete(T data) {
    if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
      String.valueOf(this);
      String.valueOf(data);
    }
    completionSource.task.setResult(data);
  }

  @Override
  public final String toString() {
    // A DataRequest with id 7 renders as Request { what=1 id=7 oneWay=false}.
    StringBuilder sb = StringBuilders.of(55, "Request { what=", what, " id=", id);
    sb.append(" oneWay=");
    sb.append(isOneWay());
    sb.append("}");
    return sb.toString();
  }
}
