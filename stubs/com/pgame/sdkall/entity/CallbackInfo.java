// Stand-in for the QianYou channel SDK (a sign-in and billing service): the user a login answers.
package com.pgame.sdkall.entity;

public class CallbackInfo {
    public String userId;
}
