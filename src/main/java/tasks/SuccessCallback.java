package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * A Task success listener that takes any result.
 */
public interface SuccessCallback extends OnSuccessListener<Object> {
}
