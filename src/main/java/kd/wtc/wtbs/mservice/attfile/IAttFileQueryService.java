/*
 * Contract for attendance file lookups: the version one employee has in force on a date, the
 * versions several employees have overlapping a range, and those versions as field maps.
 */
package kd.wtc.wtbs.mservice.attfile;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.sdk.wtc.wtp.business.attfile.AttFileVersion;

public interface IAttFileQueryService {
    AttFileVersion attFileQuery(Date queryDate, Long employeeIdToFile);

    List<AttFileVersion> attFileQuery(Date startDate, Date endDate, Set<Long> employeeIdsSet, boolean isAuthCheck);

    List<Map<String, Object>> queryAttFileData(Date startDate, Date endDate, Set<Long> employeeIdsSet, String includeFields, boolean isAuthCheck);
}
