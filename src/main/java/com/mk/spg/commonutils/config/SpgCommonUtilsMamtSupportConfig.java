/*
 * Binds the mamt-support properties (on/off flag, auth type, login period) and provides the shared
 * SpgActionCenter bean. When the flag is on, the bean method records the management support
 * function in that center; property binding happens before the bean method runs, so it sees the
 * bound flag.
 */
package com.mk.spg.commonutils.config;

import com.mk.spg.commonutils.spginternal.SpgActionCenter;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 管理前端支持功能配置
 */
@Configuration
@ConfigurationProperties(prefix = "spg.common-utils.mamt-support")
public class SpgCommonUtilsMamtSupportConfig {
    /**
     * Primitive, so it is false unless the property sets it, and the function then stays
     * unregistered.
     */
    private boolean enabled;
    /**
     * 认证方式：session或token
     */
    private String authType;
    /**
     * Primitive, so an absent property leaves it at 0.
     */
    private int loginPeriodSeconds;

    /**
     * 启用时向功能中心登记管理前端支持功能
     */
    @Bean
    public SpgActionCenter spgActionCenter() {
        // A center is returned even when disabled, so anything that injects SpgActionCenter still
        // gets a bean; it just holds no entries.
        var actionCenter = new SpgActionCenter();
        if (enabled) {
            actionCenter.registerFunction("SPG-CommonUtils", "SPG-CommonUtils:MamtSupport");
        }
        return actionCenter;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public int getLoginPeriodSeconds() {
        return loginPeriodSeconds;
    }

    public void setLoginPeriodSeconds(int loginPeriodSeconds) {
        this.loginPeriodSeconds = loginPeriodSeconds;
    }
}
