package com.selsano.www;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;

/**
 * Leaves the backend stand-in (started by StandInListener) to the JVM's own class loader, outside
 * the Robolectric sandbox: its threads keep real time, and tests reach the one running instance.
 * Retrofit chooses its platform by java.vm.name; as on a device, its callbacks come on the main thread.
 */
public class StandInRunner extends RobolectricTestRunner {

    public StandInRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("standin.backend")
                // Sandboxes are cached by a configuration equality that ignores packages; a class makes this one its own.
                .doNotAcquireClass("standin.backend.Backend")
                .build();
    }

    private Sandbox sandbox;

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        this.sandbox = sandbox;
        // Statics outlive a test in the reused sandbox: as in a new process, no earlier test's activities hear the app's events.
        ReflectionHelpers.setStaticField(Class.forName("org.greenrobot.eventbus.EventBus", true, sandbox.getRobolectricClassLoader()), "defaultInstance", null);
        // The tap throttle's last taps were timed on the previous test's clock, which starts over.
        Object taps = ReflectionHelpers.getStaticField(Class.forName("com.fenlenia.comm.utils.antishake.AntiShake", true, sandbox.getRobolectricClassLoader()), "queue");
        ((java.util.List<?>) ReflectionHelpers.callInstanceMethod(taps, "getArrayList")).clear();
        // The chat store's tool takes its lock around a turn on the main thread (updateChatState); a test that ends
        // during that turn drops it with the main looper's queue, and the lock stays taken: each test gets its own tool.
        Class<?> tool = Class.forName("com.selsano.www.message.room.RoomTool2", true, sandbox.getRobolectricClassLoader());
        ReflectionHelpers.setField(ReflectionHelpers.getStaticField(tool, "sInstance$delegate"), "_value", ReflectionHelpers.callConstructor(tool));
        super.beforeTest(sandbox, method, bootstrappedMethod);
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, sandbox.getRobolectricClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * A request still under way when a test ends would answer on the next test's main looper, where the ended test's
     * screens act on it: a follow-up sent with no user signed in yet is refused (F_AUTH) and signs the next test's
     * user out. The answers are let come first, for 10 s at most; the looper's reset then drops them, as a process's end would.
     * Before that, the screens still open are destroyed (AppHost.end), so that no timer thread of theirs sends into the next test.
     */
    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            ReflectionHelpers.callStaticMethod(Class.forName("com.selsano.www.AppHost", true, sandbox.getRobolectricClassLoader()), "end");
            Object http = ReflectionHelpers.getStaticField(Class.forName("com.selsano.www.api.client.OkHttpClientUtils", true, sandbox.getRobolectricClassLoader()), "mInstance");
            if (http != null) {
                Object calls = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callInstanceMethod(http, "getOkHttpClient"), "dispatcher");
                long end = System.currentTimeMillis() + 10_000;
                while (System.currentTimeMillis() < end && (int) ReflectionHelpers.callInstanceMethod(calls, "runningCallsCount") > 0) Thread.sleep(20);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        } finally {
            super.afterTest(method, bootstrappedMethod);
        }
    }
}
