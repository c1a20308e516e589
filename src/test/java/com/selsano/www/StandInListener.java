package com.selsano.www;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

import java.io.File;

import standin.backend.Backend;

/**
 * Starts the backend stand-in and its MQTT broker before the first test of a run (so the hosts
 * file and trust store the JVM was pointed at exist from the start) and stops them at the end.
 * Surefire registers it (pom.xml).
 */
public class StandInListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        Backend.start(new File(System.getProperty("standin.dir", "target/standin")));
    }

    @Override
    public void testRunFinished(Result result) {
        Backend.stop();
    }
}
