/*
 * Holds a store, an extractor, two cleaners, a validator, a verifier, a listener and a lazily
 * supplied FileStore, along with a running flag that starts false. handleError submits two
 * PackActionTask objects for the given code to the AssetPackStore, with variant 0 first and then
 * variant 1. If the store throws an AssetPackException, handleError logs the original exception's
 * message and stops.
 */
package oblanex;

import inject.LazyValue;
import logging.TaggedLogger;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ExtractorLooper {
    public static final TaggedLogger LOG = new TaggedLogger("ExtractorLooper");
    public final PackListener listener;
    public final AssetPackExtractor extractor;
    public final AssetPackStore store;
    public final DirectoryCleaner dirCleaner;
    /**
     * An AtomicBoolean, so the flag can be read and set from several threads without a lock.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final PackValidator validator;
    public final PackVerifier verifier;
    public final LazyValue<FileStore> fileStoreProvider;
    public final AssetPackCleaner cleaner;

    public ExtractorLooper(
        AssetPackStore store,
        LazyValue<FileStore> fileStoreProvider,
        AssetPackExtractor extractor,
        AssetPackCleaner cleaner,
        DirectoryCleaner dirCleaner,
        PackValidator validator,
        PackVerifier verifier,
        PackListener listener
    ){
        this.store = store;
        this.fileStoreProvider = fileStoreProvider;
        this.extractor = extractor;
        this.cleaner = cleaner;
        this.dirCleaner = dirCleaner;
        this.validator = validator;
        this.verifier = verifier;
        this.listener = listener;
    }

    public final void handleError(int code, Exception exception){
        try {
            // Variant 0 is submitted before variant 1. If the first submission throws, the second
            // is skipped.
            store.execute(new PackActionTask(store, code, 0));
            store.execute(new PackActionTask(store, code, 1));
        }
        catch (AssetPackException exception2){
            LOG.log(6, "Error during error handling: %s", new Object[]{exception.getMessage()});
            return;
        }
    }

}
