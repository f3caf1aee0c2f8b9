package example

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.drarezo.RNGooglePlacesPackage
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.uimanager.ThemedReactContext
import com.zaltetor.RNStartAppSdkPackage
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Does React Native's part under Robolectric: an activity made current on a ReactApplicationContext,
 * both packages registered, modules found by name and called as JavaScript calls them.
 */
class Host {
  val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
  val context = ReactApplicationContext(activity.application).apply { onHostResume(activity) }
  private val packages = listOf(RNGooglePlacesPackage(), RNStartAppSdkPackage())
  val modules = packages.flatMap { it.createNativeModules(context) }.associateBy { it.name }
  val managers = packages.flatMap { it.createViewManagers(context) }.associateBy { it.name }

  /** What JavaScript has received so far: device events and direct events, as [method, arguments...]. */
  val events get() = context.jsCalls

  /**
   * Calls the module's @ReactMethod with the arguments, adding a promise where it takes one; gives
   * "resolved" or "rejected" with the value, or null where the method has no promise.
   */
  fun call(module: String, method: String, vararg args: Any?): Pair<String, Any?>? {
    val target = modules.getValue(module)
    val reactMethod = target.javaClass.methods.single {
      it.name == method && it.isAnnotationPresent(ReactMethod::class.java)
    }
    var settled: Pair<String, Any?>? = null
    val promise = object : Promise {
      override fun resolve(value: Any?) { settled = "resolved" to value }
      override fun reject(throwable: Throwable) { settled = "rejected" to throwable }
    }
    val takesPromise = reactMethod.parameterTypes.lastOrNull() == Promise::class.java
    reactMethod.invoke(target, *(if (takesPromise) arrayOf(*args, promise) else args))
    return settled
  }

  /** Creates the manager's view with the react tag and attaches it inside a parent of the given size. */
  fun attachView(manager: String, reactTag: Int, width: Int, height: Int): View {
    // Like React Native's own views, the parent leaves its children's layout to React.
    val parent = object : FrameLayout(activity) {
      override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) = Unit
    }
    activity.addContentView(parent, FrameLayout.LayoutParams(width, height))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    val view = managers.getValue(manager).createView(reactTag, ThemedReactContext(context, activity))
    parent.addView(view)
    return view
  }
}
