/*
 * Handles exceptions thrown from controllers and returns them as an ApiResult response body.
 * ServiceException is mapped by its type, validation failures are joined into one bad-request
 * message, and anything else has its stack trace printed to stderr and is answered with a generic
 * error.
 */
package com.mk.spg.commonutils.exception;

import com.mk.spg.commonutils.bo.ApiResult;
import com.mk.spg.commonutils.util.ResultUtil;

import java.util.ArrayList;
import java.util.List;

import org.springframework.validation.FieldError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

@ControllerAdvice
public class ExceptionAdvice {

    @ExceptionHandler(Exception.class)
    @ResponseBody
    public ApiResult<Void> handleException(Throwable e) {
        if (e instanceof ServiceException serviceException) {
            // getMessage here is only the caller's text or the type's default, not the prefixed
            // super message. A constant not listed in this switch falls out of it to the generic
            // branch below.
            switch (serviceException.getType()) {
                case OPERATION_FAIL -> {
                    return ResultUtil.fail(serviceException.getMessage());
                }
                case FORBIDDEN -> {
                    return ResultUtil.forbidden(serviceException.getMessage());
                }
                case SYSTEM_ERROR -> {
                    return ResultUtil.error(serviceException.getMessage());
                }
            }
        } else if (e instanceof MethodArgumentNotValidException notValidException) {
            var fieldErrors = notValidException.getBindingResult().getFieldErrors();
            List<String> errorMessages = new ArrayList<>();
            for (FieldError error : fieldErrors) {
                errorMessages.add(error.getDefaultMessage());
            }
            // Field errors with messages a and b give the message "a; b".
            var message = String.join("; ", errorMessages);
            return ResultUtil.badRequest(message);
        }
        e.printStackTrace();
        return ResultUtil.error("错误代码：2000");
    }
}
