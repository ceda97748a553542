/*
 * MyBatis-Plus entity for an administrator row: id, username, password hash and salt map to table
 * columns, while the token is set only in memory so a token-mode login response can carry it back
 * to the client.
 */
package com.mk.spg.commonutils.management.bo;

import com.baomidou.mybatisplus.annotation.TableField;

/**
 * 管理员，对应表system_admin
 */
public class SystemAdmin {
    /**
     * Boxed Long, so an entity that has not been saved yet can hold a null id.
     */
    private Long id;
    private String username;
    private String passwordHash;
    private String salt;
    /**
     * Token认证方式下登录时发放的Token，非表字段
     */
    @TableField(exist = false)
    private String token;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPasswordHash() {
        return passwordHash;
    }

    public void setPasswordHash(String passwordHash) {
        this.passwordHash = passwordHash;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
