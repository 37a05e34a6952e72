/*
 * Holds FLAG_MUTABLE on Android 12 and later, else zero, for use in PendingIntent flags.
 */
package app.compat;

import android.app.PendingIntent;
import android.os.Build;

public abstract class PendingIntentFlags {

  public static final int mutableFlag =
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
}
