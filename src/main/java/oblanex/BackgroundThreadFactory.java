/*
 * Thread factory, shared as one instance, that names each thread it creates
 * AssetPackBackgroundExecutor and returns it unstarted.
 */
package oblanex;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {

    public static final ThreadFactory INSTANCE = new BackgroundThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable){
        return new Thread(
            runnable, "AssetPackBackgroundExecutor"
        );
    }

}
