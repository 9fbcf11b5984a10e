/*
 * Gives fragment subclasses injection through the fragment component, and view models from the
 * dependency graph's factory. The component manager is created lazily on first use. onAttach gets
 * the component from it and injects the fragment once, and defaultViewModelProviderFactory wraps
 * the fragment's own factory with the graph's.
 */
package common

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.FragmentComponent
import com.meldavo.likes.sub4sub.ui.features.daily_reward.DailyRewardsFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * A fragment of the dependency graph, in an activity of it: injected when attached, and given its
 * view models by the graph.
 */
abstract class BaseFragment : Fragment(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Keeps the fragment from being injected a second time when it is attached again after a
     * detach.
     */
    private var injected = false

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            val component = generatedComponent() as FragmentComponent
            // Only DailyRewardsFragment has an inject call here, so other subclasses are attached
            // without injection.
            if (this is DailyRewardsFragment) component.injectDailyRewardsFragment(this)
        }
    }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
