/*
 * The Builder writes into one AdRequestConfig created with it, and build returns that same object
 * every time. Setters called after build therefore change configs already handed out. Unset fields
 * keep Java defaults: 0 for the count and sizes, null for extra.
 */
package unnamed;

/**
 * What an ad request asks for: the code id, the number of ads, the view size and orientation,
 * and an extra passed on to the ad views.
 */
public class AdRequestConfig {
    public String codeId;
    public int adCount;
    public int width;
    public int height;
    public int orientation;
    public String extra;

    public int getAdCount() {
        return adCount;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getExtra() {
        return extra;
    }

    public static class Builder {
        /**
         * Created once per builder and shared by every build call.
         */
        public final AdRequestConfig config = new AdRequestConfig();

        /**
         * The code id can be set only here; there is no setter for it.
         */
        public Builder(String codeId) {
            config.codeId = codeId;
        }

        public Builder setAdCount(int adCount) {
            config.adCount = adCount;
            return this;
        }

        public Builder setWidth(int width) {
            config.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            config.height = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            config.orientation = orientation;
            return this;
        }

        public Builder setExtra(String extra) {
            config.extra = extra;
            return this;
        }

        public AdRequestConfig build() {
            return config;
        }
    }
}
