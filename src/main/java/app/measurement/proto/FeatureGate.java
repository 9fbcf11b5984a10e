/*
 * Declares two boolean queries about a feature: whether it is available and whether it is enabled.
 */
package app.measurement.proto;

public interface FeatureGate
{
    boolean isAvailable();
    boolean isEnabled();
}
