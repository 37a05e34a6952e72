/*
 * Maps a numeric channel id to badge resources: a background color, a text color and a label, each
 * resolved through the given context. Each lookup rejects a null context before choosing a
 * resource.
 */
package app.news;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.obvevia.premarket.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class ChannelStylesKt {

  public static final int getChannelBackgroundColor(final Context context, int channelId) {
    @ColorRes int colorRes;
    Intrinsics.checkNotNullParameter(context, "<this>");
    // Only FX gets its own colors; FUNDS, code 4, and any unknown id fall through to the equity
    // green.
    if (channelId == ChannelType.EQUITY.getCode()) {
      colorRes = R.color.equity_green;
    } else if (channelId == ChannelType.FX.getCode()) {
      colorRes = R.color.news_fx_background;
    } else {
      ChannelType.FUNDS.getCode();
      colorRes = R.color.equity_green;
    }

    return androidx.core.content.ContextCompat.getColor(context, colorRes);
  }

  public static final String getChannelLabel(final Context context, int channelId) {
    @StringRes int labelRes;
    Intrinsics.checkNotNullParameter(context, "<this>");
    if (channelId == ChannelType.EQUITY.getCode()) {
      labelRes = R.string.badge_equity;
    } else if (channelId == ChannelType.FX.getCode()) {
      labelRes = R.string.badge_fx;
    } else if (channelId == ChannelType.FUNDS.getCode()) {
      labelRes = R.string.badge_funds;
    } else {
      // Unknown ids, such as 2, reuse the equity label.
      labelRes = R.string.badge_equity;
    }

    final String string = context.getString(labelRes);
    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
    return string;
  }

  public static final int getChannelTextColor(final Context context, int channelId) {
    @ColorRes int colorRes;
    Intrinsics.checkNotNullParameter(context, "<this>");
    if (channelId == ChannelType.EQUITY.getCode()) {
      colorRes = R.color.equity_green_text;
    } else if (channelId == ChannelType.FX.getCode()) {
      // Same split as the background: FX text color, everything else equity text color.
      colorRes = R.color.news_fx_text;
    } else {
      ChannelType.FUNDS.getCode();
      colorRes = R.color.equity_green_text;
    }

    return androidx.core.content.ContextCompat.getColor(context, colorRes);
  }
}
