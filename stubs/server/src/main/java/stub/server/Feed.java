// Stand-in for the app's backend server, for running the app on this machine: the real-time side.
// A JeroMQ PUB socket on 127.0.0.1 that sends, at a steady interval, the changes computed by
// Store.tick(): two frames per message, frame 1 = topic (e.g. "P100001", "C100001", "Metf"),
// frame 2 = the JSON body (ProductUpdateModel, CandleStickUpdateModel or FundsMarketModeModel).
package stub.server;

import org.zeromq.SocketType;
import org.zeromq.ZContext;
import org.zeromq.ZMQ;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class Feed implements AutoCloseable {
    private final ZContext context = new ZContext(1);
    private final ZMQ.Socket pub;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> new Thread(r, "feed"));

    Feed(Store store, int port, long everyMs) {
        pub = context.createSocket(SocketType.PUB);
        pub.setLinger(0);
        pub.bind("tcp://127.0.0.1:" + port);
        // The socket is used only on the timer thread (ZeroMQ sockets are not thread-safe).
        timer.scheduleAtFixedRate(() -> {
            try {
                List<String[]> messages;
                synchronized (store) {
                    messages = store.tick(System.currentTimeMillis() / 1000);
                }
                for (String[] m : messages) {
                    pub.sendMore(m[0]);
                    pub.send(m[1]);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();  // keep ticking
            }
        }, everyMs, everyMs, TimeUnit.MILLISECONDS);
    }

    @Override
    public void close() {
        timer.shutdownNow();
        try {
            timer.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        context.close();
    }
}
