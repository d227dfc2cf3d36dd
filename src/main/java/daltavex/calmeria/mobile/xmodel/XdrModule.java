/*
 * One module entry of the login reply, mapping Name, Code and Token. Because it is Serializable,
 * instances can be written with Java serialization.
 */
package daltavex.calmeria.mobile.xmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class XdrModule implements Serializable{
    @SerializedName("Name")
    private String moduleName;
    /**
     * The JSON key Code fills moduleId, not a field named code.
     */
    @SerializedName("Code")
    private String moduleId;
    @SerializedName("Token")
    private String token;

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getToken() {
        return token;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
