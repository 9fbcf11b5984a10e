// Stand-in for the account holder that app/util/ServiceUtils is handed and the first commit doesn't
// hold: a plain type, since nothing calls into it.
package ea

open class AccountHolder
