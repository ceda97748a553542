/*
 * Drives the management API through MockMvc against the full application without property
 * overrides. It covers session login, logout and expiry, validation errors, the refused token
 * check, the ApiLog output, the generated API docs and how every ServiceExceptionType becomes a
 * response. The API prefix and login helpers are static so FunctionDisabledTest and TokenModeTest
 * can import them.
 */
package com.mk.spg.commonutils;

import com.mk.spg.commonutils.constraint.ServiceExceptionType;
import com.mk.spg.commonutils.exception.ExceptionAdvice;
import com.mk.spg.commonutils.exception.ServiceException;
import com.mk.spg.commonutils.management.controller.SessionAttrs;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import static org.hamcrest.Matchers.matchesPattern;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

@SpringBootTest
@AutoConfigureMockMvc
@ExtendWith(OutputCaptureExtension.class)
class SessionModeTest {
    /**
     * Shared base path; endpoint names are appended straight after it, so it must keep its
     * trailing slash.
     */
    static final String API = "/api/management/system/";

    @Autowired
    private MockMvc mvc;
    @Autowired
    private ExceptionAdvice exceptionAdvice;

    /**
     * Uses a fresh session, for callers that only check the response.
     */
    static ResultActions login(MockMvc mvc, String username, String password) throws Exception {
        return login(mvc, new MockHttpSession(), username, password);
    }

    /**
     * Builds the JSON body by plain concatenation without escaping, so usernames and passwords
     * passed here must not contain quotes or backslashes.
     */
    static ResultActions login(MockMvc mvc, MockHttpSession session, String username, String password) throws Exception {
        return mvc.perform(post(API + "login").session(session).contentType(MediaType.APPLICATION_JSON)
                .content("{\"username\":\"" + username + "\",\"passwordInput\":\"" + password + "\"}"));
    }

    @Test
    void projectNameHasBuildVersionAndTime() throws Exception {
        // The regex requires a fixed prefix, then "via", the version with literal dots, and a
        // build stamp that starts as yyyy-MM-dd followed by T.
        mvc.perform(get("/api/spg-common-utils/system/auth/project/name"))
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data", matchesPattern("WB20230503 via 1\\.0\\.0-\\d{4}-\\d\\d-\\d\\dT.+")));
    }

    @Test
    void loginKeepsSessionUntilLogout() throws Exception {
        var session = new MockHttpSession();
        var idBeforeLogin = session.getId();
        login(mvc, session, "admin", "admin123")
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data.username").value("admin"));
        // Login must change the session id; the mock session records the change in place, so the
        // old id no longer matches.
        assertNotEquals(idBeforeLogin, session.getId());
        // The same session object is reused for every later call, so the login state travels with
        // it until logout clears it, after which current answers 201.
        mvc.perform(get(API + "current").session(session)).andExpect(jsonPath("$.data").value(true));
        mvc.perform(get(API + "logout").session(session)).andExpect(jsonPath("$.code").value(200));
        mvc.perform(get(API + "current").session(session)).andExpect(jsonPath("$.code").value(201));
    }

    @Test
    void loginRejectsUnknownUserWrongPasswordAndBlankField() throws Exception {
        // An unknown user and a wrong password both give code 201; a blank username fails
        // validation earlier, with 400 and the field's constraint message.
        login(mvc, "nobody", "admin123").andExpect(jsonPath("$.code").value(201));
        login(mvc, "admin", "wrong").andExpect(jsonPath("$.code").value(201));
        login(mvc, "", "admin123").andExpect(jsonPath("$.code").value(400))
                .andExpect(jsonPath("$.message").value("用户名不能为空"));
    }

    @Test
    void currentFailsWithoutOrAfterLoginPeriod() throws Exception {
        mvc.perform(get(API + "current")).andExpect(jsonPath("$.code").value(201));
        var session = new MockHttpSession();
        // Fakes a logged-in session whose expiry is 1 ms in the past (now minus 1), so current
        // must treat it as logged out and answer 201.
        session.setAttribute(SessionAttrs.SESSION_ATTR_LOGIN_USER, "admin");
        session.setAttribute(SessionAttrs.SESSION_ATTR_EXPIRE_TIMESTAMP, System.currentTimeMillis() - 1);
        mvc.perform(get(API + "current").session(session)).andExpect(jsonPath("$.code").value(201));
    }

    @Test
    void checkPermissionIsForbiddenInSessionMode() throws Exception {
        // Without the token auth-type override, check-permission answers 403 whatever token is
        // passed.
        mvc.perform(get(API + "check-permission").param("token", "any"))
                .andExpect(jsonPath("$.code").value(403));
    }

    @Test
    void apiLogWritesHandlerAndResultCode(CapturedOutput output) throws Exception {
        // The log text is matched literally, so changing the message in ApiLogAspect or the short
        // signature form breaks this test; 201 is what current returns with no session.
        mvc.perform(get(API + "current"));
        assertTrue(output.getOut().contains("接口调用：SystemAdminController.current(..)，结果代码：201"));
    }

    @Test
    void apiDocsListBothControllers() throws Exception {
        // Reads the OpenAPI document to confirm both controllers are picked up, and that the login
        // operation's summary and the current operation's first tag match the controller's
        // declarations.
        mvc.perform(get("/v3/api-docs"))
                .andExpect(jsonPath("$.paths['/api/spg-common-utils/system/auth/project/name']").exists())
                .andExpect(jsonPath("$.paths['/api/management/system/login'].post.summary").value("管理员登录"))
                .andExpect(jsonPath("$.paths['/api/management/system/current'].get.tags[0]").value("管理后台管理员相关"));
    }

    @Test
    void serviceExceptionsBecomeTheirAnswers() {
        // Loops over every enum constant, so a newly added type is checked without changing the
        // test.
        for (var type : ServiceExceptionType.values()) {
            // withMessage must throw, not return, and the handler must keep the type's code
            // together with the custom message.
            var e = assertThrows(ServiceException.class, () -> type.withMessage("原因"));
            var result = exceptionAdvice.handleException(e);
            assertEquals(type.getCode(), result.getCode());
            assertEquals("原因", result.getMessage());
            // newException must also throw, and its response message must fall back to the type's
            // default message.
            e = assertThrows(ServiceException.class, type::newException);
            assertEquals(type.getMessage(), exceptionAdvice.handleException(e).getMessage());
        }
    }
}
