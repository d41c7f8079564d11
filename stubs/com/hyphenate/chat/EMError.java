// Stand-in for the Hyphenate chat SDK's EMError (not served here): the error codes the stand-in
// reports through EMCallBack, EMValueCallBack and HyphenateException.
package com.hyphenate.chat;

public final class EMError {
    private EMError() {
    }

    public static final int EM_NO_ERROR = 0;
    public static final int GENERAL_ERROR = 1;
    public static final int INVALID_USER_NAME = 101;
    public static final int INVALID_PASSWORD = 102;
    public static final int INVALID_PARAM = 205;
    public static final int USER_ALREADY_LOGIN = 200;
    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_ALREADY_EXIST = 203;
    public static final int USER_NOT_FOUND = 204;
    public static final int MESSAGE_INVALID = 500;
    public static final int THREAD_NOT_EXIST = 1300;
}
