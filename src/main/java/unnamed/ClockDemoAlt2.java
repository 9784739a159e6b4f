/*
 * Holds independent demonstration methods: greetings printed to standard output, Date factories
 * for the current time, clock-reading comparisons, empty ten-step loops, and five methods that
 * always end in an unchecked exception. With no fields, calls do not affect each other and their
 * order does not matter.
 */
package unnamed;

import java.util.Date;

public class ClockDemoAlt2 {
  public static void sayHelloFirst(String[] args) { System.out.println("Hello"); }

  public static void sayHelloSecond(String[] args) { System.out.println("Hello"); }

  public static void sayHelloThird(String[] args) { System.out.println("Hello"); }

  public static void sayHelloFourth(String[] args) { System.out.println("Hello"); }

  public static void sayHelloFifth(String[] args) { System.out.println("Hello"); }

  public void checkTimeDirection() {
    // When the clock advances between readings the forward message prints; when a later reading
    // equals the baseline millisecond it reports time stood still; a wall clock set back between
    // readings prints the time-travel line.
    long elapsedMilliseconds = System.currentTimeMillis();
    if (System.currentTimeMillis() < elapsedMilliseconds) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      if (System.currentTimeMillis() == elapsedMilliseconds) {
        System.out.println("Time stood still!");
      } else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  /**
   * Each call builds a new Date holding the current wall-clock time in milliseconds.
   */
  public Date getCurrentDate() { return new Date(); }

  public void throwFailure() {
    try {
      // The checked Exception is caught at once and rethrown as the cause of a RuntimeException,
      // so callers see an unchecked exception and need no throws declaration.
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailureAgain() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailureOnce() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailureTwice() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date getNowDate() { return new Date(); }

  public void checkTimeStable() {
    long elapsedMilliseconds = System.currentTimeMillis();
    if (System.currentTimeMillis() < elapsedMilliseconds) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      if (System.currentTimeMillis() == elapsedMilliseconds) {
        System.out.println("Time stood still!");
      } else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  public Date getSystemDate() { return new Date(); }

  public void throwFailureThrice() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClockDrift() {
    long elapsedMilliseconds = System.currentTimeMillis();
    if (System.currentTimeMillis() < elapsedMilliseconds) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      if (System.currentTimeMillis() == elapsedMilliseconds) {
        System.out.println("Time stood still!");
      } else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  public Date getDateStamp() { return new Date(); }

  public void idleTenTimes() {
    // With an empty body the loop only runs i through 0 to 9 and returns.
    for (int i = 0; i < 10; i++) {}
  }

  public void spinTenTimes() {
    for (int i = 0; i < 10; i++) {}
  }

  public void pauseTenTimes() {
    for (int i = 0; i < 10; i++) {}
  }
}
