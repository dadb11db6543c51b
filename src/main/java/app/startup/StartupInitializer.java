package app.startup;

import androidx.startup.StartupException;
import androidx.startup.Initializer;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

// Startup component registration/initializer.
// This supports discovering Initializer components from the app manifest and
// initializing them in dependency order.
public final class StartupInitializer {

    /**
     * Lock used only while creating the singleton. Once instance is set, readers skip it because
     * instance is volatile.
     */
    public static final Object instanceLock = new Object();
    // Store the single, global instance in a static field.
    public static volatile StartupInitializer instance;
    /**
     * Only the application context is kept, so this process-wide singleton never holds on to the
     * Context it was given, such as an Activity.
     */
    public final Context appContext;
    // Store discovered component classes.
    public final HashSet<Class<?>> componentClasses;
    // Store initialized component instances, keyed by component class.
    public final HashMap<Class<?>, Object> initializedComponents;

    public StartupInitializer(Context context) {
        // Store the application context.
        this.appContext = context.getApplicationContext();
        this.componentClasses = new HashSet<>();
        this.initializedComponents = new HashMap<>();

    }

    // Provide a lazy-loaded, singleton accessor.
    public static StartupInitializer getInstance(Context context) {
        // Double-checked: the second null test inside the lock stops two threads that both passed
        // the first test from each building an instance. Only the first caller's context is ever
        // used.
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new StartupInitializer(context);
                }
            }
        }
        return instance;
    }

    // Discover Startup components from the manifest's metadata, then initialize them.
    public final void discoverComponents(Bundle metadata) {
        // Marker value that identifies startup component entries.
        String libraryClassPrefix = appContext.getString(2131886130);

        // Null metadata does nothing, and no component is initialized.
        if (metadata != null) {
            try {
                HashSet<Class<?>> initializing = new HashSet<>();
                for (String key : metadata.keySet()) {
                    // Entries whose value is the marker name a component class by their key.
                    if (libraryClassPrefix.equals(metadata.getString(key, null))) {
                        Class<?> componentClass = Class.forName(key);
                        // Marked keys whose class is not a b_2 subtype are skipped silently. A
                        // marked key naming a class that cannot be loaded aborts the whole call
                        // with F_2.
                        if (Initializer.class.isAssignableFrom(componentClass)) {
                            componentClasses.add(componentClass);
                        }
                    }
                }

                // Initialize all discovered component classes.
                for (Class<?> componentClass : componentClasses) {
                    // HashSet order is unspecified. Dependency order comes from each component
                    // initializing its own dependencies first. Classes already in the cache,
                    // including ones from earlier calls, are returned without being rebuilt.
                    initializeComponent(componentClass, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    // Recursively initialize a single component and its dependencies.
    public final Object initializeComponent(Class<?> componentClass, HashSet<Class<?>> initializing) {
        // Mark a trace section when tracing is enabled.
        if (androidx.tracing.Trace.isEnabled()) {
            Trace.beginSection(componentClass.getSimpleName());
        }

        try {
            // A class still in this set is being built further up the current recursion, which
            // means a dependency cycle. When this is thrown from a nested call, the parent's catch
            // wraps it in F_2.
            if (initializing.contains(componentClass)) {
                String message = "Cannot initialize " + componentClass.getName()
                        + ". Cycle detected.";
                throw new IllegalStateException(message);
            }

            if (!initializedComponents.containsKey(componentClass)) {
                initializing.add(componentClass);

                // Components need a no-argument constructor. Any failure in construction, in a
                // dependency, or in b is rethrown as F_2.
                try {
                    // Instantiate the component
                    Initializer initializer = (Initializer) componentClass
                            .getDeclaredConstructor()
                            .newInstance();

                    List<?> dependencies = initializer.a();

                    if (!dependencies.isEmpty()) {
                        for (Object dependency : dependencies) {
                            if (!initializedComponents.containsKey(dependency)) {
                                initializeComponent(
                                        (Class<?>) dependency,
                                        initializing
                                );
                            }
                        }
                    }

                    // Actually initialize the component
                    Object component = initializer.b(appContext);

                    // The class leaves the in-progress set and enters the cache only after b
                    // succeeds, so a failed component is never cached.
                    initializing.remove(componentClass);
                    initializedComponents.put(componentClass, component);

                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            }

            Object result = initializedComponents.get(componentClass);

            return result;

        } finally {
            Trace.endSection();
        }
    }
}
