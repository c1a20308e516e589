package com.selsano.www;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): the app as its users start it, in its host, with the backend
 * stand-in and the broker beside it. Robolectric creates LoveApplication from the manifest; the
 * launcher intent starts SplashActivity; from there the app moves on by itself, with no clicks.
 * Its name keeps it out of the normal test run; only -Dtest=StartProgram runs it.
 */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartProgram {

    @Test
    public void start() {
        AppHost host = new AppHost(new File("target/screens"));
        host.launchApp();
        host.runQuiet(Long.getLong("start.quietMs", 8_000), Long.getLong("start.maxMs", 120_000));
    }
}
