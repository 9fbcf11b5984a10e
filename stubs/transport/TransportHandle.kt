// Stand-in for the transport handle that the injection/ files hand on and the first commit doesn't
// hold: a plain type, since nothing calls into it.
package transport

open class TransportHandle
