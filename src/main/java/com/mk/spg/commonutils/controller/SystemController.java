/*
 * Exposes a GET endpoint, open to any origin, that returns a project label joined with the
 * configured app version and build timestamp, wrapped in a success ApiResult.
 */
package com.mk.spg.commonutils.controller;

import com.mk.spg.commonutils.bo.ApiResult;
import com.mk.spg.commonutils.config.SpgCommonUtilsConfig;
import com.mk.spg.commonutils.util.ResultUtil;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@CrossOrigin("*")
@RestController
@RequestMapping("/api/spg-common-utils/system")
public class SystemController {
    private final SpgCommonUtilsConfig config;

    @GetMapping("/auth/project/name")
    public ApiResult<String> getProjectName() {
        // The text is the fixed label, " via ", the version, a hyphen, then the build timestamp,
        // with config read on each call.
        return ResultUtil.success("WB20230503 via " + config.getAppVersion() + "-" + config.getBuildTimestamp());
    }

    //======DI======
    public SystemController(SpgCommonUtilsConfig config) {
        this.config = config;
    }
}
