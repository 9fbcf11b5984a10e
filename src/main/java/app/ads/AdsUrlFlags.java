/*
 * Declares three shared constants, each pairing a string key with a default: false for both
 * switches and 200 for the URL cache size.
 */
package app.ads;

import com.google.android.gms.internal.ads.cq;

public final class AdsUrlFlags {
    public static final cq<Boolean> separateUrlGenerationEnabled = cq.c("gads:separate_url_generation:enabled", false);
    public static final cq<Long> urlCacheMaxSize = cq.f("gads:url_cache:max_size", (long) 200);
    public static final cq<Boolean> useRequestIdAsUrlCacheKey = cq.c("gads:use_request_id_as_url_cache_key:enabled", false);
}
