/*
 * Builds the MyBatis-Plus SqlSessionFactory for the mappers scanned from the context mapper
 * package, using the DataSource qualified "excel" when present and otherwise the bean named
 * "dataSource".
 */
package com.jk.aync.transport.context;

import com.baomidou.mybatisplus.extension.spring.MybatisSqlSessionFactoryBean;

import javax.sql.DataSource;

import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@MapperScan(value = "com.jk.aync.transport.context.mapper")
public class ExcelDataSourceConfig {
    @Autowired
    private ApplicationContext applicationContext;
    /**
     * With required false, startup succeeds without an "excel" bean and this field stays null.
     */
    @Autowired(required = false)
    @Qualifier("excel")
    private DataSource dataSource;

    @Bean
    @SuppressWarnings("all")
    public SqlSessionFactory sqlSessionFactory() throws Exception {
        DataSource excelDataSource = dataSource;
        // no "excel" data source defined: use the application's default one
        if (excelDataSource == null){
            // The lookup is by both name and type, so it throws when no "dataSource" bean exists.
            excelDataSource = applicationContext.getBean("dataSource",DataSource.class);
        }
        MybatisSqlSessionFactoryBean factoryBean = new MybatisSqlSessionFactoryBean();
        factoryBean.setDataSource(excelDataSource);
        // The factory is built with only the data source set.
        return factoryBean.getObject();
    }
}
