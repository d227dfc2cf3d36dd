/*
 * Gson-mapped result of an update check: the IsUpgrade flag as an int, the new version string and
 * a download URL. The setters let the same holder also be filled by hand.
 */
package com.calmeria.xdrinfo.net.bean;

import com.google.gson.annotations.SerializedName;

public class UpdateVerInfo {

    /**
     * Kept as an int rather than a boolean; when the key is absent from the JSON it stays 0.
     */
    @SerializedName("IsUpgrade")
    private int hasNewVersion;
    @SerializedName("Version")
    private String newVersion;
    @SerializedName("URL")
    private String downloadUrl;


    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getHasNewVersion() {
        return hasNewVersion;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setHasNewVersion(int hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }
}
