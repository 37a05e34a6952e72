/*
 * Enumerates news channels with the numeric codes 1, 3 and 4 that model channel ids are compared
 * against.
 */
package app.news;

public enum ChannelType {

  EQUITY(1),
  FX(3),
  FUNDS(4);

  private static final kotlin.enums.EnumEntries codeLookup =
      kotlin.enums.EnumEntriesKt.enumEntries(values());

  private final int code;

  private ChannelType(final int channelCode) {
    code = channelCode;
  }

  public final int getCode() {
    return code;
  }
}
