// Stand-in for the channel option that messenger/ipc/MessengerIpcClient is handed and the first
// commit doesn't hold: a plain type, since nothing calls into it.
package kotlinx.coroutines.channels

open class a_2
