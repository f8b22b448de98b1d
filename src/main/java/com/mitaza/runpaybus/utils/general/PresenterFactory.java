/*
 * Creates a presenter for a view by reflection. Climbing from the view's class towards Object, it
 * checks each generic superclass's type arguments and builds the first plain class that extends
 * BasePresenter with its no-argument constructor, so the declaration nearest the view wins.
 */
package com.mitaza.runpaybus.utils.general;

import com.mitaza.runpaybus.ui.base.BasePresenter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 按 View 类声明的泛型参数（如 BaseActivity&lt;LoginPresenter&gt;）反射创建 Presenter；没有时返回 null。
 */
public class PresenterFactory {

    public static Object create(Object view) {
        for (Class<?> c = view.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                // An argument that is itself generic or a type variable is not a Class and is
                // skipped.
                if (arg instanceof Class && BasePresenter.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        return ((Class<?>) arg).getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot create " + arg, e);
                    }
                }
            }
        }
        return null;
    }
}
