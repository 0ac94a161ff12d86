/*
 * Each public method names a port and a command. ensure first probes the port and launches the
 * process only if nothing answers, then polls until the port listens. A shutdown hook destroys the
 * process, so it lives for the rest of the JVM and later tests reuse it.
 */
package com.evterel;

import java.io.File;
import java.net.Socket;

/** Starts the API stand-in and mosquitto for the tests, once per JVM, unless already listening. */
public final class TestServers {
    private TestServers() {
    }

    public static void ensureApi() {
        ensure(18080, "java", "stubs/api/ApiStub.java");
    }

    public static void ensureBroker() {
        // Uses the fixed system path when it exists and otherwise relies on a PATH lookup.
        ensure(18830, new File("/usr/sbin/mosquitto").exists() ? "/usr/sbin/mosquitto" : "mosquitto", "-c", "stubs/mqtt/mosquitto.conf");
    }

    /**
     * synchronized, so two callers starting together cannot both launch the same server.
     */
    private static synchronized void ensure(int port, String... command) {
        if (listening(port)) {
            return;
        }
        try {
            // Output goes to target/<program name>.log, for example target/java.log for the API
            // server and target/mosquitto.log for the broker.
            Process process = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectOutput(new File("target", new File(command[0]).getName() + ".log")).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            // Polls up to 100 times with 100 ms sleeps, so it waits about 10 seconds at most.
            for (int i = 0; i < 100 && !listening(port); i++) {
                Thread.sleep(100);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // A process that started but never listened fails here, once the polling is over.
        if (!listening(port)) {
            throw new IllegalStateException(command[0] + " is not listening on " + port);
        }
    }

    private static boolean listening(int port) {
        // Any answer on the local host's port counts as listening, whatever program it is; a
        // refused connection means not yet.
        try (Socket ignored = new Socket("127.0.0.1", port)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
