package oracle.as.install.common.handlers.weblogicQueries;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import weblogic.Server;

/** Starts Administration Server stand-ins in this JVM on free loopback ports, and stops them after the test. */
final class AdminServers extends ExternalResource {
    static final String USER = "weblogic";
    static final String PASSWORD = "welcome1";

    private final TemporaryFolder tmp;
    private final List<Server> started = new ArrayList<Server>();

    AdminServers(TemporaryFolder tmp) {
        this.tmp = tmp;
    }

    /**
     * Binding port 0 lets the OS pick a free port. The socket is closed before the port is used,
     * so another process could take it first. Tests also use such a port as one nobody listens on.
     */
    static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** A domain home whose config/config.xml holds the given elements of the domain named name. */
    File domain(String name, String elements) throws IOException {
        File home = tmp.newFolder(name);
        // The name and elements go into the XML unescaped, so they must not hold markup
        // characters.
        Homes.write(new File(home, "config/config.xml"),
                    "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<domain xmlns=\"http://xmlns.oracle.com/weblogic/domain\">\n"
                    + "  <name>" + name + "</name>\n" + elements + "</domain>\n");
        return home;
    }

    /** Starts a server on the domain and returns the handler inputs that reach it. */
    String[] start(File domainHome) throws Exception {
        int port = freePort();
        Server server = new Server(domainHome, "127.0.0.1", port, USER, PASSWORD);
        server.start();
        // Recorded only after start() returns, so after() never stops a server that failed to
        // start.
        started.add(server);
        return new String[] { "host=127.0.0.1", "port=" + port, "userName=" + USER, "password=" + PASSWORD };
    }

    static String server(String name) {
        return "  <server><name>" + name + "</name></server>\n";
    }

    static String cluster(String name) {
        return "  <cluster><name>" + name + "</name></cluster>\n";
    }

    static String app(String name, String targets) {
        // targets goes into a single target element as given, e.g. "cluster_forms, WLS_FORMS" for
        // two targets.
        return "  <app-deployment><name>" + name + "</name><target>" + targets + "</target></app-deployment>\n";
    }

    @Override
    protected void after() {
        for (Server server : started) {
            try {
                server.stop();
            } catch (Exception e) {
                // after() cannot throw checked exceptions, so a stop failure is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        }
    }
}
