/*
 * Keeps the collaborators its constructor is given and switches the shared PackStateManager
 * between active and inactive. setActive locks the state manager twice: first to see whether a
 * handler is already set, then to store the flag and call updateState. If the manager becomes
 * active and no handler was set beforehand, a ManagerRunnable for this manager goes to the lazily
 * supplied executor.
 */
package oblanex;

import android.os.Handler;
import android.os.Looper;

import app.ads.ManagerRunnable;
import control.PauseHandler;
import inject.LazyValue;
import logging.TaggedLogger;

import java.util.concurrent.Executor;

public final class AssetPackManager{
    public static final TaggedLogger LOG = new TaggedLogger("AssetPackManager");

    public final LazyValue<FileStore> fileStoreProvider;
    public final com.google.android.play.core.oblanex.c_2 assetPackService;
    public final PackStateManager stateManager;
    public final LazyValue<Executor> executorProvider;

    public AssetPackManager(
            com.google.android.play.core.oblanex.c_2 assetPackService,
            LazyValue<FileStore> fileStoreProvider,
            PackStateManager stateManager,
            PauseHandler pauseHandler,
            AssetPackStore store,
            PackSizeTracker tracker,
            AssetPackFactory factory,
            LazyValue<Executor> executorProvider
    ) {
        // The main-thread handler is created but not kept.
        new Handler(Looper.getMainLooper());
        this.assetPackService = assetPackService;
        this.fileStoreProvider = fileStoreProvider;
        this.stateManager = stateManager;
        this.executorProvider = executorProvider;
    }

    public final void setActive(boolean z) {
        // z2 is read before the update, so the later check sees the handler state from before
        // updateState ran.
        boolean z2;
        synchronized (stateManager) {
            z2 = stateManager.handler != null;
        }
        synchronized (stateManager) {
            stateManager.isActive = z;
            stateManager.updateState();
        }
        // Run once when becoming active while no handler was set before.
        if (z && !z2) {
            executorProvider.get().execute(new ManagerRunnable(this));
        }
    }
}
