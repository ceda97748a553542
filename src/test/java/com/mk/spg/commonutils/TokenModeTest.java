/*
 * Runs the management API with the auth type set to token and checks the token life cycle. A token
 * issued at login is accepted through the X-Token header and the token query parameter until
 * logout; missing, unknown or expired tokens are refused.
 */
package com.mk.spg.commonutils;

import com.jayway.jsonpath.JsonPath;
import com.mk.spg.commonutils.management.service.SystemAdminTokenService;

import java.time.Duration;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

import static com.mk.spg.commonutils.SessionModeTest.API;
import static com.mk.spg.commonutils.SessionModeTest.login;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

@SpringBootTest(properties = "spg.common-utils.mamt-support.auth-type=token")
@AutoConfigureMockMvc
class TokenModeTest {
    @Autowired
    private MockMvc mvc;
    /**
     * The same singleton bean the endpoints use, so a token created here is visible to them.
     */
    @Autowired
    private SystemAdminTokenService tokenService;

    @Test
    void tokenWorksUntilLogout() throws Exception {
        var body = login(mvc, "admin", "admin123").andReturn().getResponse().getContentAsString();
        // In token mode the login response carries the issued token at data.token.
        String token = JsonPath.read(body, "$.data.token");
        mvc.perform(get(API + "current").header("X-Token", token)).andExpect(jsonPath("$.data").value(true));
        mvc.perform(get(API + "check-permission").param("token", token)).andExpect(jsonPath("$.code").value(200));
        // Logout removes the token from the store, so both checks after it fail: current with 201
        // and check-permission with 403.
        mvc.perform(get(API + "logout").header("X-Token", token)).andExpect(jsonPath("$.code").value(200));
        mvc.perform(get(API + "current").header("X-Token", token)).andExpect(jsonPath("$.code").value(201));
        mvc.perform(get(API + "check-permission").param("token", token)).andExpect(jsonPath("$.code").value(403));
    }

    @Test
    void missingUnknownOrExpiredTokenIsRefused() throws Exception {
        mvc.perform(get(API + "current")).andExpect(jsonPath("$.code").value(201));
        // Logout without any token still answers 200.
        mvc.perform(get(API + "logout")).andExpect(jsonPath("$.code").value(200));
        mvc.perform(get(API + "check-permission").param("token", "unknown")).andExpect(jsonPath("$.code").value(403));
        // A period of minus one second puts the expiry one second before the creation time, so the
        // token is already expired when checked.
        var expired = tokenService.createToken("admin", Duration.ofSeconds(-1));
        mvc.perform(get(API + "check-permission").param("token", expired)).andExpect(jsonPath("$.code").value(403));
    }
}
