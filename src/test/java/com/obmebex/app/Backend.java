/*
 * before starts the stub script as a child process with stderr merged into stdout, blocks until
 * its first output line, then drains the rest on a thread; after kills the process and waits for
 * it to exit.
 */
package com.obmebex.app;

import org.junit.rules.ExternalResource;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Runs the backend replacement in stubs/ on the app's api_url for one test, with its seed data.
 */
public class Backend extends ExternalResource {

    private Process process;

    @Override
    protected void before() throws Exception {
        process = new ProcessBuilder("python3", "stubs/backend.py").redirectErrorStream(true).start();
        // Reading one line blocks until the script has printed, so the test body starts only after
        // the backend has produced its first output.
        new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        // Draining the output keeps the child from blocking on a full pipe; the loop ends when
        // read returns -1 at end of stream.
        new Thread(() -> {
            try {
                while (process.getInputStream().read() >= 0) {
                }
            } catch (Exception ignored) {
            }
        }).start();
    }

    @Override
    protected void after() {
        process.destroy();
        try {
            // Waiting for exit keeps this process from overlapping with the one the next test
            // starts.
            process.waitFor();
        } catch (InterruptedException ignored) {
        }
    }
}
