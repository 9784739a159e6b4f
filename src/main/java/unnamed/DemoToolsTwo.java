/*
 * Holds self-contained demo methods: static greetings, instance methods that always throw a
 * RuntimeException wrapping a checked one, current-date factories, clock-order reporters and an
 * empty loop. Nothing is stored between calls, so the methods neither share data nor call one
 * another, and their order does not matter. Console output comes only from the greeting and clock
 * methods.
 */
package unnamed;

import java.util.Date;

public class DemoToolsTwo {
    /**
     * Ignores its args parameter, so null or empty input is fine, and prints Hello on its own line
     * to standard output.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Every call ends in an unchecked RuntimeException carrying the checked Exception with message
     * Failed as its cause; callers catching RuntimeException can unwrap it with getCause.
     */
    public void throwWrappedFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }

    /**
     * Returns a newly created Date for the instant of the call; nothing is cached, so each result
     * reflects the clock at that moment.
     */
    public Date currentDate1() {
        return new Date();
    }

    public void throwWrappedFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }

    public Date currentDate2() {
        return new Date();
    }

    public Date currentDate3() {
        return new Date();
    }

    /**
     * instant is the first reading, and the two tests each read the clock again, so they may
     * compare different values. If the second reading equals instant, the stood-still message
     * prints; a larger reading gives the forward message. The time-travelling branch runs only if
     * the system clock is moved back between readings.
     */
    public void checkClockOrder1() {
        long instant = System.currentTimeMillis();
        if (System.currentTimeMillis() < instant) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == instant) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }

    public Date currentDate4() {
        return new Date();
    }

    public void checkClockOrder2() {
        long instant = System.currentTimeMillis();
        if (System.currentTimeMillis() < instant) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == instant) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder3() {
        long instant = System.currentTimeMillis();
        if (System.currentTimeMillis() < instant) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == instant) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }

    public void throwWrappedFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }

    public void throwWrappedFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }

    public void throwWrappedFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception f) {
            throw new RuntimeException(f);
        }
    }

    /**
     * An empty loop over i from 0 to 9 that returns with no result or side effect.
     */
    public void spinTen() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
