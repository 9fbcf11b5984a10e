/*
 * Abstract base that extends j1_2 and implements i0_2, adding no members.
 */
package app.ui.handler

import coroutine.i0_2
import coroutine.j1_2

abstract class HandlerDispatcher : j1_2(), i0_2 {


}
