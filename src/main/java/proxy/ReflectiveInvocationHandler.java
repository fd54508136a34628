/*
 * Forwards each proxy call to a fixed target, resolving the called method again by declaring class
 * name and parameter types through the target's own class loader.
 */
package proxy;

import compat.ProxyTarget;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvocationHandler implements InvocationHandler {

    public final Object target;

    public ReflectiveInvocationHandler(ProxyTarget target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        ClassLoader classLoader = target.getClass().getClassLoader();
        try {
            // Resolve the interface method through the target's own class loader.
            Class<?> declaringClass = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
            // getDeclaredMethod finds only methods declared directly on that class, not inherited
            // ones.
            return declaringClass
                .getDeclaredMethod(method.getName(), method.getParameterTypes())
                .invoke(target, args);
        } catch (InvocationTargetException e) {
            // The exception is unwrapped, so the caller receives the target's own exception rather
            // than the reflection wrapper.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
