/*
 * Integer codes matched against the server's JSON code field; only 401 triggers logout here.
 */
package server;

public class ResponseCode {
    public static final int CODE_SUCCESS = 1;
    public static final int CODE_ERROR = 0;
    public static final int HTTP_TOKEN_ERROR = 401;
    public static final int HTTP_ACCESS_ERROR = 403;
    public static final int NEED_BIND_PHONE = 405;
}
