/*
 * Hosts a StartApp banner ad as a native React Native view and reports the SDK's banner callbacks
 * to JavaScript as direct events addressed by this view's id. React Native does not size this
 * view's natively added content, so while the view is attached a frame callback runs on every
 * frame. Each run resizes the view and its parent's first child to the parent's bounds, then fires
 * a global layout pass. Attaching to the window starts that loop and detaching stops it.
 */
package com.zaltetor

import android.util.Log
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.startapp.sdk.ads.banner.Banner
import com.startapp.sdk.ads.banner.BannerListener

class RNStartAppBanner :
    Banner,
    BannerListener,
    LifecycleEventListener {

    /**
     * React context used to send events to JavaScript; the manager also reads it to unregister
     * this view as a lifecycle listener when the view is dropped.
     */
    lateinit var mContext: ReactContext

    /**
     * The Banner superclass is built from the context's current activity, not from the React
     * context. Registering this object as the banner listener routes the SDK callbacks below to
     * it.
     */
    constructor(mContext: ReactContext) : super(mContext.currentActivity) {
        setBannerListener(this)
        this.mContext = mContext
        // This registration is undone in RNStartAppBannerManager.onDropViewInstance.
        this.mContext.addLifecycleEventListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts the per-frame relayout loop, so the loop runs only while the view is in a window.
        setupLayoutHack()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The callback reposts itself, so without this removal it would keep running and keep this
        // view referenced after detach.
        clearLayoutHack()
    }

    override fun onClick(view: View?) {
        // The event is sent with this view's id so JavaScript delivers it to the matching
        // component; the name must be one exported by RNStartAppBannerManager.
        mContext.getJSModule(RCTEventEmitter::class.java)
            .receiveEvent(id, EVENT_DID_CLICK_BANNER_AD, null)
    }

    override fun onFailedToReceiveAd(view: View?) {
        mContext.getJSModule(RCTEventEmitter::class.java)
            .receiveEvent(id, EVENT_FAILED_TO_LOAD_BANNER_AD, null)
    }

    override fun onImpression(view: View?) {
        mContext.getJSModule(RCTEventEmitter::class.java)
            .receiveEvent(id, EVENT_DID_DISPLAY_BANNER_AD, null)
    }

    override fun onReceiveAd(view: View?) {
        mContext.getJSModule(RCTEventEmitter::class.java)
            .receiveEvent(id, EVENT_BANNER_AD_IS_READY_TO_DISPLAY, null)
        // The banner is shown only once the SDK reports that an ad was received.
        showBanner()
    }

    override fun onHostResume() {}

    override fun onHostPause() {}

    override fun onHostDestroy() {}

    private fun setupLayoutHack() {
        Choreographer.getInstance().postFrameCallback(callback)
    }

    private fun clearLayoutHack() {
        Choreographer.getInstance().removeFrameCallback(callback)
    }

    private fun layoutIfNeeded() {
        try {
            // If the parent is null or not a View, the cast throws and the catch below logs it, so
            // that frame is skipped.
            val width = (this.parent as View).width
            val height = (this.parent as View).height
            // A parent of zero width or height has not been laid out yet, so nothing is resized.
            // For a 320x50 parent, both specs are EXACTLY 320 and EXACTLY 50.
            if (width > 0 && height > 0) {
                val widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                val heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                // Size this view to the parent's bounds
                measure(widthSpec, heightSpec)
                // Keeps the current left and top and sets the size to the parent's, e.g. (left,
                // top) to (left+320, top+50).
                layout(left, top, left + width, top + height)
                // Resize the parent's first child to fill the same area, anchored at 0,0
                val child = (this.parent as ViewGroup).getChildAt(0)
                if (child != null) {
                    child.measure(widthSpec, heightSpec)
                    // The child is placed at 0,0 in its parent's coordinates with the same size.
                    child.layout(0, 0, width, height)
                }
            }
        } catch (e: Exception) {
            // The error is only logged. Because it is caught here, doFrame still reposts the
            // callback and the loop continues.
            Log.e(TAG, e.toString())
        }
    }

    /**
     *  Reposts itself so that it runs every frame while attached
     */
    private val callback: Choreographer.FrameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            layoutIfNeeded()
            // Tells global layout listeners that layout changed after the manual measure and
            // layout above.
            viewTreeObserver.dispatchOnGlobalLayout() // Trigger position recalculations
            // Reposting keeps the loop running every frame until clearLayoutHack removes the
            // pending callback.
            Choreographer.getInstance().postFrameCallback(this)
        }
    }

    /**
     * These event names double as the JavaScript handler names that the manager exports.
     */
    companion object {
        const val TAG = "RNStartAppBanner"
        const val EVENT_DID_CLICK_BANNER_AD = "onClickBannerAd"
        const val EVENT_BANNER_AD_IS_READY_TO_DISPLAY = "onBannerAdIsReadyToDisplay"
        const val EVENT_DID_DISPLAY_BANNER_AD = "onDisplayBannerAd"
        const val EVENT_FAILED_TO_LOAD_BANNER_AD = "onFailedLoadBannerAd"
    }

}
