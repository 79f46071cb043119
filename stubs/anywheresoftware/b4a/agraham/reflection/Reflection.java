// Replacement for the Reflection library (not served by any registry).
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
    public Object Target;

    /** Runs the method of Target that takes one argument of the named type. */
    public Object RunMethod2(String method, String arg, String argType) throws Exception {
        return Target.getClass().getMethod(method, Class.forName(argType)).invoke(Target, arg);
    }
}
