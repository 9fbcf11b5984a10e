// Stand-in for the flow source that messenger/ipc/MessengerIpcClient is handed and the first commit
// doesn't hold: a plain type, since nothing calls into it.
package flow

open class FlowSource
