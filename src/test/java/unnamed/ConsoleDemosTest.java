/*
 * Runs every public method of a fixed list of demo classes through reflection and checks each
 * against the first matching expectation. A method may throw a RuntimeException whose cause
 * message is "Failed", or return a fresh Date on every call. A one-argument method must print
 * "Hello". A method whose source reads the system clock must print one of three clock lines, and
 * any other method must print nothing. Standard output is captured per call by run, and the clock
 * case is decided by scanning each class's source file, so the test must run with the project root
 * as working directory.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class ConsoleDemosTest {

    /**
     * These are the three lines a clock-reading method may print; which one appears depends on the
     * clock, so any of them passes.
     */
    private static final List<String> CLOCK_LINES = Arrays.asList(
            "Time travelling, woo hoo!", "Time stood still!", "Ok, time still moving forward");

    private static final Class<?>[] DEMOS = {Greeter.class, ClockDemo.class, ClockDemo2.class,
            ClockDemo3.class, ClockDemoAlt.class, ClockDemoAlt2.class, ClockDemoExtra.class,
            ClockDemoSecond.class, TimeDemo2.class, TimeDemo3.class, DemoToolsOne.class,
            DemoToolsTwo.class, DemoToolsThree.class, DemoToolsFour.class, DemoUtils.class,
            DemoUtils2.class, DemoHelpers.class, DummyUtils.class, DummyClockUtils.class,
            ZeroStubs.class, ZeroDateStubs.class, ZeroTimerStubs.class, ProbeFactory.class,
            ProbeHelper.class, ProbeRunner.class, ProbeService.class, ProbeUtils.class};

    @Test
    public void everyMethodPrintsThrowsOrDates() throws Exception {
        for (Class<?> demo : DEMOS) {
            // Every demo needs a public no-argument constructor.
            Object instance = demo.getConstructor().newInstance();
            String source = new String(Files.readAllBytes(
                    Paths.get("src/main/java/unnamed", demo.getSimpleName() + ".java")), StandardCharsets.UTF_8);
            for (Method m : demo.getDeclaredMethods()) {
                if (!Modifier.isPublic(m.getModifiers())) {
                    continue;
                }
                String where = demo.getSimpleName() + "." + m.getName();
                // Methods with parameters are assumed to take a single String array, as main does,
                // and they get an empty one.
                Object[] args = m.getParameterCount() == 0 ? new Object[0] : new Object[] {new String[0]};
                // A one-slot array lets the lambda hand back the result, since captured locals
                // must be effectively final.
                Object[] result = new Object[1];
                String out = run(() -> {
                    try {
                        result[0] = m.invoke(instance, args);
                    } catch (InvocationTargetException e) {
                        // The method's own exception is unwrapped and kept as its result, so the
                        // branch below can check it.
                        result[0] = e.getCause();
                    } catch (IllegalAccessException e) {
                        // Runnable cannot throw a checked exception, so an access failure becomes
                        // an AssertionError.
                        throw new AssertionError(e);
                    }
                });
                if (result[0] instanceof Throwable) {
                    Throwable t = (Throwable) result[0];
                    assertTrue(where, t instanceof RuntimeException);
                    assertEquals(where, "Failed", t.getCause().getMessage());
                } else if (m.getReturnType() == Date.class) {
                    // The second call happens outside run, so whatever it prints is not captured;
                    // it must return a different Date object than the first call.
                    assertNotSame(where, result[0], m.invoke(instance));
                } else if (m.getParameterCount() == 1) {
                    assertEquals(where, "Hello", out);
                } else if (readsClock(source, m.getName())) {
                    assertTrue(where + " printed " + out, CLOCK_LINES.contains(out));
                } else {
                    assertEquals(where, "", out);
                }
            }
        }
    }

    /** Whether the method's body, up to the next public member, reads the clock. */
    private static boolean readsClock(String source, String method) {
        // Only the first "void name(" is found, so the method must be declared void, and overloads
        // share the first body. The slice runs to the next "public " after it, or to the end of
        // the file.
        int start = source.indexOf("void " + method + "(");
        int end = source.indexOf("public ", start);
        return source.substring(start, end < 0 ? source.length() : end).contains("currentTimeMillis");
    }

    /**
     * Swaps System.out for a byte buffer and restores it in finally, so a body that fails still
     * leaves the real stream in place.
     */
    private static String run(Runnable body) {
        PrintStream old = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            body.run();
        } finally {
            System.setOut(old);
        }
        // Trimming drops the newline that println adds, so results compare to bare text; the bytes
        // decode with the platform default charset.
        return bytes.toString().trim();
    }
}
