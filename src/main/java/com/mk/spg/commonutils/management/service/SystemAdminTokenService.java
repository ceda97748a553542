/*
 * Issues random UUID tokens and keeps each one's expiry instant in a concurrent map owned by this
 * singleton bean, so tokens are lost on restart. createToken stores the expiry, checkToken throws
 * for unknown or expired tokens, and deleteToken removes one.
 */
package com.mk.spg.commonutils.management.service;

import com.mk.spg.commonutils.constraint.ServiceExceptionType;

import java.time.Duration;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Service;

/**
 * 管理员Token服务，Token保存在内存中
 */
@Service
public class SystemAdminTokenService {
    /**
     * Token -> 过期时间戳
     */
    private final Map<String, Long> tokenExpireTimestamps = new ConcurrentHashMap<>();

    /**
     * 创建新的随机Token
     *
     * @param username 管理员用户名
     * @param period   有效时长
     */
    public String createToken(String username, Duration period) {
        var token = UUID.randomUUID().toString();
        // Expiry is now plus the period: created at 1000 ms with 30 s gives 31000; a negative
        // period gives an instant already in the past.
        tokenExpireTimestamps.put(token, System.currentTimeMillis() + period.toMillis());
        return token;
    }

    /**
     * 检查Token，Token为空、不存在、已过期或已删除时抛出FORBIDDEN服务异常
     */
    public void checkToken(String token) {
        // ConcurrentHashMap rejects null keys, so a null token is turned into a missing entry
        // without calling get.
        var expireTimestamp = Objects.isNull(token) ? null : tokenExpireTimestamps.get(token);
        // Strict greater-than keeps the token valid at its exact expiry millisecond: with 31000, a
        // check at 31000 passes and one at 31001 fails.
        if (Objects.isNull(expireTimestamp) || System.currentTimeMillis() > expireTimestamp) {
            // withMessage throws, so this method returns normally only for a valid token.
            ServiceExceptionType.FORBIDDEN.withMessage("Token无效或已过期");
        }
    }

    public void deleteToken(String token) {
        tokenExpireTimestamps.remove(token);
    }
}
