/*
 * Boots the Spring application; scanning from this package picks up the aspect, configuration,
 * services and mapper in its subpackages.
 */
package com.mk.spg.commonutils;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class SpgCommonUtilsApplication {
    public static void main(String[] args) {
        SpringApplication.run(SpgCommonUtilsApplication.class, args);
    }
}
