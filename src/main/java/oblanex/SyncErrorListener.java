/*
 * Shared failure listener that logs at level 5, through AssetPackManager's logger, that active
 * asset packs could not be synced, with the exception's text in the message.
 */
package oblanex;

import tasks.FailureListener;

public final class SyncErrorListener implements FailureListener {

    public static final FailureListener INSTANCE = new SyncErrorListener();

    @Override
    public final void onFailure(Exception exception){
        AssetPackManager.LOG.log(5, String.format("Could not sync active asset packs. %s", exception), new Object[0]);
    }

}
