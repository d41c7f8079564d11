package unnamed;

/**
 * Error codes and the messages shown for them. The HTTP ones carry the HTTP status they stand
 * for (ErrorMapper compares a response's status with them); the others are the app's own codes
 * for failures that have no status: no network, bad JSON, SSL, timeouts, unknown host.
 * UNLOGIN and TOKEN_INVALID are the codes BaseViewModel routes to onLoginFail and to clearing the
 * user; ErrorMapper gives TOKEN_INVALID for the server's "token expired" answer.
 */
public enum ERROR {
    UNLOGIN(-1001, "请先登录"),
    TOKEN_INVALID(510, "登录已失效，请重新登录"),
    UNKNOWN_ERROR(500, "服务器内部错误"),
    NETWORD_ERROR(1002, "网络连接不可用，请检查网络"),
    UNAUTHORIZED(401, "未授权，请重新登录"),
    FORBIDDEN(403, "拒绝访问"),
    NOT_FOUND(404, "请求的资源不存在"),
    REQUEST_TIMEOUT(408, "请求超时"),
    BAD_GATEWAY(502, "网关错误"),
    SERVICE_UNAVAILABLE(503, "服务暂不可用"),
    GATEWAY_TIMEOUT(504, "网关超时"),
    PARSE_ERROR(1001, "数据解析错误"),
    SSL_ERROR(1005, "证书验证失败"),
    TIMEOUT_ERROR(1006, "连接超时，请稍后重试"),
    UNKNOW_HOST(1007, "无法连接到服务器"),
    UNKNOWN(1000, "未知错误");

    private final int code;
    private final String errMsg;

    ERROR(int code, String errMsg) {
        this.code = code;
        this.errMsg = errMsg;
    }

    public int getCode() {
        return code;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
