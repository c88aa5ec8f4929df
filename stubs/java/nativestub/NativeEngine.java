/*
 * Stand-in for the native recognition library (part 2 of 2): the Java engine that NativeAgent
 * points every native method of com/microblink at. It recognizes nothing: it keeps, per native
 * context handle, the values set on it and reads them back, following the naming conventions of
 * the natives. What recognition would read off a document is given by a run or test through
 * setResult(handle, property, value).
 */
package nativestub;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps the state of native contexts by handle.
 * <ul>
 * <li>{@code nativeConstruct()} a new handle; {@code nativeConstruct(settings)} also remembers the settings handle;
 * {@code nativeDestruct} drops a handle (0, -1 and unknown handles are tolerated);</li>
 * <li>{@code nativeClone}/{@code nativeCopy} an independent copy, the result context copied along;</li>
 * <li>{@code nativeSetX}/{@code xNativeSet} store property {@code x}; {@code nativeShouldX}, {@code nativeGetX},
 * {@code nativeIsX} and {@code xNativeGet} read it back ({@code showingX} reads {@code showX});</li>
 * <li>{@code nativeSerialize}/{@code nativeDeserialize} the properties as bytes and back;</li>
 * <li>{@code nativeConsumeResult(a, b)} copies b's properties into a's result, b == 0 clears it;</li>
 * <li>{@code nativeGetNativeResultContext(ctx)} the handle of ctx's result;</li>
 * <li>{@code nativeGetLegacyResult(result)} the legacy result object that belongs to the legacy settings behind
 * the result's recognizer, or null while the result holds no value;</li>
 * <li>{@code nativeGetKeys(data)} and {@code nativeGetValue(data, key)} the properties of a legacy result's data, by
 * key (e.g. "MyKadFront.FaceImage").</li>
 * </ul>
 * A property never set reads as a default: false, 0, a DPI of {@value #DEFAULT_DPI}, -1 for the country of a result,
 * "" for strings, empty arrays ({@code float[4]} for floats), and for other objects a new instance made through the
 * return type's public no-argument constructor, or null.
 */
public final class NativeEngine {

    /** DPI read from a context where none was set; setters accept 100..400. */
    static final int DEFAULT_DPI = 250;

    private static final class Context {
        Class<?> owner;
        Map<String, Object> values = new HashMap<>();
        /** handle of this context's result context, 0 until first asked for */
        long result;
        /** handle of the context whose result this is */
        long parent;
        /** handle of the legacy settings a legacy recognizer was built from */
        long settings;
        Object legacyResult;
    }

    /** Stands in a serialized state for a value that is not Serializable (it stays in this process). */
    private static final class Ref implements Serializable {
        final long id;

        Ref(long id) {
            this.id = id;
        }
    }

    private static final Map<Long, Context> sContexts = new HashMap<>();
    private static final Map<Long, Object> sRefs = new HashMap<>();
    /** Handles are never reused, even across reset, so a late free cannot hit a newer context. */
    private static long sNextHandle = 1;

    private NativeEngine() {
    }

    /**
     * @return the handle of a fresh empty context, e.g. for an image a test builds
     */
    public static synchronized long newHandle() {
        return create(null).handle;
    }

    /**
     * Gives a value as recognition would, e.g. {@code setResult(h, "firstName", "Ana")} for
     * {@code firstNameNativeGet(h)}.
     */
    public static synchronized void setResult(long handle, String property, Object value) {
        context(handle).values.put(property, value);
    }

    /**
     * Forgets every context, e.g. between tests.
     */
    public static synchronized void reset() {
        sContexts.clear();
        sRefs.clear();
    }

    private static final class Created {
        final long handle;
        final Context context;

        Created(long handle, Context context) {
            this.handle = handle;
            this.context = context;
        }
    }

    private static Created create(Class<?> owner) {
        Context c = new Context();
        c.owner = owner;
        long handle = sNextHandle++;
        sContexts.put(handle, c);
        return new Created(handle, c);
    }

    /** The context of a handle, made on first use for handles nobody constructed (e.g. 0). */
    private static Context context(long handle) {
        Context c = sContexts.get(handle);
        if (c == null) {
            c = new Context();
            sContexts.put(handle, c);
        }
        return c;
    }

    private static long resultOf(long handle) {
        Context c = context(handle);
        if (c.result == 0) {
            Created r = create(null);
            r.context.parent = handle;
            c.result = r.handle;
        }
        return c.result;
    }

    /**
     * Called by every rewritten native method.
     */
    public static synchronized Object invoke(Class<?> owner, String name, String descriptor, Object[] args) {
        String ret = descriptor.substring(descriptor.indexOf(')') + 1);
        long handle = args.length > 0 && args[0] instanceof Long ? (Long) args[0] : 0L;
        switch (name) {
            case "nativeConstruct":
                Created made = create(owner);
                made.context.settings = handle;
                return made.handle;
            case "nativeDestruct":
                destruct(handle);
                return null;
            case "nativeClone":
            case "nativeCopy":
                return copy(handle, owner);
            case "nativeSerialize":
                return serialize(context(handle).values);
            case "nativeDeserialize":
                context(handle).values = deserialize((byte[]) args[1]);
                return null;
            case "nativeConsumeResult":
                long other = (Long) args[1];
                context(resultOf(handle)).values = other == 0 ? new HashMap<>() : copyValues(context(other).values);
                return null;
            case "nativeGetNativeResultContext":
                return handle == 0 || handle == -1 ? 0L : resultOf(handle);
            case "nativeGetLegacyResult":
                return legacyResult(handle);
            // keyed result data of legacy results (recognizers.NativeResultData): the key names the property
            case "nativeGetKeys":
                return context(handle).values.keySet().toArray(new String[0]);
            case "nativeGetValue":
                return copyValue(context(handle).values.get((String) args[1]));
            default:
                break;
        }
        String property = property(name);
        if (property == null) {
            return defaultValue(owner, "", ret);
        }
        if (ret.equals("V")) {
            context(handle).values.put(property, args.length == 2 ? copyValue(args[1])
                    : new ArrayList<>(Arrays.asList(args).subList(1, args.length)));
            return null;
        }
        Context c = context(handle);
        if (!c.values.containsKey(property) && property.startsWith("showing")) {
            property = "show" + property.substring("showing".length());
        }
        Object value = c.values.get(property);
        return value == null ? defaultValue(owner, property, ret) : convert(value, ret);
    }

    /** The property a setter or getter name stands for, or null when the name fits no convention. */
    private static String property(String name) {
        for (String prefix : new String[] {"nativeSet", "nativeShould", "nativeGet", "nativeIs"}) {
            if (name.startsWith(prefix) && name.length() > prefix.length()) {
                String rest = name.substring(prefix.length());
                return Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
            }
        }
        for (String suffix : new String[] {"NativeSet", "NativeGet"}) {
            if (name.endsWith(suffix) && name.length() > suffix.length()) {
                return name.substring(0, name.length() - suffix.length());
            }
        }
        return null;
    }

    private static void destruct(long handle) {
        if (handle == 0 || handle == -1) {
            return;
        }
        Context c = sContexts.remove(handle);
        if (c != null && c.result != 0) {
            sContexts.remove(c.result);
        }
    }

    private static long copy(long handle, Class<?> owner) {
        Context source = sContexts.get(handle);
        Created made = create(source != null && source.owner != null ? source.owner : owner);
        if (source != null) {
            made.context.values = copyValues(source.values);
            made.context.settings = source.settings;
            made.context.parent = source.parent;
            if (source.result != 0) {
                Created result = create(null);
                result.context.values = copyValues(context(source.result).values);
                result.context.parent = made.handle;
                made.context.result = result.handle;
            }
        }
        return made.handle;
    }

    private static Map<String, Object> copyValues(Map<String, Object> values) {
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            copy.put(e.getKey(), copyValue(e.getValue()));
        }
        return copy;
    }

    private static Object copyValue(Object value) {
        if (value != null && value.getClass().isArray()) {
            int n = Array.getLength(value);
            Object copy = Array.newInstance(value.getClass().getComponentType(), n);
            System.arraycopy(value, 0, copy, 0, n);
            return copy;
        }
        return value;
    }

    private static byte[] serialize(Map<String, Object> values) {
        HashMap<String, Object> plain = new HashMap<>();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object v = e.getValue();
            if (v != null && !(v instanceof Serializable)) {
                long id = sNextHandle++;
                sRefs.put(id, v);
                v = new Ref(id);
            }
            plain.put(e.getKey(), v);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(plain);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> deserialize(byte[] data) {
        Map<String, Object> values = new HashMap<>();
        if (data == null || data.length == 0) {
            return values;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) in.readObject()).entrySet()) {
                Object v = e.getValue();
                values.put(e.getKey(), v instanceof Ref ? sRefs.get(((Ref) v).id) : v);
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException("not a serialized native state", e);
        }
        return values;
    }

    /**
     * The legacy result of a legacy recognizer's result context: class XRecognitionResult beside the recognizer's
     * XRecognizerSettings, built through its public (long context, boolean owned, boolean isSpecific) constructor as
     * (handle, false, true), once per handle; null when there is no such class.
     */
    private static Object legacyResult(long handle) {
        Context result = sContexts.get(handle);
        if (result == null || result.values.isEmpty()) {
            // nothing recognized: the wrapper falls back to the legacy result it consumed or unparcelled
            return null;
        }
        if (result.legacyResult == null) {
            Context recognizer = sContexts.get(result.parent);
            Context settings = recognizer == null ? null : sContexts.get(recognizer.settings);
            if (settings == null || settings.owner == null
                    || !settings.owner.getName().endsWith("RecognizerSettings")) {
                return null;
            }
            String settingsName = settings.owner.getName();
            String resultName = settingsName.substring(0, settingsName.length() - "RecognizerSettings".length())
                    + "RecognitionResult";
            try {
                Class<?> type = Class.forName(resultName, true, settings.owner.getClassLoader());
                Constructor<?> ctor = type.getConstructor(long.class, boolean.class, boolean.class);
                result.legacyResult = ctor.newInstance(handle, false, true);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return result.legacyResult;
    }

    private static Object convert(Object value, String ret) {
        switch (ret) {
            case "Z": return value instanceof Boolean ? value : Boolean.FALSE;
            case "I": return value instanceof Enum ? ((Enum<?>) value).ordinal() : ((Number) value).intValue();
            case "J": return ((Number) value).longValue();
            default: return copyValue(value);
        }
    }

    private static Object defaultValue(Class<?> owner, String property, String ret) {
        switch (ret) {
            case "V": return null;
            case "Z": return Boolean.FALSE;
            case "I":
                if (property.toLowerCase(Locale.ROOT).contains("dpi")) {
                    return DEFAULT_DPI;
                }
                // a result's country is -1 when none was read
                return property.equals("country") && owner.getName().endsWith("$Result") ? -1 : 0;
            case "J": return 0L;
            case "[F": return new float[4];
            case "Ljava/lang/String;": return "";
            default:
                break;
        }
        Class<?> type = type(owner, ret);
        if (type == null) {
            return null;
        }
        if (type.isArray()) {
            return Array.newInstance(type.getComponentType(), 0);
        }
        try {
            Constructor<?> ctor = type.getConstructor();
            return Modifier.isAbstract(type.getModifiers()) ? null : ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static Class<?> type(Class<?> owner, String descriptor) {
        String name = descriptor.startsWith("L") ? descriptor.substring(1, descriptor.length() - 1).replace('/', '.')
                : descriptor.replace('/', '.');
        try {
            return Class.forName(name, false, owner.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

}
