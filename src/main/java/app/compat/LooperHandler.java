/*
 * Handler subclass whose constructors only pass a Looper, and optionally a Callback, to Handler.
 */
package app.compat;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {

  public LooperHandler(final Looper looper) {
    super(looper);
  }

  public LooperHandler(
      final Looper looper, final Handler.Callback callback) {
    super(looper, callback);
  }
}
