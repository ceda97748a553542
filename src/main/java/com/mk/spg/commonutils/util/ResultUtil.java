/*
 * Factory methods for ApiResult: success uses code 200 and badRequest 400, while fail, forbidden
 * and error take their codes from ServiceExceptionType, and the no-argument fail and forbidden
 * take its default messages too. Only success(data) can carry a payload; every other result has
 * null data.
 */
package com.mk.spg.commonutils.util;

import com.mk.spg.commonutils.bo.ApiResult;

import static com.mk.spg.commonutils.constraint.ServiceExceptionType.FORBIDDEN;
import static com.mk.spg.commonutils.constraint.ServiceExceptionType.OPERATION_FAIL;
import static com.mk.spg.commonutils.constraint.ServiceExceptionType.SYSTEM_ERROR;

/**
 * 接口返回结果构造工具
 */
public class ResultUtil {
    public static <T> ApiResult<T> success(T data) {
        return new ApiResult<>(200, "操作成功", data);
    }

    /**
     * The generic T lets this null-payload success fit any declared return type, such as
     * ApiResult<Void>.
     */
    public static <T> ApiResult<T> success() {
        return success(null);
    }

    public static <T> ApiResult<T> fail(String message) {
        return new ApiResult<>(OPERATION_FAIL.getCode(), message, null);
    }

    public static <T> ApiResult<T> fail() {
        return fail(OPERATION_FAIL.getMessage());
    }

    public static <T> ApiResult<T> forbidden(String message) {
        return new ApiResult<>(FORBIDDEN.getCode(), message, null);
    }

    public static <T> ApiResult<T> forbidden() {
        return forbidden(FORBIDDEN.getMessage());
    }

    /**
     * Has no no-argument form, so callers must always supply the message text.
     */
    public static <T> ApiResult<T> error(String message) {
        return new ApiResult<>(SYSTEM_ERROR.getCode(), message, null);
    }

    public static <T> ApiResult<T> badRequest(String message) {
        return new ApiResult<>(400, message, null);
    }
}
