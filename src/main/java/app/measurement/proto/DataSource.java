/*
 * Exposes settings, a version number and a readiness flag to callers.
 */
package app.measurement.proto;

public interface DataSource {
  Settings2 getSettings();
  int getVersion();
  boolean isReady();
}
