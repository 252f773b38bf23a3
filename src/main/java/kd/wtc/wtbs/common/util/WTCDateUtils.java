// Date conversions in the system time zone, and the earliest and latest end dates allowed.
package kd.wtc.wtbs.common.util;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import kd.bos.service.KDDateUtils;

public class WTCDateUtils {
    /**
     * Both bounds are start-of-day Dates in the system zone: 1900-01-01 for the earliest and
     * 2999-12-31 for the latest.
     */
    public static Date getMinEndDate() {
        return toDate(LocalDate.of(1900, 1, 1), sysZoneId());
    }

    public static Date getMaxEndDate() {
        return toDate(LocalDate.of(2999, 12, 31), sysZoneId());
    }

    /**
     * Reads the instant's calendar day in the system zone; a null date throws
     * NullPointerException.
     */
    public static LocalDate toLocalDate(Date date) {
        return date.toInstant().atZone(sysZoneId()).toLocalDate();
    }

    public static Date toDate(LocalDate localDate, ZoneId zoneId) {
        return Date.from(localDate.atStartOfDay(zoneId).toInstant());
    }

    /**
     * Looked up on every call, not cached here.
     */
    private static ZoneId sysZoneId() {
        return KDDateUtils.getSysTimeZone().toZoneId();
    }
}
