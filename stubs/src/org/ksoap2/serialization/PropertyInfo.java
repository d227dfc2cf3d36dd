// Stand-in for ksoap2-android's org.ksoap2.serialization.PropertyInfo (not served by a registry):
// one named parameter of a SOAP call.
package org.ksoap2.serialization;

public class PropertyInfo {
    private String name;
    private Object value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
