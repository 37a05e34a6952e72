/*
 * Declares the client telemetry Feature at version 1 and an array holding it.
 */
package app.compat;

import com.google.android.gms.common.Feature;

public abstract class TelemetryKeys {
  public static final Feature clientTelemetry
      = new Feature("CLIENT_TELEMETRY", 1L);

  public static final Feature[] allTelemetry = new Feature[] {
      clientTelemetry,
  };
}
