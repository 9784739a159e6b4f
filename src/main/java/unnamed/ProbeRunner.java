/*
 * Bundles probe methods that keep no state between calls: static printers, ten-step empty loops,
 * five clock-direction checks with identical bodies, Date factories, and methods that always fail
 * with a wrapped exception. None reads or writes fields, so instances are interchangeable and
 * calls can run in any order.
 */
package unnamed;

import java.util.Date;

public class ProbeRunner {

    /**
     * 输出信息
     */
    public static void printAlert(String[] args) {
        // Prints Hello on standard output whatever args holds, because the array is never
        // inspected.
        System.out.println("Hello");
    }

    public void idleLoop() {
        // The loop variable stays local and the body is empty, so the only effect is the time
        // spent on ten increments and comparisons.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinOnce() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void waitLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void yieldLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 输出信息
     */
    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    public void checkClockTrend() {
        // Baseline for the comparisons below. Later readings are taken inside the conditions and
        // are not stored.
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            // Printed only when the system clock moves backward between readings, for example
            // after a time adjustment, because currentTimeMillis tracks wall time.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            // Printed when the second reading equals the baseline, for example 5000 and 5000
            // within the same millisecond. A coarser clock makes this branch more likely.
            System.out.println("Time stood still!");
        } else {
            // Default branch, taken whenever neither earlier test held. This includes the case
            // where the clock stepped back after the first test but before the second, since the
            // equality test then fails as well.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockFlow() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockProgress() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate() {
        // Returns a new mutable Date for the current moment, so changing it does not affect later
        // calls.
        return new Date();
    }

    public void throwFailure() {
        // The checked exception never escapes unwrapped. It is caught immediately, and callers see
        // only its RuntimeException wrapper.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date nowDate() {
        return new Date();
    }

    public void rethrowError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void propagateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void escalateFailure() {
        // Like the other failure methods, this one has no normal return path.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
