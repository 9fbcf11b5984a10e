/*
 * Thread factory, shared as one instance, that names each new unstarted thread
 * UpdateListenerExecutor.
 */
package oblanex;

import java.util.concurrent.ThreadFactory;

public final class UpdateThreadFactory implements ThreadFactory{

    public static final ThreadFactory INSTANCE = new UpdateThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable){
        return new Thread(
            runnable, "UpdateListenerExecutor"
        );
    }

}
