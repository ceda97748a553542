/*
 * Starts the full application with management support turned off, then checks that the management
 * endpoints refuse to work while the project name endpoint still answers normally.
 */
package com.mk.spg.commonutils;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

import static com.mk.spg.commonutils.SessionModeTest.API;
import static com.mk.spg.commonutils.SessionModeTest.login;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

@SpringBootTest(properties = "spg.common-utils.mamt-support.enabled=false")
@AutoConfigureMockMvc
class FunctionDisabledTest {
    @Autowired
    private MockMvc mvc;

    @Test
    void managementAnswersErrorWhileProjectNameWorks() throws Exception {
        // Login is refused with code 500 and a fixed error message, not with the authentication
        // failure code used when the feature is on.
        login(mvc, "admin", "admin123").andExpect(jsonPath("$.code").value(500))
                .andExpect(jsonPath("$.message").value("错误代码：2000"));
        // Each remaining management endpoint, called with no session or token, must also answer
        // 500.
        for (var path : new String[]{"current", "logout", "check-permission?token=any"}) {
            mvc.perform(get(API + path)).andExpect(jsonPath("$.code").value(500));
        }
        // This endpoint is not gated by the flag and must still succeed.
        mvc.perform(get("/api/spg-common-utils/system/auth/project/name")).andExpect(jsonPath("$.code").value(200));
    }
}
