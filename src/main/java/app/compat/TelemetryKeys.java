package app.compat;

public abstract class TelemetryKeys {
  public static final z2.b_2 clientTelemetry
      = new z2.b_2("CLIENT_TELEMETRY", 1L);

  /**
   * Every declared key; currently only clientTelemetry.
   */
  public static final z2.b_2[] allTelemetry = new z2.b_2[] {
      clientTelemetry,
  };
}
