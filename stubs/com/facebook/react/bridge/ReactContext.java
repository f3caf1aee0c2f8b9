// Stand-in for React Native's bridge (its Android library needs JNI that cannot load here): only what this library calls.
// The host side: onHostResume makes an activity current, and each JavaScript module from
// getJSModule records its calls in jsCalls, as [method, arguments...], for the host to read.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReactContext extends ContextWrapper {
  public final List<List<Object>> jsCalls = new ArrayList<>();
  private final List<LifecycleEventListener> lifecycleListeners = new ArrayList<>();
  private Activity currentActivity;

  public ReactContext(Context base) {
    super(base);
  }

  public Activity getCurrentActivity() {
    return currentActivity;
  }

  /** Makes the activity current and tells each lifecycle listener that the host resumed. */
  public void onHostResume(Activity activity) {
    currentActivity = activity;
    for (LifecycleEventListener listener : new ArrayList<>(lifecycleListeners)) {
      listener.onHostResume();
    }
  }

  public void addLifecycleEventListener(LifecycleEventListener listener) {
    lifecycleListeners.add(listener);
  }

  public void removeLifecycleEventListener(LifecycleEventListener listener) {
    lifecycleListeners.remove(listener);
  }

  public <T extends JavaScriptModule> T getJSModule(Class<T> moduleInterface) {
    Object module = Proxy.newProxyInstance(
        moduleInterface.getClassLoader(),
        new Class<?>[] {moduleInterface},
        (proxy, method, args) -> {
          List<Object> call = new ArrayList<>();
          call.add(method.getName());
          if (args != null) call.addAll(Arrays.asList(args));
          jsCalls.add(call);
          return null;
        });
    return moduleInterface.cast(module);
  }
}
