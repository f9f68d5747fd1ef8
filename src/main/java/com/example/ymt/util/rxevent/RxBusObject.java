package com.example.ymt.util.rxevent;

/**
 * An event posted with RxBus.post(code, object): the code tells subscribers what the payload is.
 */
public class RxBusObject {

    private int code;
    private Object object;

    public RxBusObject(int code, Object object) {
        this.code = code;
        this.object = object;
    }

    public int getCode() {
        return code;
    }

    public Object getObject() {
        return object;
    }
}
