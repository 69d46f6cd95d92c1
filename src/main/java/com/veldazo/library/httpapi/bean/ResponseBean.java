package com.veldazo.library.httpapi.bean;

import java.io.Serializable;

/**
 * Reply envelope: code 200 means success, any other code is a failure described by msg.
 */
public class ResponseBean implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
