/*
 * Keeps a process-wide client that puts requests into a RequestQueue and hands back each request's
 * task, and also lends out the looper of a HandlerThread started on demand. The generic fields
 * change role by constructor: after getInstance they hold the application context, the scheduled
 * executor, the queue and a count of 1. acquireLooper instead reads handlerThread as a
 * HandlerThread, locks on audioRecorder and uses comment as its acquisition count.
 */
package messenger.ipc;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import app.ads.LooperHandler;

import com.google.android.gms.tasks.Task;

import coroutine.ExecutionContext;
import flow.FlowSource;
import logging.DebugLog;
import threads.NamingThreadFactory;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class MessengerIpcClient {
  public static MessengerIpcClient instance;

  public Object knowledgeBaseState;
  public Object handlerThread;
  public int comment;
  public Object audioRecorder;

  public MessengerIpcClient() {
    handlerThread = null;
    knowledgeBaseState = null;
    this.comment = 0;
    audioRecorder = new Object();
  }

  public MessengerIpcClient(FlowSource handlerThread, int i, kotlinx.coroutines.channels.a_2 channelOption, ExecutionContext context) {
    this.handlerThread = handlerThread;
    this.comment = i;
    knowledgeBaseState = channelOption;
    audioRecorder = context;
  }

  /**
   * Returns the request's own completion task at once; the caller sees the outcome when a reply or
   * a failure settles that task.
   */
  public synchronized <T> Task<T> sendRequest(Request<T> request) {
    if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
      String.valueOf(request);
    }
    // A queue that no longer accepts requests is replaced by a fresh one.
    if (!((RequestQueue) audioRecorder).enqueue(request)) {
      RequestQueue requestQueue = new RequestQueue(this);
      audioRecorder = requestQueue;
      requestQueue.enqueue(request);
    }
    return request.completionSource.task;
  }

  /**
   * Creates the singleton on the first call, with a one-thread scheduled executor whose threads
   * are named MessengerIpcClient; later calls ignore the context argument.
   */
  public static synchronized MessengerIpcClient getInstance(Context context) {
    if (instance == null) {
      instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(
          Executors.newScheduledThreadPool(1, new NamingThreadFactory("MessengerIpcClient"))));
    }
    return instance;
  }

  public Looper acquireLooper() {
    Looper looper;
    synchronized (audioRecorder) {
      // Only an acquisition at count 0 starts the thread, or wakes threads waiting on the lock if
      // the thread already exists; later acquisitions expect the thread to be there.
      if (comment == 0) {
        if (((HandlerThread) handlerThread) == null) {
          DebugLog.log("Starting the looper thread.");
          handlerThread = new HandlerThread("LooperProvider");
          ((HandlerThread) handlerThread).start();
          knowledgeBaseState = new LooperHandler(((HandlerThread) handlerThread).getLooper());
          DebugLog.log("Looper thread started.");
        } else {
          DebugLog.log("Resuming the looper thread");
          audioRecorder.notifyAll();
        }
      } else {
        com.google.android.gms.common.internal.i_2.i(((HandlerThread) handlerThread), "Invalid state: mHandlerThread should already been initialized.");
      }
      comment++;
      looper = ((HandlerThread) handlerThread).getLooper();
    }
    return looper;
  }

  public MessengerIpcClient(Context context, ScheduledExecutorService scheduledExecutorService) {
    audioRecorder = new RequestQueue(this);
    comment = 1;
    knowledgeBaseState = scheduledExecutorService;
    handlerThread = context.getApplicationContext();
  }
}
