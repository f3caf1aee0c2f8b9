// Stand-in for React Native's bridge (its Android library needs JNI that cannot load here): only what this library calls.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
  public ReactApplicationContext(Context context) {
    super(context);
  }
}
