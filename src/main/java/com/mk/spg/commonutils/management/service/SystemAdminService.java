package com.mk.spg.commonutils.management.service;

import com.baomidou.mybatisplus.spring.service.IService;
import com.mk.spg.commonutils.management.bo.SystemAdmin;

/**
 * 管理员服务
 */
public interface SystemAdminService extends IService<SystemAdmin> {
}
