/*
 * Serves admin login, logout, login-status and token-check endpoints, each first checking through
 * SpgActionCenter that the management support feature is enabled, else throwing
 * SystemInternalException. The configured authType picks the mode: "session" keeps the admin and
 * an expiry time in the HTTP session, "token" has SystemAdminTokenService issue, check and delete
 * tokens read from the X-Token header or a query parameter. Any other authType makes status and
 * permission checks fail and login return the user with neither session nor token.
 */
package com.mk.spg.commonutils.management.controller;

import com.mk.spg.commonutils.annotation.ApiLog;
import com.mk.spg.commonutils.bo.ApiResult;
import com.mk.spg.commonutils.config.SpgCommonUtilsMamtSupportConfig;
import com.mk.spg.commonutils.constraint.SystemInternalExceptionType;
import com.mk.spg.commonutils.exception.ServiceException;
import com.mk.spg.commonutils.exception.SystemInternalException;
import com.mk.spg.commonutils.management.bo.SystemAdmin;
import com.mk.spg.commonutils.management.query.SystemAdminLoginQuery;
import com.mk.spg.commonutils.management.service.SystemAdminService;
import com.mk.spg.commonutils.management.service.SystemAdminTokenService;
import com.mk.spg.commonutils.spginternal.SpgActionCenter;
import com.mk.spg.commonutils.util.HashUtil;
import com.mk.spg.commonutils.util.ResultUtil;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpSession;

import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.util.Objects;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "管理后台管理员相关")
@RestController
@RequestMapping("/api/management/system")
public class SystemAdminController {
    private final SystemAdminTokenService systemAdminTokenService;
    private final SystemAdminService systemAdminService;
    private final SpgCommonUtilsMamtSupportConfig config;
    private final SpgActionCenter actionCenter;

    /**
     * Throws SPG_FUNCTION_ERROR via withMessage when the feature is off; returning normally means
     * it is enabled.
     */
    private void checkIfFunctionEnabled() throws SystemInternalException {
        boolean functionEnabled = actionCenter.isFunctionEnabled("SPG-CommonUtils", "SPG-CommonUtils:MamtSupport");
        if (!functionEnabled) {
            SystemInternalExceptionType.SPG_FUNCTION_ERROR.withMessage("管理前端支持功能未启用，无法提供相关服务。");
        }
    }

    private boolean checkSessionAuth(HttpServletRequest request) {
        // getSession creates a session when none exists, so a caller without one gets an empty
        // session and this returns false.
        HttpSession session = request.getSession();
        var loginUserObj = session.getAttribute(SessionAttrs.SESSION_ATTR_LOGIN_USER);
        var expireTimeObj = session.getAttribute(SessionAttrs.SESSION_ATTR_EXPIRE_TIMESTAMP);
        if (Objects.nonNull(loginUserObj) && Objects.nonNull(expireTimeObj)) {
            // login stores the expiry as a boxed long, which makes this cast hold; a current time
            // equal to the expiry still counts as logged in.
            var expireTime = (Long) expireTimeObj;
            return System.currentTimeMillis() <= expireTime;
        } else {
            return false;
        }
    }

    /**
     * Only a ServiceException from checkToken marks the token invalid; any other exception
     * propagates.
     */
    private boolean checkTokenAuth(String token) {
        try {
            systemAdminTokenService.checkToken(token);
            return true;
        } catch (ServiceException ignored) {
        }
        return false;
    }

    @ApiLog
    @Operation(summary = "获得当前登录状态")
    @GetMapping("/current")
    public ApiResult<Boolean> current(HttpServletRequest request) throws SystemInternalException {
        checkIfFunctionEnabled();
        boolean permitted = false;
        // The two mode checks are independent ifs; when authType matches neither, permitted stays
        // false and the result is fail.
        if ("session".equals(config.getAuthType())) {
            permitted = checkSessionAuth(request);
        }
        if ("token".equals(config.getAuthType())) {
            var token = request.getHeader("X-Token");
            permitted = checkTokenAuth(token);
        }
        if (permitted) {
            return ResultUtil.success(true);
        }
        return ResultUtil.fail();
    }

