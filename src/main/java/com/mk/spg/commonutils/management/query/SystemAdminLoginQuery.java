/*
 * Request body for administrator login, bound from the JSON fields username and passwordInput;
 * when validated, a null, empty or whitespace-only field is rejected with the message on its
 * annotation.
 */
package com.mk.spg.commonutils.management.query;

import jakarta.validation.constraints.NotBlank;

/**
 * 管理员登录参数
 */
public class SystemAdminLoginQuery {
    @NotBlank(message = "用户名不能为空")
    private String username;
    @NotBlank(message = "密码不能为空")
    private String passwordInput;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPasswordInput() {
        return passwordInput;
    }

    public void setPasswordInput(String passwordInput) {
        this.passwordInput = passwordInput;
    }
}
