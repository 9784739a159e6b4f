/*
 * Small standalone routines with no fields and no calls between them, so any can run in any order.
 * The clock checks print whether System.currentTimeMillis went back, held or advanced. The throw
 * methods wrap a checked Exception in a RuntimeException, the static printers print Hello, and the
 * factories return a new Date.
 */
package unnamed;

import java.util.Date;

public class ClockDemo
{
  /**
   * The baseline is read once, but each branch test takes its own fresh reading. Trace: baseline
   * 1000, first test reads 1000 (not less), second test reads 1001 (not equal), so it prints the
   * forward message.
   */
  public void checkClockDrift()
  {
    long currentTimeMillis = System.currentTimeMillis();
    // Can only hold if the wall clock is set back between readings, since currentTimeMillis
    // follows system time.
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
   * Ignores args and is not an entry point, because only main is.
   */
  public static void printHello(String[] args)
  {
      System.out.println("Hello");
  }

  public void waitTenCycles()
  {
    for(int i = 0; i < 10; i++)
    {
    }
  }

  /**
   * Always throws an unchecked RuntimeException, so no throws clause is needed. getCause returns
   * the Failed exception.
   */
  public void throwFailure()
  {
    try
    {
      throw new Exception("Failed");
    }
    catch(Exception e1)
    {
      throw new RuntimeException(e1);
    }
  }

  public void throwChainedFailure()
  {
    try
    {
      throw new Exception("Failed");
    }
    catch(Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  public void pauseTenCycles()
  {
    for(int i = 0; i < 10; i++)
    {
    }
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

  public void burnCycles()
  {
    for(int j = 0; j < 10; j++)
    {
    }
  }

  public void checkClockStall()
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
    catch(Exception ex)
    {
      throw new RuntimeException(ex);
    }
  }

  public void spinTenCycles()
  {
    for(int s = 0; s < 10; s++)
    {
    }
  }

  public void checkClockSkew()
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

  public void throwRuntimeFailure()
  {
    try
    {
      throw new Exception("Failed");
    }
    catch(Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  public static void printSalute(String[] args)
  {
    System.out.println("Hello");
  }

  public static void printGreeting(String[] args)
  {
    System.out.println("Hello");
  }

  public static void printWelcome(String[] args)
  {
    System.out.println("Hello");
  }

  /**
   * Each call returns a new Date set to the current millisecond.
   */
  public Date createTimestamp()
  {
    return new Date();
  }

  public Date createNow()
  {
    return new Date();
  }

  public Date createDate()
  {
    return new Date();
  }
}
