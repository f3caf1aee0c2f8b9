// Stand-in for React Native's bridge (its Android library needs JNI that cannot load here): only what this library calls.
package com.facebook.react.bridge;

public interface NativeModule {
  /** The name under which JavaScript finds the module. */
  String getName();
}
