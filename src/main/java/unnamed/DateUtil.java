/*
 * One shared formatter that writes dates as four-digit year, month and day joined by hyphens.
 */
package unnamed;

import java.text.SimpleDateFormat;

/**
 * Date format of the per-day settings keys.
 */
public class DateUtil {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
}
