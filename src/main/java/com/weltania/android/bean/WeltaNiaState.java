/*
 * Wraps the one result code, success, cancel or failure, that a report carries to the game's
 * listener.
 */
package com.weltania.android.bean;

public class WeltaNiaState {
    public enum Code {success, cancel, failure}

    private final Code code;

    public WeltaNiaState(Code code) {
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
