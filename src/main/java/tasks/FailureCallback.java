package tasks;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * A Task failure listener.
 */
public interface FailureCallback extends OnFailureListener {
}
