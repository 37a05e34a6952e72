/*
 * Registers a broadcast receiver, using the flagged call on Android 13 and later and the plain
 * two-argument call before it.
 */
package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;
import androidx.core.os.BuildCompat;

public abstract class ReceiverRegistrar extends ContextCompat {

  public static Intent registerReceiver(
      final Context context,
      final BroadcastReceiver receiver,
      final IntentFilter filter) {

    if (BuildCompat.isAtLeastT()) {
      final var isExported = BuildCompat.isAtLeastT();
      // Here the flag is always RECEIVER_EXPORTED, since isExported repeats the branch test.
      return context.registerReceiver(
          receiver, filter, isExported ? Context.RECEIVER_EXPORTED : 0);

    } else {
      return context.registerReceiver(receiver, filter);
    }
  }
}
