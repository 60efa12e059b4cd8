/*
 * An immutable user. WeltaNiaChannel.onLoginSuccess passes the same uid as both its id and its
 * token.
 */
package com.weltania.android.bean;

public class WeltaNiaUser {
    private final String uid;
    private final String token;

    public WeltaNiaUser(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
