/*
 * Error callbacks whose default methods forward to DefaultImpls, where both failures just show the
 * message in a tips toast and ignore the code. Implementers override either method to handle
 * errors their own way.
 */
package top.brarinia.jishi.network.callback;

import top.brarinia.jishi.widget.TipsToast;

public interface IApiErrorCallback {
    //重载该方法自定义异常处理
    default void onError( Integer code,  String message) {
        DefaultImpls.onError(this, code, message);
    }
    //处理登录失败的异常
    default void onLoginFail(Integer code,  String message) {
        DefaultImpls.onLoginFail(this, code, message);
    }

    /**
     * 默认错误处理：弹出提示
     */
    public static final class DefaultImpls {
        public static void onError(IApiErrorCallback instance,  Integer code,  String message) {
            TipsToast.INSTANCE.showMessage(message);
        }
        public static void onLoginFail(IApiErrorCallback instance,  Integer code,  String message) {
            TipsToast.INSTANCE.showMessage(message);
        }
    }
}
