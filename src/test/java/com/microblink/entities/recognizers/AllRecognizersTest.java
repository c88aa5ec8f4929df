/*
 * Builds the list of recognizers from the compiled class files under target/classes rather than
 * from a fixed list, so a newly added recognizer is tested without being named here. For each
 * class the test pairs every one-argument set method taking a boolean or an int with a getter of
 * the same type, and sets a known value through it. It then compares what those getters return on
 * the original, on its clone and on a parcelled copy. Because the scan reads the file system, the
 * test depends on the project having been compiled and on the working directory being the project
 * root.
 */
package com.microblink.entities.recognizers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import nativestub.NativeEngine;

/**
 * Every recognizer under entities/recognizers/blinkid can be created, configured, cloned and
 * parcelled: each boolean option and each DPI set on it reads back the same from the recognizer,
 * its clone and its unparcelled copy.
 */
@RunWith(RobolectricTestRunner.class)
public class AllRecognizersTest {

    private static final String PACKAGE = "com.microblink.entities.recognizers.blinkid";

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from a reset NativeEngine.
        NativeEngine.reset();
    }

    private static List<Class<?>> recognizerClasses() throws ClassNotFoundException {
        // The path is relative to the working directory. If the folder is missing, File.listFiles
        // returns null and collect throws a NullPointerException rather than finding zero classes.
        File root = new File("target/classes/" + PACKAGE.replace('.', '/'));
        List<Class<?>> classes = new ArrayList<>();
        collect(root, PACKAGE, classes);
        return classes;
    }

    private static void collect(File dir, String pkg, List<Class<?>> classes) throws ClassNotFoundException {
        for (File f : dir.listFiles()) {
            String name = f.getName();
            if (f.isDirectory()) {
                // Subfolders become subpackages, so a folder kuwait under the root gives the
                // package ending in blinkid.kuwait.
                collect(f, pkg + "." + name, classes);
            } else if (name.endsWith("Recognizer.class")) {
                // Cutting 6 characters drops ".class", so KuwaitIdBackRecognizer.class becomes the
                // class name KuwaitIdBackRecognizer.
                Class<?> c = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                // Abstract classes are left out because the test later creates each class through
                // its public no-argument constructor.
                if (Recognizer.class.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers())) {
                    classes.add(c);
                }
            }
        }
    }

    /** The getter that reads back what set<i>Name</i> wrote, or null. */
    private static Method getterFor(Class<?> c, String name, Class<?> type) {
        // A boolean option may be read by a should, is or get method, tried in that order. For
        // setReturnFaceImage the name is ReturnFaceImage, so shouldReturnFaceImage is tried first.
        String[] candidates = type == boolean.class
                ? new String[] {"should" + name, "is" + name, "get" + name}
                : new String[] {"get" + name};
        for (String candidate : candidates) {
            try {
                Method m = c.getMethod(candidate);
                // The return type must be exactly the setter's parameter type, so a same-named
                // method returning anything else is passed over.
                if (m.getReturnType() == type) {
                    return m;
                }
            } catch (NoSuchMethodException ignored) {
            }
        }
        return null;
    }

    private static Recognizer<?, ?> parcelled(Recognizer<?, ?> recognizer) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(recognizer, 0);
            parcel.setDataPosition(0);
            // writeParcelable records the class, so readParcelable finds that class's CREATOR
            // through the recognizer's own loader and returns the concrete subclass.
            return parcel.readParcelable(recognizer.getClass().getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void everyRecognizerIsCreatedConfiguredClonedAndParcelled() throws Exception {
        List<Class<?>> classes = recognizerClasses();
        // The expected number of concrete recognizers, which changes whenever a recognizer class
        // is added or removed.
        assertEquals(54, classes.size());
        for (Class<?> c : classes) {
            Recognizer<?, ?> recognizer = (Recognizer<?, ?>) c.getConstructor().newInstance();
            List<Method> getters = new ArrayList<>();
            List<Object> values = new ArrayList<>();
            for (Method setter : c.getMethods()) {
                if (!setter.getName().startsWith("set") || setter.getParameterCount() != 1) {
                    continue;
                }
                Class<?> type = setter.getParameterTypes()[0];
                // Only boolean and int options are exercised. True is written for booleans and 300
                // for ints, which lies inside the 100 to 400 DPI range the rules test accepts. Any
                // other parameter type gets null and is skipped.
                Object value = type == boolean.class ? Boolean.TRUE : type == int.class ? Integer.valueOf(300) : null;
                Method getter = value == null ? null : getterFor(c, setter.getName().substring(3), type);
                if (getter != null) {
                    setter.invoke(recognizer, value);
                    getters.add(getter);
                    values.add(value);
                }
            }
            // Requiring at least two matched options per class keeps a naming mismatch in
            // getterFor from letting a class pass while checking nothing.
            assertTrue(c.getName(), getters.size() >= 2);

            Recognizer<?, ?> clone = recognizer.clone();
            Recognizer<?, ?> copy = parcelled(recognizer);
            assertSame(c, clone.getClass());
            assertSame(c, copy.getClass());
            // The parcelled copy has its own result object and a different native context, so
            // reading from the parcel created new native state rather than reusing the handle.
            assertNotSame(recognizer.getResult(), copy.getResult());
            assertNotEquals(recognizer.getNativeContext(), copy.getNativeContext());
            for (int i = 0; i < getters.size(); i++) {
                String what = c.getSimpleName() + "." + getters.get(i).getName();
                assertEquals(what, values.get(i), getters.get(i).invoke(recognizer));
                assertEquals(what, values.get(i), getters.get(i).invoke(clone));
                assertEquals(what, values.get(i), getters.get(i).invoke(copy));
            }
            // Nothing was recognized, so the copy's result must read as Empty.
            assertEquals(c.getName(), Recognizer.Result.State.Empty, copy.getResult().getResultState());
        }
    }
}
