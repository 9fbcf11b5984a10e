/*
 * Holds one shared TaskExecutor, created once when the class loads, with the argument 4.
 */
package oblanex;

import executor.TaskExecutor;

public final class AssetPackConstants {

    public static final TaskExecutor TASK_EXECUTOR = new TaskExecutor(4);

}
