package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class ReceiverRegistrar extends z.a_2 {

  public static Intent registerReceiver(
      final Context context,
      final BroadcastReceiver receiver,
      final IntentFilter filter) {

    if (SdkLevels.isAtLeastTiramisu()) {
      // Repeats the outer check, so this branch always registers the receiver exported.
      final var isExported = SdkLevels.isAtLeastTiramisu();
      return context.registerReceiver(
          receiver, filter, isExported ? Context.RECEIVER_EXPORTED : 0);

    } else {
      // Below Tiramisu the two-argument form is used, with no export flag.
      return context.registerReceiver(receiver, filter);
    }
  }
}
