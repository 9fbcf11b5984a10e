// Stand-ins for the ad loader's dependency graph that app/ads/LayoutBindings wires and the first
// commit doesn't hold (ads are not rebuilt): providers that hand on what they are given.
package app.ads

import com.google.android.gms.internal.ads.id_2
import java.util.concurrent.Executor

/** The app-wide pieces of the ad graph. */
class AppComponent {
    @JvmField
    var executor: InstanceProvider<Executor> = InstanceProvider { AdExecutors.DEFAULT }
}

/** The listeners, signals and reporters of one ad. */
class AppModule {
    @JvmField var adListenerSet: InstanceProvider<*>? = null
    @JvmField var extraAdListenerSet: InstanceProvider<*>? = null
    @JvmField var viewListener: InstanceProvider<*>? = null
    @JvmField var renderListener: InstanceProvider<*>? = null
    @JvmField var metricsListener: InstanceProvider<*>? = null
    @JvmField var viewListenerSet: InstanceProvider<*>? = null
    @JvmField var renderListenerSet: InstanceProvider<*>? = null
    @JvmField var metricsListenerSet: InstanceProvider<*>? = null
    @JvmField var debugListener: InstanceProvider<*>? = null
    @JvmField var signals: InstanceProvider<SignalSource>? = null
    @JvmField var reporterSet: InstanceProvider<*>? = null
    @JvmField var reporter: InstanceProvider<*>? = null
    @JvmField var adConfig: InstanceProvider<AdConfig>? = null
}

/** The request an ad is loaded for. */
open class AdRequestContext

open class AdConfig

open class SignalSource

/** The set of the individual providers' values and the collection providers' values. */
class ProviderSetFactory<T>(
    private val individual: List<InstanceProvider<T>>,
    private val collections: List<InstanceProvider<Collection<T>>>,
) : InstanceProvider<Set<T>> {
    override fun get(): Set<T> = LinkedHashSet<T>().apply {
        individual.forEach { add(it.get()) }
        collections.forEach { addAll(it.get()) }
    }

    companion object {
        @JvmField
        val DEFAULT_SIZE = 0
    }
}

/** Hands on provider's value; kind names the binding. */
class ProviderAdapter(private val provider: InstanceProvider<*>, @JvmField val kind: Int) : InstanceProvider<Any?> {
    override fun get() = provider.get()
}

/** Asks provider once and keeps its value. */
class CachedProvider<T>(provider: InstanceProvider<T>) : InstanceProvider<T> {
    private val value by lazy { provider.get() }

    override fun get() = value

    companion object {
        /** The not-yet-asked marker that LayoutBindings reads; the value itself is kept lazily. */
        @JvmField
        val SENTINEL = Any()
    }
}

/** The parts of the ad configuration. */
class AdConfigProvider(private val config: id_2) : InstanceProvider<id_2> {
    override fun get() = config
}

class AdSizeProvider(private val config: id_2) : InstanceProvider<id_2> {
    override fun get() = config
}

class AdFormatProvider(private val config: id_2) : InstanceProvider<id_2> {
    override fun get() = config
}

class AdUnitProvider(private val config: id_2) : InstanceProvider<id_2> {
    override fun get() = config
}

/** The pieces a loader needs, handed on together. */
class SignalCollectorFactory(vararg providers: InstanceProvider<*>?) : InstanceProvider<List<Any?>> {
    private val providers = providers.toList()

    override fun get() = providers.map { it?.get() }
}

class ReporterSetFactory(private val reporters: InstanceProvider<*>) : InstanceProvider<Any?> {
    override fun get() = reporters.get()
}

class AdLoaderFactory(vararg providers: InstanceProvider<*>?) : InstanceProvider<List<Any?>> {
    private val providers = providers.toList()

    override fun get() = providers.map { it?.get() }
}

class RequestInfoFactory(private val request: AdRequestContext) : InstanceProvider<AdRequestContext> {
    override fun get() = request
}

class RequestIdFactory(private val request: AdRequestContext) : InstanceProvider<AdRequestContext> {
    override fun get() = request
}

class ExecutingLoaderFactory(
    private val loader: InstanceProvider<*>,
    private val info: InstanceProvider<*>,
    private val id: InstanceProvider<*>,
    private val executor: InstanceProvider<Executor>,
    @JvmField val kind: Int,
) : InstanceProvider<Any?> {
    override fun get() = loader.get()
}

/** Makes a default value. */
class DefaultValueFactory : InstanceProvider<Any?> {
    override fun get(): Any? = null
}

object DefaultFactories {
    @JvmField
    val DEFAULT = DefaultValueFactory()
}
