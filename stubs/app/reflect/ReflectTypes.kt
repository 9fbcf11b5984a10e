// Stand-ins for the reflection types that app/reflect/Callable2 names and the first commit doesn't
// hold: plain types, since nothing in the app calls into them.
package app.reflect

/** A function or property that can be called. */
interface Callable

/** The type of a value. */
interface TypeDescriptor
