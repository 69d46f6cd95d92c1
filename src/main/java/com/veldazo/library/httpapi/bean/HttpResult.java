package com.veldazo.library.httpapi.bean;

import java.util.List;

/**
 * Reply carrying a list (one page) in data.
 */
public class HttpResult<T> extends ResponseBean {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
