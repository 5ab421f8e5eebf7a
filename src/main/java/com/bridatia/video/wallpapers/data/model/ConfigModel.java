/*
 * Parses the remote config string with Gson into a ConfigModel whose CommonInfo holds typed
 * settings with built-in defaults. newInstance never returns null and never throws on bad input.
 * Callers test getCommonInfo() for null to detect an incomplete config.
 */
package com.bridatia.video.wallpapers.data.model;

import com.google.gson.Gson;

/**
 * The app's remote config: {"commonInfo": {...}}. A config without commonInfo is incomplete.
 */
public class ConfigModel {
    public static final Companion Companion = new Companion();

    /**
     * Null when the parsed JSON has no commonInfo object; that null is the incomplete-config
     * signal.
     */
    private CommonInfo commonInfo;

    public ConfigModel() {
    }

    public CommonInfo getCommonInfo() {
        return commonInfo;
    }

    public void setCommonInfo(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Parses a config string. Blank or malformed input gives an empty config (no commonInfo),
         * which callers treat as incomplete.
         */
        public ConfigModel newInstance(String json) {
            ConfigModel model = null;
            // Example: null, "" and "   " skip parsing and give an empty config.
            if (json != null && !json.trim().isEmpty()) {
                try {
                    // Gson returns null for the text "null" and throws JsonSyntaxException, a
                    // RuntimeException, for malformed text; both end as an empty config below.
                    model = new Gson().fromJson(json, ConfigModel.class);
                } catch (RuntimeException e) {
                    model = null;
                }
            }
            return model != null ? model : new ConfigModel();
        }
    }

    /**
     * Settings the app reads while it runs; the defaults apply to any key the server leaves out.
     */
    public static class CommonInfo {
        /**
         * Gson builds CommonInfo through its no-argument constructor, so these initial values
         * survive for any key the JSON omits. A string key present with a null value overwrites
         * its default with null.
         */
        private boolean supportNative = false;
        private int nativeAdCountDetail = 8;
        private int rewardedAdCount = 3;
        private String hashTagCouple = "couple";
        private String scenarioNotify = "3,24;24,48,72";

        public CommonInfo() {
        }

        public boolean getSupportNative() {
            return supportNative;
        }

        public void setSupportNative(boolean supportNative) {
            this.supportNative = supportNative;
        }

        public int getNativeAdCountDetail() {
            return nativeAdCountDetail;
        }

        public void setNativeAdCountDetail(int nativeAdCountDetail) {
            this.nativeAdCountDetail = nativeAdCountDetail;
        }

        public int getRewardedAdCount() {
            return rewardedAdCount;
        }

        public void setRewardedAdCount(int rewardedAdCount) {
            this.rewardedAdCount = rewardedAdCount;
        }

        public String getHashTagCouple() {
            return hashTagCouple;
        }

        public void setHashTagCouple(String hashTagCouple) {
            this.hashTagCouple = hashTagCouple;
        }

        public String getScenarioNotify() {
            return scenarioNotify;
        }

        public void setScenarioNotify(String scenarioNotify) {
            this.scenarioNotify = scenarioNotify;
        }
    }
}
