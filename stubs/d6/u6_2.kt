// Stand-in for the lock that app/tasks/DispatchTask synchronizes on: a plain type.
package d6

open class u6_2
