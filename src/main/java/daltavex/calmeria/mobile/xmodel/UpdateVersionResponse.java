package daltavex.calmeria.mobile.xmodel;

import com.google.gson.annotations.SerializedName;

import com.calmeria.xdrinfo.params.BasicResponse;

/**
 * Status fields come from BasicResponse; the payload under Data is read as UpdateVerInfo and is
 * null when absent.
 */
public class UpdateVersionResponse extends BasicResponse {

    @SerializedName("Data")
    private UpdateVerInfo updateVerInfo;

    public UpdateVerInfo getUpdateVerInfo() {
        return updateVerInfo;
    }

}
