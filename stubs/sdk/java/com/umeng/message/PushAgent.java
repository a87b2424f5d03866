/*
 * Stand-in for Umeng push (com.umeng.message), a push service that is not served here and is
 * not rebuilt: binding an alias always succeeds and nothing is pushed.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final PushAgent instance = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return instance;
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        callBack.onMessage(true, alias);
    }
}
