/*
 * Registers the places module with React Native. Each createNativeModules call builds a fresh
 * module for the given context, and the package supplies no view managers.
 */
package com.drarezo

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

import java.util.Arrays

class RNGooglePlacesPackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
    Arrays.asList<NativeModule>(RNGooglePlacesModule(reactContext))

  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
    emptyList()
}
