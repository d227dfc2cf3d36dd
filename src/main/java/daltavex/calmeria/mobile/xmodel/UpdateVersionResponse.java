package daltavex.calmeria.mobile.xmodel;

import com.google.gson.annotations.SerializedName;

import daltavex.calmeria.mobile.result.ApiResponse;

/**
 * Status fields come from ApiResponse; the payload under Data is read as UpdateVerInfo and is null
 * when absent.
 */
public class UpdateVersionResponse extends ApiResponse {

    @SerializedName("Data")
    private UpdateVerInfo updateVerInfo;

    public UpdateVerInfo getUpdateVerInfo() {
        return updateVerInfo;
    }

}
