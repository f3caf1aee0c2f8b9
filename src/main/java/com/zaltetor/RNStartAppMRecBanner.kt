/*
 * Hosts a StartApp medium-rectangle ad as a native React Native view and reports its callbacks to
 * JavaScript as direct events addressed by this view's id. It has no per-frame loop. Instead, it
 * resizes itself and its parent's first child to the parent's bounds when a child view is added
 * and when an ad is received. The same sizing step calls showBanner, so the ad is shown only once
 * the parent has a positive size.
 */
package com.zaltetor

import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.startapp.sdk.ads.banner.BannerListener
import com.startapp.sdk.ads.banner.Mrec

class RNStartAppMRecBanner:
    Mrec,
    BannerListener,
    LifecycleEventListener {

    /**
     * React context used to send events; the manager reads it to remove this view as a lifecycle
     * listener when the view is dropped.
     */
    lateinit var mContext: ReactContext

    /**
     * Built from the context's current activity; the listener registration routes SDK callbacks
     * here, and the lifecycle registration is undone by
     * RNStartAppMRecBannerManager.onDropViewInstance.
     */
    constructor(mContext: ReactContext) : super(mContext.currentActivity) {
        setBannerListener(this)
        this.mContext = mContext
        this.mContext.addLifecycleEventListener(this)
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // Relayouts whenever a child is added, so newly added content gets the parent's size.
        layoutIfNeeded()
    }

    override fun onClick(view: View?) {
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
        // Sizes and shows the ad; if the parent still has zero size, the ad is not shown at this
        // point.
        layoutIfNeeded()
    }

    override fun onHostResume() {}

    override fun onHostPause() {}

    override fun onHostDestroy() {}

    private fun layoutIfNeeded() {
        try {
            // A null or non-View parent makes the cast throw; the catch logs it and nothing is
            // resized or shown.
            val width = (this.parent as View).width
            val height = (this.parent as View).height
            // Zero width or height means the parent is not laid out yet. For a 300x250 parent,
            // both specs are EXACTLY 300 and EXACTLY 250.
            if (width > 0 && height > 0) {
                val widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                val heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                // Size this view to the parent's bounds
                measure(widthSpec, heightSpec)
                layout(left, top, left + width, top + height)

                // Resize the parent's first child to fill the same area, anchored at 0,0
                val child = (this.parent as ViewGroup).getChildAt(0)
                if (child != null) {
                    child.measure(widthSpec, heightSpec)
                    child.layout(0, 0, width, height)
                }
                // Runs on every successful relayout, so it can be called more than once, once per
                // child added and once when the ad arrives.
                showBanner()
            }
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
    }

    /**
     * These names are also the JavaScript handler names that the manager exports.
     */
    companion object {

        const val TAG = "RNStartAppMRecBanner"
        const val EVENT_DID_CLICK_BANNER_AD = "onClickBannerAd"
        const val EVENT_BANNER_AD_IS_READY_TO_DISPLAY = "onBannerAdIsReadyToDisplay"
        const val EVENT_DID_DISPLAY_BANNER_AD = "onDisplayBannerAd"
        const val EVENT_FAILED_TO_LOAD_BANNER_AD = "onFailedLoadBannerAd"

    }

}
