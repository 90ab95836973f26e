package apptest;

import org.junit.runner.notification.RunListener;

/**
 * Points the app's server setting at a free port on this machine before any test of the test JVM runs, so that
 * parallel test JVMs each have a stand-in of their own (registered as surefire's listener).
 */
public class ServerPort extends RunListener {

    public ServerPort() throws java.io.IOException {
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            System.setProperty("app.server", "http://127.0.0.1:" + free.getLocalPort());
        }
    }
}
