package com.melvavel.boost;

import com.melvavel.boost.common.ClusterReadyEvent;
import com.melvavel.boost.common.CommonDataAccessor;
import com.melvavel.boost.common.CommonRepository;
import com.melvavel.boost.common.ReadyDetectorJob;
import com.melvavel.boost.common.providers.BeanProviderFactory;
import com.melvavel.boost.core.ClusterTask;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import org.apache.ignite.Ignite;
import org.apache.ignite.IgniteCompute;
import org.apache.ignite.Ignition;
import org.apache.ignite.configuration.IgniteConfiguration;
import org.apache.ignite.spi.discovery.tcp.TcpDiscoverySpi;
import org.apache.ignite.spi.discovery.tcp.ipfinder.vm.TcpDiscoveryVmIpFinder;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.stereotype.Component;

/**
 * Example of the caller's part: two nodes on loopback and a Spring context over the library
 */
public class Example {

    /** Task repeating a word */
    @Component
    public static class Twice implements ClusterTask<String, String> {
        @Override
        public String run(final String args) {
            // For example, "ab" gives "abab".
            return args + args;
        }
    }

    /** Runnable printing the node it runs on */
    @Component
    public static class Hello implements Runnable {
        /**
         * Static and volatile, so the caller in the same JVM can read the name once remote.run
         * returns.
         */
        static volatile String node;

        @Override
        public void run() {
            node = Ignition.localIgnite().name();
            System.out.println("Runnable bean ran on " + node);
        }
    }

    /** Starts a node that finds its cluster on loopback only, for the example and the tests */
    public static Ignite startNode(final String name) {
        // Only ports 47500 to 47509 on loopback are searched, so nodes on other hosts are never
        // found.
        final TcpDiscoveryVmIpFinder finder = new TcpDiscoveryVmIpFinder().setAddresses(List.of("127.0.0.1:47500..47509"));
        return Ignition.start(new IgniteConfiguration().setIgniteInstanceName(name)
                .setDiscoverySpi(new TcpDiscoverySpi().setIpFinder(finder)));
    }

    /** @return after puts, get of 2, of absent 5 and of {1, 3, 5}, get all, find of values starting with t */
    public static List<Object> accessData(final Ignite ignite) {
        final CommonDataAccessor<Integer, String> accessor = new CommonDataAccessor<>(new CommonRepository<>(ignite, "example")) {};
        accessor.put(1, "one");
        accessor.putAll(Map.of(2, "two", 3, "three"));
        // The cast to Serializable lets the lambda be sent to the nodes that run find.
        return Arrays.asList(accessor.networkGet(2), accessor.networkGet(5), accessor.networkGet(Set.of(1, 3, 5)),
                accessor.networkGetAll(), accessor.find((Predicate<String> & Serializable) v -> v.startsWith("t")));
    }

    /** @return on the other node: readiness before and after the event, task of "ab", the Runnable's node */
    public static List<Object> runBeans(final Ignite ignite, final AnnotationConfigApplicationContext context) {
        final BeanProviderFactory factory = context.getBean(BeanProviderFactory.class);
        // forRemotes excludes the calling node, so with two nodes every call below runs on
        // "second".
        final IgniteCompute remote = ignite.compute(ignite.cluster().forRemotes());
        final boolean before = remote.call(factory.getJob(ReadyDetectorJob.class));
        // ContextHolder.onReady receives this event and sets readiness, so after becomes true.
        context.publishEvent(new ClusterReadyEvent(ignite));
        final boolean after = remote.call(factory.getJob(ReadyDetectorJob.class));
        final String task = remote.call(factory.getTask(Twice.class, "ab"));
        // run waits for the Runnable to finish, so Hello.node is already set when it is read
        // below.
        remote.run(factory.getRunnable(Hello.class));
        return List.of(before, after, task, Hello.node);
    }

    public static void main(final String[] args) {
        final Ignite ignite = startNode("first");
        startNode("second");
        // The context is created after both nodes start, and before any closure calls getBean.
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.melvavel.boost")) {
            System.out.println("get 2, get 5, get {1, 3, 5}, get all, find t*: " + accessData(ignite));
            System.out.println("ready before and after event, task(ab), Runnable's node: " + runBeans(ignite, context));
        } finally {
            // Stops both nodes even if a step throws.
            Ignition.stopAll(true);
        }
    }
}
