// Stand-ins for the coroutine internals that the coroutine/ and app/ui/handler/ files name but the
// first commit doesn't hold: plain types, since nothing in the app calls into them.
package coroutine

/** The handlers list an active state keeps. */
class NodeList

/** A handler run when a continuation is cancelled. */
interface CancelHandler

/** A dispatcher that can also delay. */
interface i0_2

/** The base of a coroutine dispatcher. */
abstract class j1_2
