// Stand-in for React Native's bridge (its Android library needs JNI that cannot load here): only what this library calls.
package com.facebook.react.uimanager;

import android.view.ViewGroup;

public abstract class ViewGroupManager<T extends ViewGroup> extends ViewManager<T, Object> {
  /** True when the view lays out its children itself. */
  public boolean needsCustomLayoutForChildren() {
    return false;
  }
}
