// Stand-in for the execution context that messenger/ipc/MessengerIpcClient is handed and the first
// commit doesn't hold: a plain type, since nothing calls into it.
package coroutine

open class ExecutionContext
