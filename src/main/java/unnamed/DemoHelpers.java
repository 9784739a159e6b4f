/*
 * Small demonstration methods that share no state and never call each other. Identical variants
 * each print a greeting, throw a wrapped exception, return the current time, compare two clock
 * readings or run an empty loop, so any one can be used or removed on its own.
 */
package unnamed;

import java.util.Date;

public class DemoHelpers {

    /**
     * Never reads args, so a null or empty array works. It always writes Hello and a line
     * terminator to standard output, as do the Beta, Gamma and unsuffixed variants.
     */
    public static void printWelcomeAlt(String[] args) {
        System.out.println("Hello");
    }
    public static void printWelcomeBeta(String[] args) {
        System.out.println("Hello");
    }
    public static void printWelcomeGamma(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Never returns normally. The checked Exception with message Failed is caught at once and
     * rethrown as the cause of an unchecked RuntimeException, so callers need no throws clause.
     * Every raiseWrapped variant behaves the same way.
     */
    public void raiseWrappedAlt() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }
    public void raiseWrappedBeta() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }
    public void raiseWrappedGamma() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public void raiseWrappedDelta() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public void raiseWrapped() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public void raiseWrappedEpsilon() {
        try { throw new Exception("Failed"); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Each call returns a new mutable Date set to the current system time, so a caller that
     * changes one result does not affect later calls.
     */
    public Date currentStampAlt() { return new Date(); }
    public Date currentStampBeta() { return new Date(); }
    public Date currentStampGamma() { return new Date(); }

    public Date currentStampDelta() { return new Date(); }
    public Date currentStampEpsilon() { return new Date(); }
    public Date currentStamp() { return new Date(); }

    /**
     * The if and the else-if each take a fresh clock reading to compare with baseline. The printed
     * message can therefore come from either of two separate readings.
     */
    public void checkClockSkewAlt() {
        final long baseline = System.currentTimeMillis();
        if (System.currentTimeMillis() < baseline) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == baseline) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public void checkClockSkewBeta() {
        final long baseline = System.currentTimeMillis();
        if (System.currentTimeMillis() < baseline) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == baseline) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * The loop body is empty, so i only counts from 0 to 9 and the method has no observable
     * effect.
     */
    public void spinCount() { for (int i = 0; i < 10; i++) { } }
    public void spinCountAlt() { for (int i = 0; i < 10; i++) { } }
}
