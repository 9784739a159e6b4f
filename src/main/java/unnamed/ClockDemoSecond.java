/*
 * Demonstration methods without fields: six greeting printers, six methods comparing successive
 * wall-clock readings, four that always throw an unchecked exception, two Date factories and two
 * empty loops. Each clock check runs the same three-way comparison and prints one line per call,
 * and no method depends on another having run first.
 */
package unnamed;

import java.util.Date;

public class ClockDemoSecond {
  public static void sayHelloFirst(String[] args) { System.out.println("Hello"); }

  public static void sayHelloSecond(String[] args) { System.out.println("Hello"); }

  public static void sayHelloThird(String[] args) { System.out.println("Hello"); }

  public static void sayHelloFourth(String[] args) { System.out.println("Hello"); }

  public static void sayHelloFifth(String[] args) { System.out.println("Hello"); }

  public static void sayHelloSixth(String[] args) { System.out.println("Hello"); }

  public void checkClockDrift() {
    // The baseline is wall-clock milliseconds, so every branch below compares against this single
    // captured value.
    long elapsedMilliseconds = System.currentTimeMillis();
    // A fresh reading lower than the baseline can only come from the system clock being set back,
    // since currentTimeMillis follows adjustable wall time.
    if (System.currentTimeMillis() < elapsedMilliseconds) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      if (System.currentTimeMillis() == elapsedMilliseconds) {
        // Equality means a third reading landed in the same millisecond as the baseline, which is
        // common because successive calls usually take far less than a millisecond.
        System.out.println("Time stood still!");
      } else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  public void throwFailure() {
    try {
      // Caught immediately and rethrown wrapped, so the method needs no throws clause and every
      // call ends with a RuntimeException whose cause says Failed.
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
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

  /**
   * Returns a new Date for the current wall-clock time on every call.
   */
  public Date getCurrentDate() { return new Date(); }

  public void idleTenTimes() {
    // Empty body: the call counts i from 0 to 9 and returns with nothing changed.
    for (int i = 0; i < 10; i++) {}
  }

  public Date getNowDate() { return new Date(); }

  public void throwFailureAgain() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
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

  public void throwFailureOnce() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void spinTenTimes() {
    for (int i = 0; i < 10; i++) {}
  }

  public void checkClockMonotonic() {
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

  public void checkClockSkew() {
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

  public void throwFailureTwice() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
