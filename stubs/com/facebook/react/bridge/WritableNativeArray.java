// Stand-in for React Native's bridge (its Android library needs JNI that cannot load here): only what this library calls.
// Keeps its values in a plain ArrayList, where JavaScript would receive an array.
package com.facebook.react.bridge;

import java.util.ArrayList;

public class WritableNativeArray extends ArrayList<Object> {
  public void pushMap(ReadableMap map) {
    add(map);
  }
}
