/*
 * Queries the name of the database the current connection uses.
 */
package com.jk.aync.transport.context.mapper;

import org.apache.ibatis.annotations.Select;

public interface DatabaseMapper {
    @Select("select database()")
    String database();
}
