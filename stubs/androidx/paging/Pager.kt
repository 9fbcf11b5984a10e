// Replacement for Paging 3's Pager, PagingData and cachedIn (androidx.paging 3 isn't served).
// Each PagingSource the factory makes is one generation: a PagingData that loads its pages when a
// PagingDataAdapter shows it, and is followed by a new one once its source is invalidated.
package androidx.paging

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@OptIn(ExperimentalPagingApi::class)
class Pager<Key : Any, Value : Any>(
    private val config: PagingConfig,
    private val initialKey: Key? = null,
    private val remoteMediator: RemoteMediator<Key, Value>? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>,
) {
    constructor(config: PagingConfig, initialKey: Key? = null, pagingSourceFactory: () -> PagingSource<Key, Value>) :
        this(config, initialKey, null, pagingSourceFactory)

    val flow: Flow<PagingData<Value>> = flow {
        var key = initialKey
        var firstGeneration = true
        while (true) {
            val source = pagingSourceFactory()
            val fetcher = PageFetcher(source, config, key, remoteMediator, firstGeneration)
            firstGeneration = false
            emit(PagingData(fetcher))
            fetcher.awaitInvalidation()
            key = source.getRefreshKey(fetcher.state())
        }
    }
}

class PagingData<T : Any> internal constructor(internal val fetcher: PageFetcher<*, T>)

/** Shares one upstream, and so the pages already loaded, among collectors while scope lives. */
fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    shareIn(scope, SharingStarted.Lazily, replay = 1)

@OptIn(ExperimentalPagingApi::class)
internal class PageFetcher<Key : Any, Value : Any>(
    private val source: PagingSource<Key, Value>,
    private val config: PagingConfig,
    private val initialKey: Key?,
    private val mediator: RemoteMediator<Key, Value>?,
    private val mediatorRefresh: Boolean,
) {
    class Snapshot<Value>(val items: List<Value>, val loadStates: CombinedLoadStates)

    private val mutex = Mutex()
    private val pages = ArrayDeque<PagingSource.LoadResult.Page<Key, Value>>()
    private var started = false
    private var refresh: LoadState = LoadState.NotLoading(false)
    private var prepend: LoadState = LoadState.NotLoading(false)
    private var append: LoadState = LoadState.NotLoading(false)
    private val invalidated = CompletableDeferred<Unit>()
    private var lastAccessed: Int? = null
    val snapshots = MutableStateFlow(Snapshot<Value>(emptyList(), CombinedLoadStates(refresh, prepend, append)))

    init {
        source.registerInvalidatedCallback { invalidated.complete(Unit) }
    }

    suspend fun awaitInvalidation() = invalidated.await()

    fun state() = PagingState(pages.toList(), lastAccessed, config)

    suspend fun start() = mutex.withLock {
        if (!started) {
            started = true
            refresh()
        }
    }

    /** Loads the next or the previous page when position comes within prefetchDistance of an end. */
    suspend fun loadAround(position: Int) {
        lastAccessed = position
        val size = snapshots.value.items.size
        mutex.withLock {
            if (!started || refresh !is LoadState.NotLoading || source.invalid) return
            if (position >= size - config.prefetchDistance && append.isIdle()) append()
            if (position < config.prefetchDistance && prepend.isIdle()) prepend()
        }
    }

    /**
     * Retries only the first failed load in the order refresh, append, prepend, whereas Paging's
     * retry retries every failed load.
     */
    suspend fun retry() = mutex.withLock {
        when {
            refresh is LoadState.Error -> refresh()
            append is LoadState.Error -> append()
            prepend is LoadState.Error -> prepend()
        }
    }

    private fun LoadState.isIdle() = this is LoadState.NotLoading && !endOfPaginationReached

    private fun publish() {
        // Items are only the loaded pages' data; no null placeholders are ever added, even with
        // enablePlaceholders on, unlike Paging, which adds them for the counts a page reports.
        snapshots.value = Snapshot(pages.flatMap { it.data }, CombinedLoadStates(refresh, prepend, append))
    }

    private suspend fun refresh() {
        refresh = LoadState.Loading
        publish()
        if (mediatorRefresh && mediator != null &&
            mediator.initialize() == RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH) {
            val result = mediator.load(LoadType.REFRESH, state())
            if (result is RemoteMediator.MediatorResult.Error) {
                refresh = LoadState.Error(result.throwable)
                return publish()
            }
        }
        val params = PagingSource.LoadParams.Refresh(initialKey, config.initialLoadSize, config.enablePlaceholders)
        when (val result = source.load(params)) {
            is PagingSource.LoadResult.Page -> {
                // Pages are only ever added and never dropped, unlike Paging, which drops far
                // pages once maxSize is exceeded.
                pages.addLast(result)
                refresh = LoadState.NotLoading(false)
                prepend = LoadState.NotLoading(result.prevKey == null)
                append = LoadState.NotLoading(result.nextKey == null && mediator == null)
                publish()
                // An empty list shows nothing to scroll to, so the mediator is asked for more at once.
                if (result.data.isEmpty() && result.nextKey == null && mediator != null) append()
            }
            is PagingSource.LoadResult.Error -> {
                refresh = LoadState.Error(result.throwable)
                publish()
            }
            is PagingSource.LoadResult.Invalid -> source.invalidate()
        }
    }

    private suspend fun append() {
        append = LoadState.Loading
        publish()
        val nextKey = pages.lastOrNull()?.nextKey
        if (nextKey != null) {
            when (val result = source.load(PagingSource.LoadParams.Append(nextKey, config.pageSize, config.enablePlaceholders))) {
                is PagingSource.LoadResult.Page -> {
                    pages.addLast(result)
                    append = LoadState.NotLoading(result.nextKey == null && mediator == null)
                    // The source has no more: the mediator is asked at once, as the list is at its end.
                    if (result.nextKey != null || mediator == null) return publish()
                }
                is PagingSource.LoadResult.Error -> append = LoadState.Error(result.throwable)
                is PagingSource.LoadResult.Invalid -> source.invalidate()
            }
            if (append !is LoadState.NotLoading) return publish()
        }
        when (val result = mediator?.load(LoadType.APPEND, state())) {
            is RemoteMediator.MediatorResult.Success ->
                // New rows are in the cache: a new generation reads them.
                if (result.endOfPaginationReached) append = LoadState.NotLoading(true) else source.invalidate()
            is RemoteMediator.MediatorResult.Error -> append = LoadState.Error(result.throwable)
            null -> append = LoadState.NotLoading(true)
        }
        publish()
    }

    private suspend fun prepend() {
        val prevKey = pages.firstOrNull()?.prevKey ?: return
        prepend = LoadState.Loading
        publish()
        when (val result = source.load(PagingSource.LoadParams.Prepend(prevKey, config.pageSize, config.enablePlaceholders))) {
            is PagingSource.LoadResult.Page -> {
                pages.addFirst(result)
                prepend = LoadState.NotLoading(result.prevKey == null)
            }
            is PagingSource.LoadResult.Error -> prepend = LoadState.Error(result.throwable)
            is PagingSource.LoadResult.Invalid -> source.invalidate()
        }
        publish()
    }
}
