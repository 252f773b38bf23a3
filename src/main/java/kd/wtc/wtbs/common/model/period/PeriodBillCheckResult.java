/*
 * Carries the two maps built by AttPeriodCommonService.getPeriodBillCheckResult; the period id in
 * each tuple is the key into the entry map, so (12, 22) leads to the entries of period 22.
 */
package kd.wtc.wtbs.common.model.period;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import kd.wtc.wtbs.common.util.Tuple;

public class PeriodBillCheckResult {
    /**
     * 人员 -> 日期 -> (人员考勤期间id, 期间id)
     */
    private final Map<Long, Map<LocalDate, Tuple<Long, Long>>> personToDateToPeriodEntryTupleMap;
    /**
     * 期间id -> 期间分录
     */
    private final Map<Long, List<PeriodEntryBaseModel>> periodEntryBaseModelList;

    /**
     * Keeps the maps passed in, and the getters return those same maps, so a change made through a
     * getter shows here.
     */
    public PeriodBillCheckResult(Map<Long, Map<LocalDate, Tuple<Long, Long>>> personToDateToPeriodEntryTupleMap,
            Map<Long, List<PeriodEntryBaseModel>> periodEntryBaseModelList) {
        this.personToDateToPeriodEntryTupleMap = personToDateToPeriodEntryTupleMap;
        this.periodEntryBaseModelList = periodEntryBaseModelList;
    }

    public Map<Long, Map<LocalDate, Tuple<Long, Long>>> getPersonToDateToPeriodEntryTupleMap() {
        return personToDateToPeriodEntryTupleMap;
    }

    public Map<Long, List<PeriodEntryBaseModel>> getPeriodEntryBaseModelList() {
        return periodEntryBaseModelList;
    }
}
