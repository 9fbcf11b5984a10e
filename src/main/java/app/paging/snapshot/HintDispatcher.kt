package app.paging.snapshot

import kotlin.jvm.internal.Lambda
import app.util.FlowRangeUtils

// Hands the hint to each direction's flow when it takes priority over the value already there.
class HintDispatcher(@JvmField val fetcher: AccessHint) : Lambda<Unit>(2),
    Function2<HintHub.HintFlow, HintHub.HintFlow, Unit> {
    /**
     * The directions are checked independently, so one hint may update prepend, append, both or
     * neither.
     */
    override fun invoke(prependHint: HintHub.HintFlow, appendHint: HintHub.HintFlow) {
        if (FlowRangeUtils.shouldUpdateState(fetcher, prependHint.value, LoadDirection.PREPEND)) {
            prependHint.update(fetcher)
        }

        if (FlowRangeUtils.shouldUpdateState(fetcher, appendHint.value, LoadDirection.APPEND)) {
            appendHint.update(fetcher)
        }
    }
}
