/*
 * Finds an inject method on the application's AppComponent by reflection, picked by the runtime
 * class of the object to inject, and calls it. Each overload gets the component from
 * BaseApplication and first tries inject with that exact class. If none exists, it drops the last
 * character of the class name and tries inject with the class of that name. The Context and Object
 * overloads throw RuntimeException when that fallback lookup or the invocation fails, while the
 * InjectTarget overload only logs warnings.
 */
package com.pridedex.base.mvp;

import com.velrilia.ll.utils.AppComponent;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.Presentation;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;

import org.apache.log4j.Logger;

public class ComponentUtils {
    
    private static Logger logger = Logger.getLogger(ComponentUtils.class);
    
    public static void inject(Context context) {
        // The application context must be a BaseApplication, or this cast throws
        // ClassCastException.
        BaseApplication base = (BaseApplication) context.getApplicationContext();
        AppComponent applicationComponent = base.component();
        Class<? extends AppComponent> appComponentClazz = applicationComponent.getClass();
        Method injectMethod = null;
        try {
            // getMethod matches only public methods whose parameter type is exactly the runtime
            // class, so an inject declared for a superclass is not found.
            injectMethod = appComponentClazz.getMethod("inject", context.getClass());
        } catch (NoSuchMethodException ignore) {
        
        }
        if (injectMethod == null) {
            String subContext = context.getClass().getName();
            // Example: a runtime class named a.b.FooX is shortened to a.b.Foo, and inject(a.b.Foo)
            // is looked up.
            subContext = subContext.substring(0, subContext.length() - 1);
            try {
                injectMethod = appComponentClazz.getMethod("inject", Class.forName(subContext));
            } catch (Exception e1) {
                // A failure to load that class or to find the method is rethrown unchecked, and
                // injection stops.
                throw new RuntimeException(e1);
            }
        }
        
        if (injectMethod != null) {
            try {
                injectMethod.invoke(applicationComponent, context);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
    
    /**
     * Same lookup as inject(Context), but keyed on the object's class and invoked with object;
     * context is used only to reach the application.
     */
    public static void inject(Object object, Context context) {
        BaseApplication base = (BaseApplication) context.getApplicationContext();
        AppComponent applicationComponent = base.component();
        Class<? extends AppComponent> appComponentClazz = applicationComponent.getClass();
        Method injectMethod = null;
        try {
            injectMethod = appComponentClazz.getMethod("inject", object.getClass());
        } catch (NoSuchMethodException ignore) {
        
        }
        if (injectMethod == null) {
            String subContext = object.getClass().getName();
            subContext = subContext.substring(0, subContext.length() - 1);
            try {
                injectMethod = appComponentClazz.getMethod("inject", Class.forName(subContext));
            } catch (Exception e1) {
                throw new RuntimeException(e1);
            }
        }
        
        if (injectMethod != null) {
            try {
                injectMethod.invoke(applicationComponent, object);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
    
    @TargetApi(17)
    public static void inject(InjectTarget target) {
        // The application is reached through the host of target.getView(), which may be a context,
        // either fragment type, a presentation, a dialog or a view; a null host returns without
        // injecting.
        Object object = target.getView().getHost();
        if (object == null) return;
        BaseApplication base;
        if (object instanceof Context) {
            base = (BaseApplication) ((Context) object).getApplicationContext();
        } else if (object instanceof Fragment) {
            // getActivity() must be non-null here, so the fragment needs to be attached.
            base = (BaseApplication) ((Fragment) object).getActivity().getApplication();
        } else if (object instanceof android.app.Fragment) {
            base = (BaseApplication) ((android.app.Fragment) object).getActivity().getApplication();
        } else if (object instanceof Presentation) {
            base = (BaseApplication) (((Presentation) object).getContext().getApplicationContext());
        } else if (object instanceof Dialog) {
            base = (BaseApplication) ((((Dialog) object).getContext()).getApplicationContext());
        } else if (object instanceof View) {
            base = (BaseApplication) (((View) object).getContext().getApplicationContext());
        } else {
            base = null;
        }
        
        AppComponent applicationComponent = base.component();
        Class<? extends AppComponent> appComponentClazz = applicationComponent.getClass();
        Method injectMethod = null;
        try {
            injectMethod = appComponentClazz.getMethod("inject", target.getClass());
        } catch (NoSuchMethodException ignore) {
        
        }
        if (injectMethod == null) {
            String subContext = target.getClass().getName();
            subContext = subContext.substring(0, subContext.length() - 1);
            try {
                injectMethod = appComponentClazz.getMethod("inject", Class.forName(subContext));
            } catch (Exception e1) {
                // Here failed lookups and invocations are only logged, so injection is skipped
                // without stopping the caller.
                logger.warn(e1, e1);
            }
        }
        
        if (injectMethod != null) {
            try {
                injectMethod.invoke(applicationComponent, target);
            } catch (Exception e) {
                logger.warn(e, e);
            }
        }
    }
    
}
