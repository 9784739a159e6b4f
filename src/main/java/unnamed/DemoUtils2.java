/*
 * Standalone demonstration methods in numbered copies that share no fields and never call one
 * another. printHello variants print a greeting, throwFailure variants always throw, currentDate
 * variants return the current time, checkClockDrift variants compare clock readings and
 * countToTenV0 runs an empty loop.
 */
package unnamed;

import java.util.Date;

public class DemoUtils2 {
    /**
     * args is never read, so null or an empty array is accepted. All three versions print exactly
     * Hello followed by a line terminator.
     */
    public static void printHelloV0(String[] args) { System.out.println("Hello"); }
    public static void printHelloV1(String[] args) { System.out.println("Hello"); }
    public static void printHelloV2(String[] args) { System.out.println("Hello"); }

    /**
     * Always ends by throwing a RuntimeException whose cause is the checked Exception with message
     * Failed. This keeps the method free of a throws clause; V1 to V4 are identical.
     */
    public void throwFailureV0() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }
    public void throwFailureV1() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }
    public void throwFailureV2() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }
    public void throwFailureV3() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }
    public void throwFailureV4() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Every version builds a fresh Date from the current system time, so two calls never return
     * the same instance.
     */
    public Date currentDateV0() { return new Date(); }
    public Date currentDateV1() { return new Date(); }
    public Date currentDateV2() { return new Date(); }
    public Date currentDateV3() { return new Date(); }
    public Date currentDateV4() { return new Date(); }
    public Date currentDateV5() { return new Date(); }
    public Date currentDateV6() { return new Date(); }

    public void checkClockDriftV0() {
        // ref is the single reading that the later comparisons are measured against.
        final long ref = System.currentTimeMillis();
        // This test and the else-if below each read the clock again rather than sharing one second
        // reading. The message printed depends on whichever reading is compared.
        if (System.currentTimeMillis() < ref) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == ref) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void checkClockDriftV1() {
        final long ref = System.currentTimeMillis();
        if (System.currentTimeMillis() < ref) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == ref) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void checkClockDriftV2() {
        final long ref = System.currentTimeMillis();
        if (System.currentTimeMillis() < ref) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == ref) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void checkClockDriftV3() {
        final long ref = System.currentTimeMillis();
        if (System.currentTimeMillis() < ref) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == ref) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * The empty body means the loop just runs i from 0 to 9 and leaves no effect behind.
     */
    public void countToTenV0() { for (int i = 0; i < 10; i++) { } }
}
