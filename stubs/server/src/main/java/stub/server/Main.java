// Stand-in for the app's backend server, for running the app on this machine: entry point.
// Usage: Main [httpPort=8099] [zmqPort=5556] [tickMs=500]. Both servers listen on 127.0.0.1 only.
// REST: http://127.0.0.1:<httpPort>/api/... ; real time: ZeroMQ PUB at tcp://127.0.0.1:<zmqPort>.
package stub.server;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

public final class Main implements AutoCloseable {
    public final int httpPort;
    private final HttpServer server;
    private final Feed feed;

    private Main(HttpServer server, Feed feed) {
        this.server = server;
        this.feed = feed;
        this.httpPort = server.getAddress().getPort();
    }

    /** Starts both servers; an http port of 0 takes a free one (read it from httpPort). Used by the app's tests. */
    public static Main start(int http, int zmq, long tick) throws Exception {
        Store store = new Store(System.currentTimeMillis() / 1000);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", http), 0);
        server.createContext("/", new Api(store));
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.printf("backend stand-in: REST http://127.0.0.1:%d/api  feed tcp://127.0.0.1:%d (PUB, every %d ms); %d products%n",
                server.getAddress().getPort(), zmq, tick, store.products.size());
        return new Main(server, new Feed(store, zmq, tick));
    }

    @Override
    public void close() {
        server.stop(0);
        feed.close();
    }

    public static void main(String[] args) throws Exception {
        int http = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        int zmq = args.length > 1 ? Integer.parseInt(args[1]) : 5556;
        long tick = args.length > 2 ? Long.parseLong(args[2]) : 500;
        Main main = start(http, zmq, tick);
        Runtime.getRuntime().addShutdownHook(new Thread(main::close));
        Thread.currentThread().join();
    }
}
