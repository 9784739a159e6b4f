/*
 * Collects independent helpers that keep no state. Three static methods print a greeting, eight
 * return a new Date, four run empty loops, three always throw a wrapped exception, and two print a
 * comparison of successive clock readings. None of the methods depends on another, so they can be
 * called in any order.
 */
package unnamed;

import java.util.Date;

public class DummyUtils {

    /**
     * The parameter exists only to match a main-style signature; its contents never affect the
     * output.
     */
    public static void printHello1(String[] args) { 
        System.out.println("Hello");
    }

    public static void printHello2(String[] args) { 
        System.out.println("Hello");
    }

    public static void printHello3(String[] args) { 
        System.out.println("Hello");
    }

    public Date createDate1() {
        // The Date is created on every call, so two calls return distinct objects whose times
        // differ by the time that passed between the calls.
        Date date = new Date();
        return date;
    }

    public Date createDate2() {
        Date date = new Date();
        return date;
    }

    public Date createDate3() {
        Date date = new Date();
        return date;
    }

    public Date createDate4() {
        Date date = new Date();
        return date;
    }

    public Date createDate5() {
        Date date = new Date();
        return date;
    }

    public Date createDate6() {
        Date date = new Date();
        return date;
    }

    public Date createDate7() {
        Date date = new Date();
        return date;
    }

    public Date createDate8() {
        Date date = new Date();
        return date;
    }

    public void idleLoop1() {
        // Counts from 0 to 9 with no statements inside, leaving no trace once it returns.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop2() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop3() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop4() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Callers always get a RuntimeException here; the original checked exception with
            // message Failed is reachable through getCause().
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClock1() {
        // The branches compare now with readings taken later, so the output depends on whether the
        // wall clock moved, held or went back in between.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock2() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

}
