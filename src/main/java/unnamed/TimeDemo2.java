/*
 * Demonstration methods with no shared state: three greeting printers, five Date factories for the
 * current time, three methods that always throw, five clock-comparison checks and four empty
 * ten-step loops. The check methods all run one three-way comparison of successive
 * currentTimeMillis readings, and calls can occur in any order.
 */
package unnamed;

import java.util.Date;

public class TimeDemo2 {
  public static void sayHelloFirst(String[] args) { System.out.println("Hello"); }

  public static void sayHelloSecond(String[] args) { System.out.println("Hello"); }

  public static void sayHelloThird(String[] args) { System.out.println("Hello"); }

  /**
   * Each call returns a new Date captured at that moment, so two calls may differ by a few
   * milliseconds.
   */
  public Date getCurrentDate() { return new Date(); }

  public Date getTimestamp() { return new Date(); }

  public Date getNowDate() { return new Date(); }

  public void throwFailure() {
    try {
      // The checked Exception is wrapped as the cause of a RuntimeException, which always escapes,
      // so callers need no throws declaration.
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date getSystemDate() { return new Date(); }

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

  public void checkClockDrift() {
    // The baseline is read once; the less-than test and the equality test each take their own
    // fresh reading, so three readings decide which message prints.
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

  public void checkClockTick() {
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

  public void checkTimeDirection() {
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

  public void spinTenTimes() {
    // The empty loop counts i from 0 to 9 and returns without other effect.
    for (int i = 0; i < 10; i++) {}
  }

  public void pauseTenTimes() {
    for (int i = 0; i < 10; i++) {}
  }

  public void waitTenTimes() {
    for (int i = 0; i < 10; i++) {}
  }

  public void checkClockMonotonic() {
    // currentTimeMillis follows the adjustable system clock, so the less-than branch can still run
    // here if the clock is set back between readings.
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
    for (int i = 0; i < 10; i++) {}
  }
}
