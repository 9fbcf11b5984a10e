// Stand-in for the provider type that injection/ServiceProvider implements and the first commit
// doesn't hold.
package dependency

interface InstanceProvider {
    fun get(): Any?
}
