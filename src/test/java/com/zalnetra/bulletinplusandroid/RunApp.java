package com.zalnetra.bulletinplusandroid;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric outside surefire (the run-app execution in pom.xml): runs
 * {@link StartAppTest}, which launches MainActivity from the launcher intent, prints the texts of
 * its first screen and writes a screenshot.
 */
public final class RunApp {
    public static void main(String[] args) {
        // JUnitCore honours the class's RobolectricTestRunner annotation, so the app runs in a
        // sandbox just as it does under surefire.
        Result result = new JUnitCore().run(StartAppTest.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.out.println("RunApp: " + result.getRunCount() + " run, " + result.getFailureCount() + " failed");
        // Exit status 1 on any failure, so the run-app execution fails too.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
