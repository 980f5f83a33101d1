/*
 * Walks from the screen class up through its superclasses, finds the first generic superclass
 * whose first type argument is a ViewBinding class, and calls that class's static
 * inflate(LayoutInflater, ViewGroup, boolean) without attaching to the parent.
 */
package com.renvatra.base.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the binding named by the first type argument of a screen's base class.
 */
final class BindingReflect {
    private BindingReflect() {
    }

    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflate(Class<?> screen, LayoutInflater inflater, ViewGroup parent) {
        // Walking up lets a subclass of a concrete screen, whose own superclass has no type
        // arguments, still find the binding.
        for (Class<?> c = screen; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type first = ((ParameterizedType) type).getActualTypeArguments()[0];
                // A type variable in this position is not a Class, so the loop moves on to the
                // next superclass.
                if (first instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) first)) {
                    try {
                        return (VB) ((Class<?>) first).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                                .invoke(null, inflater, parent, false);
                    } catch (InvocationTargetException e) {
                        // Unwraps the inflate call's own exception, so a RuntimeException thrown
                        // by it surfaces unchanged.
                        throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot inflate " + first, e);
                    }
                }
            }
        }
        throw new IllegalStateException("no binding type on " + screen);
    }
}
