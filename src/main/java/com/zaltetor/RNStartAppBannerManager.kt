/*
 * Registers RNStartAppBanner with React Native under that name and creates one banner view per
 * component instance. When a view is dropped, the manager unregisters it as a lifecycle listener.
 * It declares that it lays out its own children, so React Native leaves their size to the view's
 * frame loop. It also exports the view's four events as direct events.
 */
package com.zaltetor

import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager

class RNStartAppBannerManager : ViewGroupManager<RNStartAppBanner>() {

    /**
     * Holds the most recently created view; each createViewInstance call replaces it.
     */
    lateinit var rnStartAppBanner: RNStartAppBanner

    override fun getName(): String {
        return "RNStartAppBanner"
    }

    override fun createViewInstance(reactContext: ThemedReactContext): RNStartAppBanner {

        rnStartAppBanner = RNStartAppBanner(reactContext)

        return rnStartAppBanner
    }

    override fun onDropViewInstance(view: RNStartAppBanner) {
        super.onDropViewInstance(view)
        // Pairs with the addLifecycleEventListener call in the RNStartAppBanner constructor.
        view.mContext.removeLifecycleEventListener(view)
    }

    /**
     * The view created does not have the right size when we attach it, it has to be laid out
     */
    override fun needsCustomLayoutForChildren() = true

    /**
     * Each entry maps a native event name to a registrationName of the same string, so JavaScript
     * handles, for example, onClickBannerAd through a prop of that name.
     */
    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
        val builder: MapBuilder.Builder<String, Any> = MapBuilder.builder()
        builder.put(
            RNStartAppBanner.EVENT_DID_CLICK_BANNER_AD,
        MapBuilder.of(
            "registrationName",
            RNStartAppBanner.EVENT_DID_CLICK_BANNER_AD))
        builder.put(
            RNStartAppBanner.EVENT_BANNER_AD_IS_READY_TO_DISPLAY,
            MapBuilder.of(
                "registrationName",
                RNStartAppBanner.EVENT_BANNER_AD_IS_READY_TO_DISPLAY))
        builder.put(
            RNStartAppBanner.EVENT_DID_DISPLAY_BANNER_AD,
            MapBuilder.of(
                "registrationName",
                RNStartAppBanner.EVENT_DID_DISPLAY_BANNER_AD))
        builder.put(
            RNStartAppBanner.EVENT_FAILED_TO_LOAD_BANNER_AD,
            MapBuilder.of(
                "registrationName",
                RNStartAppBanner.EVENT_FAILED_TO_LOAD_BANNER_AD))
        return builder.build()
    }

}
