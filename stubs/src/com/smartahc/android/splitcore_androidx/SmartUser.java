/* Stand-in for the SmartAHC AIoT SDK's user of the ear-tag pliers' driver (see SmartCore). */
package com.smartahc.android.splitcore_androidx;

public class SmartUser {
    public final String account;
    public final String password;
    public final String token;
    public final String extra;
    public final boolean autoLogin;

    public SmartUser(String account, String password, String token, String extra, boolean autoLogin) {
        this.account = account;
        this.password = password;
        this.token = token;
        this.extra = extra;
        this.autoLogin = autoLogin;
    }
}
