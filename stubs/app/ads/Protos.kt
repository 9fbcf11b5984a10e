// Stand-ins for the proto value types that the app/ads message files name and the first commit
// doesn't hold (ads are not rebuilt): each with only the members those files call.
package app.ads

import com.google.android.gms.internal.ads.zm

/** Bytes held in one piece. */
abstract class BytesChunk : zm()

/** A message value. */
abstract class ProtoValueBase {
    /** The message's default instance. */
    abstract fun getDefault(): ProtoValue
}

/** A message value that knows its size and its bytes. */
abstract class ProtoValue : ProtoValueBase() {
    abstract fun getSize(): Int

    abstract fun toBytes(): zm
}

object ProtoSupport {
    /** Nothing to register for the stand-in's messages. */
    @JvmStatic
    fun init() {}
}

/** Lets a message's builder be made outside its package. */
open class BuilderAccess
