// Stand-in for Qiniu PLDroidShortVideo PLBuiltinFilter (not served by any registry): a named preview filter with a thumbnail in the app's assets.
package com.qiniu.pili.droid.shortvideo;

public class PLBuiltinFilter {

    private final String name;

    PLBuiltinFilter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getAssetFilePath() {
        return "filters/" + name + "/thumb.png";
    }
}
