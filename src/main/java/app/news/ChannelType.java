package app.news;

public enum ChannelType {

  /**
   * Codes are matched against NewsModel channel ids; none uses 2.
   */
  EQUITY(1),
  FX(3),
  FUNDS(4);

  private static final W5.a_2 codeLookup =
      W5.b_2.a(values());

  private final int code;

  private ChannelType(final int channelCode) {
    code = channelCode;
  }

  public final int getCode() {
    return code;
  }
}
