// Finds each person's period assignment covering each date, and the entries of each period found.
package kd.wtc.wtbs.business.web.attperiod;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.service.KDDateUtils;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.common.model.period.PeriodBillCheckResult;
import kd.wtc.wtbs.common.model.period.PeriodEntryBaseModel;
import kd.wtc.wtbs.common.util.Tuple;
import kd.wtc.wtbs.common.util.WTCDateUtils;

/**
 * Holds no state of its own; callers share the one instance from getInstance.
 */
public class AttPeriodCommonService {
    private static final AttPeriodCommonService INSTANCE = new AttPeriodCommonService();

    public static AttPeriodCommonService getInstance() {
        return INSTANCE;
    }

    /**
     * Works through each person's dates one by one, takes the wtp_perattperiod row whose range
     * holds the date and records (row id, attperiod id). For Example's data, person 200 on
     * 2026-03-15 matches row 12, giving (12, 22) and entries[22] = [entry 32, 2999-12-01 to
     * 2999-12-31].
     */
    public PeriodBillCheckResult getPeriodBillCheckResult(Map<Long, List<LocalDate>> personToDates) {
        HRBaseServiceHelper perAttPeriodHelper = new HRBaseServiceHelper("wtp_perattperiod");
        HRBaseServiceHelper entryHelper = new HRBaseServiceHelper("wtbd_attperiodentry");
        // Uses the same zone as WTCDateUtils.toLocalDate, so dates converted here and back agree.
        ZoneId zoneId = KDDateUtils.getSysTimeZone().toZoneId();
        Map<Long, Map<LocalDate, Tuple<Long, Long>>> personToDateToTuple = new HashMap<>();
        Map<Long, List<PeriodEntryBaseModel>> periodToEntries = new HashMap<>();
        personToDates.forEach((personId, dates) -> {
            QFilter personFilter = new QFilter("person", "=", personId);
            // A person with no assignment at all is left out.
            if (!perAttPeriodHelper.isExists(new QFilter[]{personFilter})) {
                return;
            }
            Map<LocalDate, Tuple<Long, Long>> dateToTuple = new HashMap<>();
            for (LocalDate date : dates) {
                Date day = WTCDateUtils.toDate(date, zoneId);
                // Both ends are inclusive, so 2025-12-31 still matches row 11, whose bsled is that
                // day; exact matches work because stored bounds are start-of-day Dates in this
                // zone.
                List<DynamicObject> rows = perAttPeriodHelper.query(new QFilter[]{personFilter,
                        new QFilter("bsed", "<=", day), new QFilter("bsled", ">=", day)});
                if (!rows.isEmpty()) {
                    // If several assignments cover the date, the first row returned wins.
                    Long periodId = rows.get(0).getLong("attperiod");
                    dateToTuple.put(date, new Tuple<>(rows.get(0).getLong("id"), periodId));
                    // computeIfAbsent queries a period's entries only the first time it is met,
                    // across all persons and dates.
                    periodToEntries.computeIfAbsent(periodId, id -> entryHelper
                            .query(new QFilter[]{new QFilter("attperiod", "=", id)}).stream()
                            .map(entry -> new PeriodEntryBaseModel(entry.getLong("id"), id,
                                    WTCDateUtils.toLocalDate(entry.getDate("begindate")),
                                    WTCDateUtils.toLocalDate(entry.getDate("enddate"))))
                            .collect(Collectors.toList()));
                }
            }
            // A person who has assignments, none of which covers any given date, still gets a key,
            // with an empty map.
            personToDateToTuple.put(personId, dateToTuple);
        });
        return new PeriodBillCheckResult(personToDateToTuple, periodToEntries);
    }
}
