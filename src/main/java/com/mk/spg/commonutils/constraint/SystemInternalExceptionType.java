/*
 * Lists internal error kinds of the SPG action system, each with a code and a default message, and
 * throws the matching checked SystemInternalException, so callers of newException or withMessage
 * must declare or catch it.
 */
package com.mk.spg.commonutils.constraint;

import com.mk.spg.commonutils.exception.SystemInternalException;

/**
 * SPG/Actions系统内部异常类型
 */
public enum SystemInternalExceptionType  {
    SPG_FUNCTION_ERROR(101, "SPG组件功能错误。"),
    INITIAL_ACTION_FAILED(1001, "系统初始化中，执行必要步骤错误。");

    private final int code;
    private final String message;

    SystemInternalExceptionType(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * 执行该异常实例化操作，并抛出该异常
     *
     * @throws SystemInternalException 系统内部异常。
     */
    public void newException() throws SystemInternalException {
        throw new SystemInternalException(this);
    }

    /**
     * 执行该异常实例化操作，并抛出该异常。
     *
     * @param message 用于描述该异常的消息字符串
     * @throws SystemInternalException 系统内部异常。
     */
    public void withMessage(String message) throws SystemInternalException {
        // The thrown exception's message is the default message, a space, then the given text;
        // this method never returns normally.
        throw new SystemInternalException(this, message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
