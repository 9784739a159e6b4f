/*
 * Groups standalone methods that print fixed messages, return the current time, throw a wrapped
 * exception or count through an empty loop. None reads or writes a field, so they can be called in
 * any order and on any instance.
 */
package unnamed;

import java.util.Date;

public class ZeroDateStubs {


    /**
     * Prints one fixed line to standard output; args is ignored, so a null or empty array behaves
     * the same.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }



    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }


    /**
     * Each call builds a new Date holding the current wall-clock time in milliseconds.
     */
    public Date getCurrentDate1() {
        return new Date();
    }





    public Date getCurrentDate2() {
        return new Date();
    }



    /**
     * The clock is read three times: once into time, then once per comparison, so the two tests
     * see different instants. Example: time is 1000, the second read gives 1000 and the third
     * 1001, so the forward message prints although the second read matched.
     */
    public void checkClockTime1() {
        long time = System.currentTimeMillis();
        // currentTimeMillis follows the system wall clock, which can be set backwards, so this
        // branch is reachable.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * Always throws: the checked exception is caught at once and rethrown as an unchecked one
     * carrying it as the cause, so callers need no throws clause.
     */
    public void throwWrappedException1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public Date getCurrentDate3() {
        return new Date();
    }





    public Date getCurrentDate4() {
        return new Date();
    }



    /**
     * Same three-read comparison as checkClockTime1; each call prints exactly one of the three
     * messages.
     */
    public void checkClockTime2() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }



    public void checkClockTime3() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }



    public void checkClockTime4() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }



    public void checkClockTime5() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }



    public void checkClockTime6() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }



    /**
     * Counts i from 0 to 9 with an empty body; it returns nothing and changes no state.
     */
    public void runEmptyLoop1() {
        for (int i = 0; i < 10; i++) {

        }
    }


    public void runEmptyLoop2() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void runEmptyLoop3() {
        for (int i = 0; i < 10; i++) {

        }
    }





    public void runEmptyLoop4() {
        for (int i = 0; i < 10; i++) {

        }
    }



    public void runEmptyLoop5() {
        for (int i = 0; i < 10; i++) {

        }
    }



    public void runEmptyLoop6() {
        for (int i = 0; i < 10; i++) {

        }
    }





    /**
     * Like the other loops here, finishes after ten iterations with no effect.
     */
    public void runEmptyLoop7() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
