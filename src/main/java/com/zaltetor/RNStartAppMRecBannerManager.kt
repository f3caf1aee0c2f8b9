/*
 * Registers RNStartAppMRecBanner with React Native under that name and creates one
 * medium-rectangle view per component instance. When a view is dropped, the manager unregisters it
 * as a lifecycle listener. It declares that it lays out its own children, so React Native does not
 * size their content. It exports the view's four events as direct events, each under a handler
 * name equal to the event name.
 */
package com.zaltetor

import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager

class RNStartAppMRecBannerManager : ViewGroupManager<RNStartAppMRecBanner>() {

    /**
     * Holds only the most recently created view; each createViewInstance call overwrites it.
     */
    lateinit var rnStartAppMrecBanner: RNStartAppMRecBanner

    override fun getName(): String {
        return "RNStartAppMRecBanner"
    }

    override fun createViewInstance(reactContext: ThemedReactContext): RNStartAppMRecBanner {
        rnStartAppMrecBanner = RNStartAppMRecBanner(reactContext)

        return rnStartAppMrecBanner
    }

    override fun onDropViewInstance(view: RNStartAppMRecBanner) {
        super.onDropViewInstance(view)
        // Pairs with the addLifecycleEventListener call in the RNStartAppMRecBanner constructor.
        view.mContext.removeLifecycleEventListener(view)
    }

    /**
     * The view created does not have the right size when we attach it, it has to be laid out
     */
    override fun needsCustomLayoutForChildren() = true

    /**
     * Each event name maps to a registrationName with the same string, e.g. onFailedLoadBannerAd
     * is handled by a JavaScript prop of that name.
     */
    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
        val builder: MapBuilder.Builder<String, Any> = MapBuilder.builder()
        builder.put(
            RNStartAppMRecBanner.EVENT_DID_CLICK_BANNER_AD,
            MapBuilder.of(
                "registrationName",
                RNStartAppMRecBanner.EVENT_DID_CLICK_BANNER_AD))
        builder.put(
            RNStartAppMRecBanner.EVENT_BANNER_AD_IS_READY_TO_DISPLAY,
            MapBuilder.of(
                "registrationName",
                RNStartAppMRecBanner.EVENT_BANNER_AD_IS_READY_TO_DISPLAY))
        builder.put(
            RNStartAppMRecBanner.EVENT_DID_DISPLAY_BANNER_AD,
            MapBuilder.of(
                "registrationName",
                RNStartAppMRecBanner.EVENT_DID_DISPLAY_BANNER_AD))
        builder.put(
            RNStartAppMRecBanner.EVENT_FAILED_TO_LOAD_BANNER_AD,
            MapBuilder.of(
                "registrationName",
                RNStartAppMRecBanner.EVENT_FAILED_TO_LOAD_BANNER_AD))
        return builder.build()
    }

}
