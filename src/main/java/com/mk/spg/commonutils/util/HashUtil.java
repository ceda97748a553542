/*
 * Hashes the whole array with a fresh SHA-256 MessageDigest on each call, so callers share no
 * digest state; the 32-byte digest becomes 64 lowercase hex characters.
 */
package com.mk.spg.commonutils.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

/**
 * 哈希计算工具
 */
public class HashUtil {
    /**
     * 计算SHA-256摘要
     *
     * @return 小写十六进制的摘要字符串
     */
    public static String doSha256Digest(byte[] input) throws NoSuchAlgorithmException {
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(input));
    }
}
