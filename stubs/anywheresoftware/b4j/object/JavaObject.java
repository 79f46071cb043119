// Replacement for the JavaObject library (not served by any registry): reflection on any object,
// boxed arguments matching primitive parameters.
package anywheresoftware.b4j.object;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }

    public void InitializeContext(BA ba) {
        setObject(ba.context);
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        for (Constructor<?> c : Class.forName(className).getConstructors())
            if (fits(c.getParameterTypes(), a)) {
                setObject(c.newInstance(a));
                return this;
            }
        throw new RuntimeException("Constructor not matched: " + className);
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++)
            if (args[i] != null && !MethodType.methodType(types[i]).wrap().returnType().isInstance(args[i]))
                return false;
        return true;
    }

    private Class<?> type() {
        return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass();
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        for (Method m : type().getMethods())
            if (m.getName().equals(name) && fits(m.getParameterTypes(), a)) {
                m.trySetAccessible();
                try {
                    return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : getObject(), a);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                }
            }
        throw new RuntimeException("Method not matched: " + name);
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        return wrap(RunMethod(name, args));
    }

    public Object GetField(String name) throws Exception {
        return type().getField(name).get(getObject());
    }

    public JavaObject GetFieldJO(String name) throws Exception {
        return wrap(GetField(name));
    }

    private static JavaObject wrap(Object o) {
        JavaObject jo = new JavaObject();
        jo.setObject(o);
        return jo;
    }
}
