// Stand-in for the app handle that the injection/ files hand on and the first commit doesn't hold:
// a plain type, since nothing calls into it.
package core

open class AppHandle
