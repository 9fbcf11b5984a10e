// Stand-in for the installations handle that the injection/ files hand on and the first commit
// doesn't hold: a plain type, since nothing calls into it.
package installations

open class InstallationsHandle
