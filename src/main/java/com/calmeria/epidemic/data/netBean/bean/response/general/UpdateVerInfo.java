/*
 * Maps the IsUpgrade, Version and URL keys onto fields with clearer Java names, each with a getter
 * and setter.
 */
package com.calmeria.epidemic.data.netBean.bean.response.general;

import com.google.gson.annotations.SerializedName;

public class UpdateVerInfo {
    /**
     * An int, not a boolean. An absent IsUpgrade leaves 0, so callers compare numbers rather than
     * test truth.
     */
    @SerializedName("IsUpgrade")
    private int hasNewVersion;
    @SerializedName("Version")
    private String newVersion;
    @SerializedName("URL")
    private String downloadUrl;

    public int getHasNewVersion() {
        return hasNewVersion;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setHasNewVersion(int hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public String toString() {
        // Prints the Java field names, not the JSON keys.
        return "UpdateVerInfo{" +
                "hasNewVersion=" + hasNewVersion +
                ", newVersion='" + newVersion + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                '}';
    }
}
