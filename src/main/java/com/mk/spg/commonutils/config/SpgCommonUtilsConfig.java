/*
 * Spring Boot fills the two fields through the setters when it binds properties under the
 * spg.common-utils prefix; a field stays null when its property is absent, so readers must allow
 * for that.
 */
package com.mk.spg.commonutils.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * 项目信息配置，版本和构建时间由Maven构建填入
 */
@Configuration
@ConfigurationProperties(prefix = "spg.common-utils")
public class SpgCommonUtilsConfig {
    private String appVersion;
    private String buildTimestamp;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getBuildTimestamp() {
        return buildTimestamp;
    }

    public void setBuildTimestamp(String buildTimestamp) {
        this.buildTimestamp = buildTimestamp;
    }
}
