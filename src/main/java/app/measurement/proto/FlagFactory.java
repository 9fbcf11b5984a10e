package app.measurement.proto;

import android.net.Uri;

public final class FlagFactory {
  public final Uri uri;
  public final boolean isSticky;

  /**
   * The single-argument form is never sticky.
   */
  public FlagFactory(Uri uri) {
    this(null, uri, false);
  }

  public FlagFactory(String str, Uri uri, boolean isSticky) {
    this.uri = uri;
    this.isSticky = isSticky;
  }

  /**
   * Creates a long flag with the given name and default value.
   */
  public final FlagBase<Long> longFlag(final String name, final long defaultValue) {
    // Each flag receives this factory, so flags made here share one uri and sticky setting.
    return new LongFlag(this, name, Long.valueOf(defaultValue));
  }

  /**
   * Creates a boolean flag with the given name and default value.
   */
  public final FlagBase<Boolean> booleanFlag(final String name, boolean defaultValue) {
    return new BooleanFlag(this, name, Boolean.valueOf(defaultValue));
  }
}
