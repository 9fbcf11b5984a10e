// Stand-ins for the reflection types that app/reflect/Callable names and the first commit doesn't
// hold: plain types, since nothing in the app calls into them.
package app.reflect

/** An element that may carry annotations. */
interface AnnotatedElement

/** The type of a value. */
interface TypeDescriptor
