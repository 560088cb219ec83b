/*
 * Builds a Spring context holding one in-memory H2 data source per given bean name, registers
 * ExcelDataSourceConfig, and asks the mapper which database it reached. The tests check that
 * "excel" is chosen over "dataSource", that "dataSource" alone is used, and that neither being
 * present fails.
 */
package com.jk.aync.transport.context;

import static org.junit.Assert.assertEquals;

import com.jk.aync.transport.context.mapper.DatabaseMapper;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.Test;
import org.springframework.beans.factory.BeanCreationException;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class ExcelDataSourceConfigTest {
    private static String databaseOf(String... beanNames) {
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext()) {
            for (String name : beanNames) {
                JdbcDataSource dataSource = new JdbcDataSource();
                // Each bean gets its own database named after the bean, so database() shows which
                // one the mapper used; H2 reports it upper-cased.
                dataSource.setURL("jdbc:h2:mem:" + name);
                context.registerBean(name, JdbcDataSource.class, () -> dataSource);
            }
            context.register(ExcelDataSourceConfig.class);
            context.refresh();
            return context.getBean(DatabaseMapper.class).database();
        }
    }

    @Test
    public void excelWinsOverDefault() {
        assertEquals("EXCEL", databaseOf("dataSource", "excel"));
    }

    @Test
    public void fallsBackToDataSource() {
        assertEquals("DATASOURCE", databaseOf("dataSource"));
    }

    @Test(expected = BeanCreationException.class)
    public void refusesWithoutEither() {
        databaseOf("other");
    }
}
