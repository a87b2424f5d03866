/*
 * Generic envelope of an API response: status code, message and a data payload of type T; there
 * are no setters, so the fields are filled by reflection when the response is parsed.
 */
package com.zalmetro.exj.network.base;

/**
 * 接口返回的统一格式
 */
public class BaseResultBean<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
