// Stand-in for React Native's bridge (its Android library needs JNI that cannot load here): only what this library calls.
// Keeps its values in a plain HashMap, where JavaScript would receive an object.
package com.facebook.react.bridge;

import java.util.HashMap;

public class WritableNativeMap extends HashMap<String, Object> implements WritableMap {
  @Override
  public double getDouble(String name) {
    return (Double) get(name);
  }

  @Override
  public void putString(String key, String value) {
    put(key, value);
  }

  @Override
  public void putDouble(String key, double value) {
    put(key, value);
  }

  @Override
  public void putMap(String key, ReadableMap value) {
    put(key, value);
  }
}
