// Stand-in for the contract that app/util/AppUtils implements and the first commit doesn't hold: a
// marker for the app's utility objects.
package base

interface UtilityContract
