/*
 * Continuation that unwraps a finished task's Bundle result or turns the task's recorded exception
 * into an IOException.
 */
package messenger.ipc;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

public final class ResponseExtractor implements Continuation {
  public static final ResponseExtractor INSTANCE = new ResponseExtractor();

  @Override
  public final Object then(Task task) throws IOException {
    if (task.r()) {
      return (Bundle) task.getResult();
    } else {
      if (Log.isLoggable("Rpc", Log.DEBUG)) {
        String.valueOf(task.getException());
      }
      // Every other outcome surfaces as an IOException with the message SERVICE_NOT_AVAILABLE,
      // keeping the task's exception as its cause.
      throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }
  }
}
