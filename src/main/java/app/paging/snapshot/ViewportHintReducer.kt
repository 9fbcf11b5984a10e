package app.paging.snapshot

import app.util.FlowRangeUtils

// A newer generation always wins; within the same generation the load direction decides.
internal fun GenerationHint.reduce(previous: GenerationHint, statHash: LoadDirection): GenerationHint {
        val previousHint: GenerationHint = previous

        val preferThis = when {
            generationId > previousHint.generationId -> true
            generationId < previousHint.generationId -> false
            else -> FlowRangeUtils.shouldUpdateState(hint, previousHint.hint, statHash)
        }
        return if (preferThis) this else previousHint
    }
