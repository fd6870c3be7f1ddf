/*
 * Starts two named nodes in one JVM before the tests and stops them all after; the tests check
 * Example's cache results through the first node and its bean calls on the second.
 */
package com.melvavel.boost;

import static org.junit.Assert.assertEquals;

import com.melvavel.boost.chain.ChainBeanCommon;
import com.melvavel.boost.chain.ChainFilterBeanImpl;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.ignite.Ignite;
import org.apache.ignite.Ignition;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Library jobs on two nodes in one JVM, through the example's caller code
 */
public class ClusterTest {

    private static Ignite ignite;

    @BeforeClass
    public static void start() {
        ignite = Example.startNode("first");
        Example.startNode("second");
    }

    @AfterClass
    public static void stop() {
        Ignition.stopAll(true);
    }

    @Test
    public void dataAccessAcrossNodes() {
        // null is the get of absent key 5, the bulk get of {1, 3, 5} omits 5, and find keeps the
        // values starting with t.
        assertEquals(Arrays.asList("two", null, Map.of(1, "one", 3, "three"), Map.of(1, "one", 2, "two", 3, "three"),
                Map.of(2, "two", 3, "three")), Example.accessData(ignite));
    }

    @Test
    public void beansRunOnOtherNode() {
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.melvavel.boost")) {
            context.getBean(ChainBeanCommon.class);
            context.getBean(ChainFilterBeanImpl.class);
            // Remote calls see this context because both nodes share the JVM's static
            // ContextHolder fields.
            assertEquals(List.of(false, true, "abab", "second"), Example.runBeans(ignite, context));
        }
    }
}
