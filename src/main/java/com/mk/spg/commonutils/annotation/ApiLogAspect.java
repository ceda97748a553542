/*
 * Wraps every method annotated with ApiLog and writes one info log line per call, holding the
 * method's short signature and the code of the returned ApiResult.
 */
package com.mk.spg.commonutils.annotation;

import com.mk.spg.commonutils.bo.ApiResult;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 记录带有ApiLog注解的接口的每次调用：接口名称和结果代码
 */
@Aspect
@Component
public class ApiLogAspect {
    private static final Logger log = LoggerFactory.getLogger(ApiLogAspect.class);

    @Around("@annotation(com.mk.spg.commonutils.annotation.ApiLog)")
    public Object logCall(ProceedingJoinPoint joinPoint) throws Throwable {
        // Stays null when proceed throws, so the finally block logs the fallback marker instead of
        // a code; a return value that is not an ApiResult gets the same marker.
        Object result = null;
        try {
            result = joinPoint.proceed();
            return result;
        } finally {
            // Runs in finally, so a line is logged even when the call throws, and the exception
            // still reaches the caller unchanged.
            log.info("接口调用：{}，结果代码：{}", joinPoint.getSignature().toShortString(),
                    result instanceof ApiResult<?> apiResult ? apiResult.getCode() : "异常");
        }
    }
}
