/*
 * Scans the text of src/main/java for classes with a public static inflate(LayoutInflater) method
 * and calls each one reflectively with an activity's inflater. A binding whose layout lacks a view
 * it exposes therefore fails the test. bindingClasses turns each matching file path into a class
 * name relative to the source root, and the test loads that name with Class.forName.
 * MainActivityHost supplies an AppCompat activity in the app theme, whose inflater does the work.
 */
package com.tornevo.core.ui;

import android.view.LayoutInflater;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Every binding class that inflates its own layout finds the views it binds in that layout. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void eachBindingFindsItsViews() throws Exception {
        List<String> classes = bindingClasses();
        // The source root is a relative path, resolved against the working directory; this guard
        // fails the test when the scan finds almost nothing, rather than passing it with no
        // checks.
        assertTrue(classes.size() > 10);
        for (String name : classes) {
            Class<?> type = Class.forName(name);
            // Layouts with <fragment> tags inflate through an activity, as the screens inflate them.
            LayoutInflater inflater = org.robolectric.Robolectric.buildActivity(MainActivityHost.class).setup().get().getLayoutInflater();
            Method inflate = type.getMethod("inflate", LayoutInflater.class);
            // bind() throws "Missing required view with ID" when the layout lacks a view it exposes.
            assertNotNull(name, inflate.invoke(null, inflater));
        }
    }

    /** A plain activity in the app's theme. */
    public static class MainActivityHost extends androidx.appcompat.app.AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that it is in place when AppCompat sets
            // the activity up.
            setTheme(com.tornevo.dream_classes.R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    /** Classes of the source tree with a static inflate(LayoutInflater). */
    private static List<String> bindingClasses() throws IOException {
        Path root = Paths.get("src/main/java");
        try (Stream<Path> files = Files.walk(root)) {
            // Each match becomes a class name: app/adapter/FooBinding.java under the root turns
            // into app.adapter.FooBinding. The names are sorted so the classes are tried in a
            // fixed order.
            return files.filter(p -> p.toString().endsWith(".java")).filter(p -> {
                try {
                    String text = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
                    // matches() must cover the whole file text, hence the .* at both ends; (?s)
                    // lets . cross line breaks so the signature can sit anywhere in the file.
                    return text.matches("(?s).*public static \\w+ inflate\\(LayoutInflater \\w+\\).*");
                } catch (IOException e) {
                    // Files.readAllBytes throws a checked IOException, which a filter lambda
                    // cannot throw, so it is wrapped.
                    throw new RuntimeException(e);
                }
            }).map(p -> root.relativize(p).toString().replace(".java", "").replace('/', '.'))
                    .sorted().collect(Collectors.toList());
        }
    }
}
