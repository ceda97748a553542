/*
 * Session attribute keys under which login stores the admin object and its expiry time in
 * milliseconds.
 */
package com.mk.spg.commonutils.management.controller;

public class SessionAttrs {
    public static final String SESSION_ATTR_LOGIN_USER = "login_user";
    public static final String SESSION_ATTR_EXPIRE_TIMESTAMP = "expire_timestamp";
}
