/*
 * Standalone routines with no fields and no calls between them. The clock checks sample
 * System.currentTimeMillis and print whether time went back, held or advanced. The throw methods
 * always raise a RuntimeException whose cause is a checked Exception, the static printers ignore
 * their argument and print Hello, and the factories return a new Date.
 */
package unnamed;

import java.util.Date;

public class ClockDemoAlt
{
  /**
   * Every branch test takes a new reading. Trace: the baseline is 500, the less-than test reads
   * 500 and the equality test reads 501, so the else branch prints.
   */
  public void checkClockStall()
  {
    long currentTimeMillis = System.currentTimeMillis();
    // True only when the system clock is moved back between the two readings.
    if (System.currentTimeMillis() < currentTimeMillis)
    {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == currentTimeMillis)
    {
      System.out.println("Time stood still!");
    }
    else
    {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * The args parameter is never read, so null is accepted.
   */
  public static void printSalute(String[] args)
  {
      System.out.println("Hello");
  }

  public void burnCycles()
  {
    for(int x = 0; x < 10; x++)
    {
    }
  }

  public void waitTenCycles()
  {
    for(int x = 0; x < 10; x++)
    {
    }
  }

  /**
   * Wrapping lets the checked Exception leave without a throws clause, and it stays reachable
   * through getCause.
   */
  public void throwRuntimeFailure()
  {
    try
    {
      throw new Exception("Failed");
    }
    catch(Exception ex)
    {
      throw new RuntimeException(ex);
    }
  }

  public static void printHello(String[] args)
  {
      System.out.println("Hello");
  }

  public static void printIntro(String[] args)
  {
      System.out.println("Hello");
  }

  public void checkClockJitter()
  {
    long currentTimeMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTimeMillis)
    {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == currentTimeMillis)
    {
      System.out.println("Time stood still!");
    }
    else
    {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwChainedFailure()
  {
    try
    {
      throw new Exception("Failed");
    }
    catch(Exception ex)
    {
      throw new RuntimeException(ex);
    }
  }

  public void checkClockDrift()
  {
    long currentTimeMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTimeMillis)
    {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == currentTimeMillis)
    {
      System.out.println("Time stood still!");
    }
    else
    {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void idleTenTimes()
  {
    for(int i = 0; i < 10; i++)
    {
    }
  }

  public void throwWrappedFailure()
  {
    try
    {
      throw new Exception("Failed");
    }
    catch(Exception error)
    {
      throw new RuntimeException(error);
    }
  }

  public void throwFailure()
  {
    try
    {
      throw new Exception("Failed");
    }
    catch(Exception oops)
    {
      throw new RuntimeException(oops);
    }
  }

  public static void printNotice(String[] args)
  {
      System.out.println("Hello");
  }

  public static void printBanner(String[] args)
  {
      System.out.println("Hello");
  }

  public static void printGreeting(String[] args)
  {
      System.out.println("Hello");
  }

  public void spinCycles()
  {
    for(int q = 0; q < 10; q++)
    {
    }
  }

  /**
   * The Date holds the time of this call, not of class loading.
   */
  public Date createNow()
  {
    return new Date();
  }

  public static void printWelcome(String[] args)
  {
      System.out.println("Hello");
  }

  public Date createDate()
  {
    return new Date();
  }
}
