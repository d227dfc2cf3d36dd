/*
 * Gson model of the version-check payload, mapping the keys IsUpgrade, Version and URL onto
 * differently named fields that callers read through getters.
 */
package daltavex.calmeria.mobile.xmodel;

import com.google.gson.annotations.SerializedName;

public class UpdateVerInfo {
    /**
     * IsUpgrade is read into an int, not a boolean, and an absent key leaves 0.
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

    public void setHasNewVersion(int hasUpdate) {
        this.hasNewVersion = hasUpdate;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    /**
     * Prints all three fields with the strings quoted, e.g. newVersion='null' when Version was
     * absent.
     */
    @Override
    public String toString() {
        return "UpdateVerInfo{" +
                "hasNewVersion=" + hasNewVersion +
                ", newVersion='" + newVersion + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                '}';
    }
}
