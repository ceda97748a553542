/*
 * Gives MyBatis-Plus's generic CRUD queries for SystemAdmin, registered as a bean through @Mapper.
 */
package com.mk.spg.commonutils.management.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.mk.spg.commonutils.management.bo.SystemAdmin;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SystemAdminMapper extends BaseMapper<SystemAdmin> {
}
