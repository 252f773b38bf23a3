/*
 * Checks the three service jobs end to end against the in-memory store: each test seeds rows
 * through Example.save or saveFile, calls one service and asserts on its answer. Org grants sit in
 * a static set too, so a grant lasts for the rest of the run, and each test queries only employee
 * or person ids no other test uses.
 */
import static org.junit.Assert.*;

import java.util.*;

import org.junit.Test;

import kd.hr.hbp.business.servicehelper.HRPermissionServiceHelper;
import kd.sdk.wtc.wtp.business.attperiod.PeriodEntryBaseModel;
import kd.wtc.wtbs.mservice.WTCHiesVersionService;
import kd.wtc.wtbs.mservice.attfile.AttFileQueryService;
import kd.wtc.wtbs.mservice.attperiod.PerAttPeriodService;

// Seeds rows with Example's helpers; the store is static for the JVM, so each test uses its own ids.
public class ServiceJobsTest {
    /**
     * JUnit builds a new test object per test method, so each test gets its own service instance.
     */
    private final AttFileQueryService files = new AttFileQueryService();

    @Test
    public void versionSaysWhenAFileIsStored() {
        saveFile(1L, 1000L, 1L, "2026-01-01");
        assertTrue(new WTCHiesVersionService().getVersion().isExists());
    }

    @Test
    public void singleQueryFindsTheVersionInForce() {
        saveFile(11L, 1001L, 1L, "2026-01-01");
        // File 11 runs from 2026-01-01 to 2026-06-30: 2026-03-15 falls inside, 2026-07-01 is one
        // day past bsled, and a null date gives null rather than an exception.
        assertEquals(Long.valueOf(11L), files.attFileQuery(Example.date("2026-03-15"), 1001L).getId());
        assertNull(files.attFileQuery(Example.date("2026-07-01"), 1001L));
        assertNull(files.attFileQuery(null, 1001L));
    }

    @Test
    public void batchQueryTakesInclusiveOverlapsAndDropsRowsWithoutEmployee() {
        saveFile(21L, 1002L, 1L, "2026-01-01");
        // A one-day version, with bsed and bsled both 2026-06-30.
        saveFile(22L, 1002L, 1L, "2026-06-30");
        saveFile(23L, null, 1L, "2026-01-01");
        // HashSet accepts the null id, yet row 23, which has no employee, must not be counted, so
        // the expected size is 2, for rows 21 and 22.
        Set<Long> employees = new HashSet<>(Arrays.asList(1002L, null));
        assertEquals(2, files.attFileQuery(Example.date("2026-06-30"), Example.date("2026-06-30"), employees, false).size());
        assertTrue(files.attFileQuery(Example.date("2026-01-01"), null, employees, false).isEmpty());
    }

    @Test
    public void fileDataFlattensOnlyGrantedVersions() {
        // Org 30 is granted and org 31 is not, so only version 31 should come back.
        HRPermissionServiceHelper.getPermOrgIds().add(30L);
        saveFile(31L, 1003L, 30L, "2026-01-01");
        saveFile(32L, 1003L, 31L, "2026-01-01");
        List<Map<String, Object>> data = files.queryAttFileData(Example.date("2026-01-01"), Example.date("2026-12-31"),
                Collections.singleton(1003L), null, true);
        assertEquals(1, data.size());
        assertEquals(31L, data.get(0).get("id"));
        assertEquals(1003L, data.get(0).get("employee"));
    }

    @Test
    public void periodsOnTheEarliestAndLatestEndDates() {
        // Person 2001's two assignments meet at 2025-12-31/2026-01-01; person 2002 has one to
        // period 53, which has no entry rows; person 2003 has none.
        Example.save("wtp_perattperiod", "id", 41L, "person", 2001L, "attperiod", 51L, "bsed", Example.date("1900-01-01"), "bsled", Example.date("2025-12-31"));
        Example.save("wtp_perattperiod", "id", 42L, "person", 2001L, "attperiod", 52L, "bsed", Example.date("2026-01-01"), "bsled", Example.date("2999-12-31"));
        Example.save("wtp_perattperiod", "id", 43L, "person", 2002L, "attperiod", 53L, "bsed", Example.date("2026-01-01"), "bsled", Example.date("2026-12-31"));
        Example.save("wtbd_attperiodentry", "id", 61L, "attperiod", 51L, "begindate", Example.date("1900-01-01"), "enddate", Example.date("1900-01-31"));
        Example.save("wtbd_attperiodentry", "id", 62L, "attperiod", 52L, "begindate", Example.date("2999-12-01"), "enddate", Example.date("2999-12-31"));
        Map<Long, Map<String, List<PeriodEntryBaseModel>>> result = new PerAttPeriodService()
                .getPeriodBillCheckResult(Arrays.asList(2001L, 2002L, 2003L));
        assertEquals(Example.date("1900-01-31"), result.get(2001L).get("supplementaryRequest").get(0).getEndDate());
        assertEquals(Long.valueOf(62L), result.get(2001L).get("advanceRequest").get(0).getId());
        // 2002 is present but empty, 2003 is absent, and an empty id list gives an empty map.
        assertTrue(result.get(2002L).isEmpty());
        assertFalse(result.containsKey(2003L));
        assertTrue(new PerAttPeriodService().getPeriodBillCheckResult(Collections.emptyList()).isEmpty());
    }

    // Each file version runs from bsed to 2026-06-30.
    private static void saveFile(Long id, Long employee, Long org, String bsed) {
        // Sets only id, employee, org and the range; a null employee is stored as a null property.
        Example.save("wtp_attfilebase", "id", id, "employee", employee, "org", org, "bsed", Example.date(bsed), "bsled", Example.date("2026-06-30"));
    }
}
