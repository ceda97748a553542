/*
 * Checked exception carrying a SystemInternalExceptionType; its message is the type's default,
 * optionally followed by a space and extra text, with no getMessage override. ExceptionAdvice
 * handles it in its generic error branch.
 */
package com.mk.spg.commonutils.exception;

import com.mk.spg.commonutils.constraint.SystemInternalExceptionType;

public class SystemInternalException extends Exception {
    private final SystemInternalExceptionType type;

    public SystemInternalException(SystemInternalExceptionType type) {
        super(type.getMessage());
        this.type = type;
    }

    public SystemInternalException(SystemInternalExceptionType type, String message) {
        super(type.getMessage() + " " + message);
        this.type = type;
    }

    public SystemInternalExceptionType getType() {
        return type;
    }
}
