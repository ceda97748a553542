/*
 * Immutable response envelope with a numeric code, a message and an optional payload; ResultUtil
 * builds the standard instances and ApiLogAspect reads the code.
 */
package com.mk.spg.commonutils.bo;

/**
 * 统一的接口返回结果
 */
public class ApiResult<T> {
    private final int code;
    private final String message;
    private final T data;

    public ApiResult(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
