/*
 * Gson model of the login reply. Code and Message carry no @SerializedName, so their keys follow
 * Gson's field naming, while the user and module lists come from XDRData and ModelData and stay
 * null when absent.
 */
package daltavex.calmeria.mobile.xmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class XdrLoginResponse {
    public int Code;
    public String Message;
    @SerializedName("XDRData") List<XdrUser> xdrUserList;
    @SerializedName("ModelData") List<XdrModule> moduleList;

    public List<XdrModule> getModuleList() {
        return moduleList;
    }
    public List<XdrUser> getXdrUserList() {
        return xdrUserList;
    }
    public void setModuleList(List<XdrModule> moduleList) {
        this.moduleList = moduleList;
    }
    public void setXdrUserList(List<XdrUser> xdrUserList) {
        this.xdrUserList = xdrUserList;
    }
}
