// Stand-in for React Native's bridge (its Android library needs JNI that cannot load here): only what this library calls.
package com.facebook.react.bridge;

public final class Arguments {
  private Arguments() {}

  public static WritableMap createMap() {
    return new WritableNativeMap();
  }
}
