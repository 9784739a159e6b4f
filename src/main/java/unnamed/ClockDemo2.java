/*
 * Groups demonstration methods that print a greeting, build Date values for the current moment,
 * compare successive clock readings, throw a wrapped exception and run empty loops. They share no
 * state and can be called in any order, and the instance methods repeat a few identical bodies
 * under different names.
 */
package unnamed;

import java.util.Date;

public class ClockDemo2 {
  public static void sayHelloFirst(String[] args) { System.out.println("Hello"); }

  public static void sayHelloSecond(String[] args) { System.out.println("Hello"); }

  public static void sayHelloThird(String[] args) { System.out.println("Hello"); }

  public static void sayHelloFourth(String[] args) { System.out.println("Hello"); }

  public static void sayHelloFifth(String[] args) { System.out.println("Hello"); }

  /**
   * new Date() captures the wall-clock time, in milliseconds, at the moment of the call.
   */
  public Date getCurrentDate() { return new Date(); }

  public void checkTimeDirection() {
    // The first reading is the baseline; each later comparison takes a fresh reading, so the
    // equality test uses a third reading rather than the one that failed the less-than test.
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

  public Date getTimestamp() { return new Date(); }

  public void throwFailure() {
    try {
      // Wrapping the checked Exception lets the method throw without a throws clause; callers
      // always receive a RuntimeException whose cause carries the message Failed.
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date getCurrentTime() { return new Date(); }

  public Date getDateNow() { return new Date(); }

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

  public void failWithException() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date getNowDate() { return new Date(); }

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

  public Date getSystemDate() { return new Date(); }

  public Date getDateStamp() { return new Date(); }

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

  public void idleTenTimes() {
    // The loop body is empty, so the call only counts i from 0 to 9 and returns.
    for (int i = 0; i < 10; i++) {}
  }

  public void spinTenTimes() {
    for (int i = 0; i < 10; i++) {}
  }
}
