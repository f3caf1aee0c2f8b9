// Stand-in for React Native's bridge (its Android library needs JNI that cannot load here): only what this library calls.
package com.facebook.react.uimanager;

import android.view.View;
import java.util.Map;

public abstract class ViewManager<T extends View, C> {
  /** The name of the view's component in JavaScript. */
  public abstract String getName();

  protected abstract T createViewInstance(ThemedReactContext reactContext);

  /** The host side: creates a view whose id is its react tag, to which direct events go. */
  public T createView(int reactTag, ThemedReactContext reactContext) {
    T view = createViewInstance(reactContext);
    view.setId(reactTag);
    return view;
  }

  /** Called when React Native drops the view. */
  public void onDropViewInstance(T view) {}

  /** The direct events that the view emits, each with the name of its JavaScript prop. */
  public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
    return null;
  }
}
