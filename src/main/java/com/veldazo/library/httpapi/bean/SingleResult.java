package com.veldazo.library.httpapi.bean;

/**
 * Reply carrying one object in data.
 */
public class SingleResult<T> extends ResponseBean {
    private T data;

    public T getData() {
        return data;
    }
}
