// Does the host platform's part: puts rows into the stand-in store, grants an org, then calls each
// service job once and prints what comes back.
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collections;
import java.util.Date;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.business.servicehelper.HRPermissionServiceHelper;
import kd.wtc.wtbs.common.util.WTCDateUtils;
import kd.wtc.wtbs.mservice.WTCHiesVersionService;
import kd.wtc.wtbs.mservice.attfile.AttFileQueryService;
import kd.wtc.wtbs.mservice.attperiod.PerAttPeriodService;

public class Example {
    public static void main(String[] args) {
        WTCHiesVersionService versionService = new WTCHiesVersionService();
        System.out.println("Files stored: " + versionService.getVersion().isExists());
        // Grants org 10, the org every saved file row carries; the file-data call below passes
        // isAuthCheck true.
        HRPermissionServiceHelper.getPermOrgIds().add(10L);
        // Two versions of one file (boid 1): v1 runs 2026-01-01 to 2026-06-30, and v2 runs from
        // 2026-07-01 to the latest end date, 2999-12-31.
        save("wtp_attfilebase", "id", 1L, "boid", 1L, "number", "AF1", "datastatus", "1", "name", "v1", "employee", 100L, "org", 10L, "bsed", date("2026-01-01"), "bsled", date("2026-06-30"));
        save("wtp_attfilebase", "id", 2L, "boid", 1L, "number", "AF1", "datastatus", "1", "name", "v2", "employee", 100L, "org", 10L, "bsed", date("2026-07-01"), "bsled", date("2999-12-31"));
        // Person 200's assignment to period 21 ends on 2025-12-31, the day before the one to
        // period 22 starts, so each date falls in exactly one of them.
        save("wtp_perattperiod", "id", 11L, "person", 200L, "attperiod", 21L, "bsed", date("1900-01-01"), "bsled", date("2025-12-31"));
        save("wtp_perattperiod", "id", 12L, "person", 200L, "attperiod", 22L, "bsed", date("2026-01-01"), "bsled", date("2999-12-31"));
        // Period 21's entry sits at the earliest end date and period 22's at the latest.
        save("wtbd_attperiodentry", "id", 31L, "attperiod", 21L, "begindate", date("1900-01-01"), "enddate", date("1900-01-31"));
        save("wtbd_attperiodentry", "id", 32L, "attperiod", 22L, "begindate", date("2999-12-01"), "enddate", date("2999-12-31"));
        System.out.println("Files stored: " + versionService.getVersion().isExists());
        AttFileQueryService files = new AttFileQueryService();
        Set<Long> employees = Collections.singleton(100L);
        // Only v1's range covers 2026-03-15.
        System.out.println("File on 2026-03-15: " + files.attFileQuery(date("2026-03-15"), 100L).getName());
        // Both versions overlap 2026, with both ends of each range counted.
        System.out.println("Files in 2026: " + files.attFileQuery(date("2026-01-01"), date("2026-12-31"), employees, false).size() + " versions");
        System.out.println("File data in 2026: " + files.queryAttFileData(date("2026-01-01"), date("2026-12-31"), employees, null, true));
        new PerAttPeriodService().getPeriodBillCheckResult(Collections.singletonList(200L)).get(200L).forEach((key, entries) ->
                System.out.println("Period entry " + key + ": period " + entries.get(0).getPeriodId() + " from " + entries.get(0).getStartDate()));
    }

    /**
     * Gives the start of the day in the JVM default zone; KDDateUtils here also returns that zone,
     * so date("2999-12-31") equals WTCDateUtils.getMaxEndDate().
     */
    static Date date(String text) {
        return WTCDateUtils.toDate(LocalDate.parse(text), ZoneId.systemDefault());
    }

    /**
     * Takes alternating names and values, e.g. ("id", 1L, "org", 10L) sets id=1 and org=10; an odd
     * count throws ArrayIndexOutOfBoundsException, and a non-String name throws
     * ClassCastException.
     */
    static void save(String entityName, Object... properties) {
        DynamicObject row = new DynamicObject();
        for (int i = 0; i < properties.length; i += 2) {
            row.set((String) properties[i], properties[i + 1]);
        }
        new HRBaseServiceHelper(entityName).saveOne(row);
    }
}
