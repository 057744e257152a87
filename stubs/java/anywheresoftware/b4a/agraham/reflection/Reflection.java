// Stand-in for the Reflection library (anywheresoftware.b4a.agraham.reflection.Reflection), written from the app's
// callers: calls methods by name through java.lang.reflect.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Method;

public class Reflection {
    /** The object that RunMethod and RunMethod2 call. */
    public Object Target;

    /** Calls a static method; args and types (class names) may be null for no arguments. */
    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types == null ? 0 : types.length];
        for (int i = 0; i < classes.length; i++)
            classes[i] = classFor(types[i]);
        return call(Class.forName(className).getMethod(method, classes), null, args == null ? new Object[0] : args);
    }

    public Object RunMethod(String method) throws Exception {
        return call(Target.getClass().getMethod(method), Target);
    }

    /** Calls a one-argument method on Target; arg is converted to the type named (e.g. "java.lang.boolean"). */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        Class<?> c = classFor(type);
        return call(Target.getClass().getMethod(method, c), Target, convert(arg, c));
    }

    /** Invokes m, also when it is declared by a class that is not public (a view's own subclass). */
    private static Object call(Method m, Object target, Object... args) throws Exception {
        m.trySetAccessible();
        return m.invoke(target, args);
    }

    /** A class by name, where "java.lang.boolean" names the primitive boolean. */
    private static Class<?> classFor(String type) throws ClassNotFoundException {
        // Only boolean maps to a primitive here; the Reflection library also maps java.lang.int
        // and the other primitive names.
        return type.equals("java.lang.boolean") ? boolean.class : Class.forName(type);
    }

    private static Object convert(String arg, Class<?> c) {
        return c == boolean.class ? (Object) Boolean.parseBoolean(arg) : arg;
    }
}
