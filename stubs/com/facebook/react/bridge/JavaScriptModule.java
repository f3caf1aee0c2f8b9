// Stand-in for React Native's bridge (its Android library needs JNI that cannot load here): only what this library calls.
package com.facebook.react.bridge;

/** An interface whose calls go to JavaScript. */
public interface JavaScriptModule {}
