/*
 * Unchecked exception carrying a ServiceExceptionType; the message passed to the superclass
 * prefixes the type's default text, while getMessage returns only the custom text.
 */
package com.mk.spg.commonutils.exception;

import com.mk.spg.commonutils.constraint.ServiceExceptionType;

public class ServiceException extends RuntimeException {
    private final ServiceExceptionType type;
    private final String message;

    public ServiceException(ServiceExceptionType type) {
        super(type.getMessage());
        this.type = type;
        this.message = type.getMessage();
    }

    public ServiceException(ServiceExceptionType type, String message) {
        super(type.getMessage() + " " + message);
        this.type = type;
        this.message = message;
    }

    public ServiceExceptionType getType() {
        return type;
    }

    /**
     * Returns the custom text alone, or the type's default when none was given, and this is the
     * text ExceptionAdvice puts into responses.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
