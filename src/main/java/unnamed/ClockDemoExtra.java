/*
 * Collects demonstration methods with no shared state: three greeting printers, several methods
 * returning a Date of the current time, two clock-comparison checks, three empty loops and six
 * methods that always throw. Any method can be called on its own in any order.
 */
package unnamed;

import java.util.Date;

public class ClockDemoExtra {
  public static void sayHelloFirst(String[] args) { System.out.println("Hello"); }

  public static void sayHelloSecond(String[] args) { System.out.println("Hello"); }

  public static void sayHelloThird(String[] args) { System.out.println("Hello"); }

  public Date getCurrentDate() { return new Date(); }

  public void throwFailure() {
    try {
      // The checked Exception never leaves the method as such; it becomes the cause of the
      // RuntimeException that always propagates.
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date getTimestamp() { return new Date(); }

  public void throwFailureAgain() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date getNowDate() { return new Date(); }

  public Date getSystemDate() { return new Date(); }

  public void checkClockDrift() {
    // Later comparisons each read the clock again, so the printed line depends on whether the
    // second reading went backwards and whether a third one still matches the baseline
    // millisecond.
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

  public void throwFailureOnce() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void spinTenTimes() {
    // Counts i from 0 to 9 with an empty body.
    for (int i = 0; i < 10; i++) {}
  }

  public Date getCurrentTime() { return new Date(); }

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

  public void throwFailureTwice() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void pauseTenTimes() {
    for (int i = 0; i < 10; i++) {}
  }

  public void throwFailureThrice() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailureFourth() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void idleTenTimes() {
    for (int i = 0; i < 10; i++) {}
  }
}
