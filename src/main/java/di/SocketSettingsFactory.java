package di;

import app.connection.SocketSettings;

/**
 * Where the real-time channel is, read each time from the system properties (see SocketSettings).
 */
public abstract class SocketSettingsFactory {

    public static SocketSettings provideSocketSettings() {
        return SocketSettings.fromProperties();
    }
}