    @ApiLog
    @Operation(summary = "管理员登录")
    @PostMapping("/login")
    public ApiResult<SystemAdmin> login(@RequestBody @Validated SystemAdminLoginQuery query, HttpServletRequest request) throws NoSuchAlgorithmException, SystemInternalException {
        checkIfFunctionEnabled();
        // 第一步：比对用户名和密码哈希
        var username = query.getUsername();
        var user = systemAdminService.lambdaQuery().eq(SystemAdmin::getUsername, username).one();
        // An unknown user and a wrong password both return the same fail result, so the response
        // does not tell which check failed.
        if (Objects.isNull(user)) {
            // 用户不存在
            return ResultUtil.fail();
        }
        // The hash input is username, then the typed password, then the stored salt, turned to
        // bytes with the platform default charset and digested with SHA-256; stored hashes must be
        // built the same way for equals to match.
        var passwordInputTarget = username + query.getPasswordInput() + user.getSalt();
        var passwordInputHash = HashUtil.doSha256Digest(passwordInputTarget.getBytes());
        if (!user.getPasswordHash().equals(passwordInputHash)) {
            // 密码错误
            return ResultUtil.fail();
        }
        // 第二步：准备Token/Session
        if ("session".equals(config.getAuthType())) {
            request.getSession().setAttribute(SessionAttrs.SESSION_ATTR_LOGIN_USER, user);
            // Expiry is now plus the period in milliseconds: a period of 3600 seconds adds
            // 3,600,000, and the long literal keeps the product in long arithmetic.
            var expireTimestamp = System.currentTimeMillis() + config.getLoginPeriodSeconds() * 1000L;
            request.getSession().setAttribute(SessionAttrs.SESSION_ATTR_EXPIRE_TIMESTAMP, expireTimestamp);
            // Changing the id after storing the login keeps the attributes, but the id held before
            // login no longer names the logged-in session.
            request.changeSessionId();
        }
        if ("token".equals(config.getAuthType())) {
            // The token lives for loginPeriodSeconds and is set on the returned user, so the
            // client receives it in the login response.
            var token = systemAdminTokenService.createToken(username, Duration.ofSeconds(config.getLoginPeriodSeconds()));
            user.setToken(token);
        }
        // 第三步：返回用户信息
        return ResultUtil.success(user);
    }

    @ApiLog
    @Operation(summary = "管理员登出")
    @GetMapping("/logout")
    public ApiResult<Void> logout(HttpServletRequest request) throws SystemInternalException {
        checkIfFunctionEnabled();
        if ("session".equals(config.getAuthType())) {
            request.getSession().invalidate();
        }
        if ("token".equals(config.getAuthType())) {
            var token = request.getHeader("X-Token");
            // Without an X-Token header there is nothing to delete, so logout still reports
            // success.
            if (token == null) {
                return ResultUtil.success();
            }
            systemAdminTokenService.deleteToken(token);
        }
        return ResultUtil.success();
    }

    @ApiLog
    @Operation(summary = "检查Token权限")
    @GetMapping("/check-permission")
    public ApiResult<Void> checkPermission(@RequestParam String token) throws SystemInternalException {
        checkIfFunctionEnabled();
        // In session mode this always answers forbidden, and the && means checkTokenAuth is not
        // called then.
        if ("token".equals(config.getAuthType()) && checkTokenAuth(token)) {
            return ResultUtil.success();
        }
        return ResultUtil.forbidden();
    }

    //====DI====
    public SystemAdminController(SystemAdminTokenService systemAdminTokenService, SystemAdminService systemAdminService,
                                 SpgCommonUtilsMamtSupportConfig config, SpgActionCenter actionCenter) {
        this.systemAdminTokenService = systemAdminTokenService;
        this.systemAdminService = systemAdminService;
        this.config = config;
        this.actionCenter = actionCenter;
    }
}
