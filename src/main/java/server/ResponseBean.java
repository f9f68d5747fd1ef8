package server;

/**
 * The common envelope of the server's JSON answers: a status code, a message and the payload.
 */
public class ResponseBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * True when the server answered with ResponseCode.CODE_SUCCESS.
     */
    public boolean isCodeSuccess() {
        return code == ResponseCode.CODE_SUCCESS;
    }
}
