/*
 * Implements SystemAdminService by inheriting MyBatis-Plus's ServiceImpl, which runs the generic
 * service operations through SystemAdminMapper; it adds no methods.
 */
package com.mk.spg.commonutils.management.service;

import com.baomidou.mybatisplus.spring.service.impl.ServiceImpl;
import com.mk.spg.commonutils.management.bo.SystemAdmin;
import com.mk.spg.commonutils.management.mapper.SystemAdminMapper;

import org.springframework.stereotype.Service;

@Service
public class SystemAdminServiceImpl extends ServiceImpl<SystemAdminMapper, SystemAdmin> implements SystemAdminService {
}
