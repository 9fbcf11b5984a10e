// Stand-ins for the sign-in client types that app/tasks/DispatchTask names: plain types.
package v6

interface d_2

open class a_2
