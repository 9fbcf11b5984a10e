/*
 * Base view model that keeps screen state as an AsyncResult in a private MutableStateFlow, exposed
 * read-only as uiState, and routes UI events to the abstract handleEvent. Subclasses start work
 * with launchInScope and change state with updateState. Any uncaught exception from launched work
 * is printed and turns the state into Failure.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import format.AsyncResult
import format.UiEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel<STATE, EVENT : UiEvent>(
    private val initialState: AsyncResult<STATE> = AsyncResult.Initial,
) : ViewModel() {
    private val stateFlow by lazy { MutableStateFlow<AsyncResult<STATE>>(initialState) }
    val uiState: StateFlow<AsyncResult<STATE>> = stateFlow.asStateFlow()
    /**
     * A bound reference to handleEvent; onEvent returns this same function.
     */
    val eventHandler: (EVENT) -> Unit = ::handleEvent
    val onEvent get() = eventHandler

    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            // Goes through the retry loop so the failure replaces whatever the current state is,
            // even while another update is running.
            stateFlow.updateValue { AsyncResult.Failure(exception) }
        }

    }

    /**
     * Reads the current value, applies the function and writes only if the value is unchanged,
     * retrying otherwise; the function may run several times, so it should have no side effects.
     */
    private fun MutableStateFlow<AsyncResult<STATE>>.updateValue(value: (AsyncResult<STATE>) -> AsyncResult<STATE>) {
        var prevValue: AsyncResult<STATE>
        var nextValue: AsyncResult<STATE>
        do {
            prevValue = this.value
            nextValue = value(prevValue)
        } while (!this.compareAndSet(prevValue, nextValue))
    }

    /**
     * Blocks run in viewModelScope, so they are cancelled when the view model is cleared.
     */
    fun launchInScope(scope: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(exceptionHandler, block = scope)
    }

    fun updateState(updateFunc: (AsyncResult<STATE>) -> AsyncResult<STATE>) {
        stateFlow.updateValue(updateFunc)
    }

    abstract fun handleEvent(event: EVENT)
}
