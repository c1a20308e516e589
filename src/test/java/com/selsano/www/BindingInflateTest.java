/*
 * Checks that every compiled view binding class inflates its layout. It walks target/classes for
 * binding classes and calls each one's static inflate by reflection, using an inflater themed with
 * the app theme and a new FrameLayout parent. Failures are collected rather than thrown, so a
 * single run names every broken binding.
 */
package com.selsano.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every compiled *Binding inflates its layout under the app theme: each bound view is there, with its class. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyCompiledBindingInflates() throws IOException {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Love));
        Path classes = Paths.get("target/classes");
        List<String> names;
        try (Stream<Path> files = Files.walk(classes)) {
            // Relative paths such as com/selsano/www/databinding/ItemBinding.class keep only
            // classes whose names end in Binding inside a databinding directory. Sorting keeps the
            // failure list in a stable order.
            names = files.map(p -> classes.relativize(p).toString())
                    .filter(p -> p.matches(".*/databinding/\\w+Binding\\.class")).sorted().toList();
        }
        List<String> failed = new ArrayList<>();
        for (String name : names) {
            String cls = name.replace('/', '.').replace(".class", "");
            try {
                Class<?> c = Class.forName(cls);
                // Each class gets a fresh parent, because the merge variant attaches its views
                // into the parent.
                ViewGroup parent = new FrameLayout(inflater.getContext());
                ViewBinding binding;
                try {
                    Method m = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    // The receiver is null because inflate is static. Passing false leaves the
                    // parent empty; it only supplies the layout params.
                    binding = (ViewBinding) m.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) { // <merge> layouts inflate into the parent
                    binding = (ViewBinding) c.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, parent);
                }
                assertTrue(binding.getRoot() != null);
            } catch (Throwable e) {
                // Reflection wraps an exception thrown inside inflate in an
                // InvocationTargetException, so the cause is reported, since it names the real
                // error.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failed.add(cls + ": " + cause);
            }
        }
        // This runs after the loop so that an empty walk, such as one with nothing compiled under
        // target/classes, cannot pass.
        assertTrue("no bindings compiled", names.size() > 0);
        // Comparing against an empty list prints every failed class in the assertion message.
        assertEquals(new ArrayList<String>(), failed);
    }
}
