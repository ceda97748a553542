/*
 * Lists business error kinds, each with a numeric code and a default message, and throws the
 * matching unchecked ServiceException; ExceptionAdvice turns each constant into a fail, forbidden
 * or error result.
 */
package com.mk.spg.commonutils.constraint;

import com.mk.spg.commonutils.exception.ServiceException;

/**
 * 服务异常类型
 */
public enum ServiceExceptionType {
    OPERATION_FAIL(201, "操作失败"),
    FORBIDDEN(403, "缺少权限"),
    SYSTEM_ERROR(500, "系统内部错误");

    private final int code;
    private final String message;

    ServiceExceptionType(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * 执行该异常实例化操作，并抛出该异常
     */
    public void newException() {
        // Always throws, so the void return never completes and no code after the call runs.
        throw new ServiceException(this);
    }

    /**
     * 执行该异常实例化操作，并抛出该异常。
     *
     * @param message 用于描述该异常的消息字符串
     */
    public void withMessage(String message) {
        throw new ServiceException(this, message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
