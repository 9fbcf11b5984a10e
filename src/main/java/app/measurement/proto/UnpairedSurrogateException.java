package app.measurement.proto;

import format.Messages;

/**
 * Thrown when a string contains a surrogate character without its pair.
 */
public final class UnpairedSurrogateException extends IllegalArgumentException {
  public UnpairedSurrogateException(int index, int length) {
    // index is the position of the lone surrogate; length is the whole string's length.
    super(Messages.concat(54, "Unpaired surrogate at index ", index, " of ", length));
  }
}
