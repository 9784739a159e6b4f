/*
 * Plain holder with public fields that the server's answer fills. The getters return fields as
 * stored, and only clickArea and appInfo have setters. Material and StyleConfig are nested holders
 * that may be null, so readers such as AdInfoHelper check them before use.
 */
package unnamed;

/**
 * An ad as the server gives it: ids, click url, material, style and the advertised app.
 */
public class AdData {
    public String slotId;
    public String adId;
    public String sourceId;
    /**
     * AdClickHandler opens this url, except for a download click whose extras carry durl.
     */
    public String clickUrl;
    /** Where the last click landed (5 end card, 6 the final ad). */
    public int clickArea;
    public Material material;
    public StyleConfig styleConfig;
    // One of AdConstants.AdType.
    public int adType;
    /** The advertised app's information; null for an ad that promotes no app. */
    public AdAppInfo appInfo;

    public String getSlotId() {
        return slotId;
    }

    public String getAdId() {
        return adId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickArea(int clickArea) {
        this.clickArea = clickArea;
    }

    public Material getMaterial() {
        return material;
    }

    public StyleConfig getStyleConfig() {
        return styleConfig;
    }

    public AdAppInfo getAppInfo() {
        return appInfo;
    }

    /**
     * Replaces the app info outright; passing null makes the ad read as one that promotes no app.
     */
    public void setAppInfo(AdAppInfo info) {
        appInfo = info;
    }

    /** The ad's video and the renderer's ad unit that follows it. */
    public static class Material {
        public String adUnitId;
        public String videoUrl;
        /** 1 portrait, 2 landscape. */
        public int orientation;

        public String getAdUnitId() {
            return adUnitId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public int getOrientation() {
            return orientation;
        }
    }

    /** Style flags: bit 1 close mode, bit 2 end card, bit 3 ad info (see FlagUtils). */
    public static class StyleConfig {
        public int flags;

        /**
         * Raw bit set; AdInfoHelper reads bit 3 through FlagUtils.getFlag.
         */
        public int getFlags() {
            return flags;
        }
    }
}
