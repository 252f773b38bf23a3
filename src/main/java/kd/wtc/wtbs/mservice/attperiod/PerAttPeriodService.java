/*
 * Finds, for each person, the attendance period entries that cover the earliest and the latest end
 * dates the system allows. Every person is queried with the same two-date list, and
 * AttPeriodCommonService returns a PeriodBillCheckResult. convertEntryModelToSDKEntryModel converts
 * that result's internal entry models into SDK PeriodEntryBaseModel objects, keyed by the same id.
 * The per-person date-to-tuple map then picks the entry list for the minimum date as
 * "supplementaryRequest" and the one for the maximum date as "advanceRequest". The static date
 * fields are computed once at class load and are only read afterwards.
 */
package kd.wtc.wtbs.mservice.attperiod;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.service.KDDateUtils;
import kd.sdk.wtc.wtp.business.attperiod.PeriodEntryBaseModel;
import kd.wtc.wtbs.business.web.attperiod.AttPeriodCommonService;
import kd.wtc.wtbs.common.model.period.PeriodBillCheckResult;
import kd.wtc.wtbs.common.util.Tuple;
import kd.wtc.wtbs.common.util.WTCCollections;
import kd.wtc.wtbs.common.util.WTCDateUtils;

public class PerAttPeriodService implements IAttPeriodQueryService {

    /**
     * 定义闭区间，用于查询
     */
    private static final List<LocalDate> queryDateList;
    /**
     * Kept separately so that lookups in the result use the same LocalDate values that were sent
     * as keys in the query list.
     */
    private static final LocalDate minLocalDate;
    private static final LocalDate maxLocalDate;

    static {
        queryDateList = Lists.newArrayListWithExpectedSize(0);
        queryDateList.add(WTCDateUtils.toLocalDate(WTCDateUtils.getMinEndDate()));
        queryDateList.add(WTCDateUtils.toLocalDate(WTCDateUtils.getMaxEndDate()));
        minLocalDate = WTCDateUtils.toLocalDate(WTCDateUtils.getMinEndDate());
        maxLocalDate = WTCDateUtils.toLocalDate(WTCDateUtils.getMaxEndDate());
    }

    /**
     * 根据人员ID查询最小日期和最大日期所在的期间分录，
     * 分别以 supplementaryRequest 和 advanceRequest 返回
     *
     * @param queryPersonIds 人员ids
     */
    @Override
    public Map<Long, Map<String, List<PeriodEntryBaseModel>>> getPeriodBillCheckResult(List<Long> queryPersonIds) {
        if (WTCCollections.isEmpty(queryPersonIds)){
            // No ids means no service call, and an empty mutable map is returned.
            return Maps.newHashMapWithExpectedSize(1);
        }
        Map<Long, List<LocalDate>> queryMap = Maps.newHashMapWithExpectedSize(queryPersonIds.size());
        queryPersonIds.forEach(personId -> queryMap.put(personId, queryDateList));
        PeriodBillCheckResult checkResult = AttPeriodCommonService.getInstance().getPeriodBillCheckResult(queryMap);
        Map<Long, Map<String, List<PeriodEntryBaseModel>>> resultMap = Maps.newHashMapWithExpectedSize(queryPersonIds.size());

        Map<Long, List<PeriodEntryBaseModel>> newPeriodEntryBaseModelMap  = convertEntryModelToSDKEntryModel(checkResult);
        Map<Long, Map<LocalDate, Tuple<Long, Long>>> personToDateToPeriodEntryTupleMap = checkResult.getPersonToDateToPeriodEntryTupleMap();
        Set<Map.Entry<Long, Map<LocalDate, Tuple<Long, Long>>>> entries = personToDateToPeriodEntryTupleMap.entrySet();
        // Only persons present in the returned tuple map get an entry, so a requested id that the
        // service did not report is absent from resultMap.
        for (Map.Entry<Long, Map<LocalDate, Tuple<Long, Long>>> mapEntry : entries) {
            Long personId = mapEntry.getKey();
            Map<LocalDate, Tuple<Long, Long>> value = mapEntry.getValue();
            Map<String, List<PeriodEntryBaseModel>> periodEntryMap = Maps.newHashMapWithExpectedSize(2);
            // A person whose date map is null still gets an empty inner map rather than being
            // skipped.
            if (value != null){
                Tuple<Long, Long> suppleTuple = value.get(minLocalDate);
                if (suppleTuple != null){
                    // The tuple's value is the key into the converted entry map. If that key is
                    // missing, "supplementaryRequest" is still put, with a null list.
                    periodEntryMap.put("supplementaryRequest", newPeriodEntryBaseModelMap.get(suppleTuple.getValue()));
                }
                Tuple<Long, Long> advanceTuple = value.get(maxLocalDate);
                if (advanceTuple != null){
                    periodEntryMap.put("advanceRequest", newPeriodEntryBaseModelMap.get(advanceTuple.getValue()));
                }
            }

            resultMap.put(personId, periodEntryMap);
        }
        return resultMap;
    }

    /**
     * Copies the id, period id, and start and end dates into SDK models, converting the dates with
     * the system time zone. The merge function (a, b) -> a never fires, because the keys come from
     * a map's entry set and are already unique.
     */
    private Map<Long, List<PeriodEntryBaseModel>> convertEntryModelToSDKEntryModel(PeriodBillCheckResult checkResult) {
        Map<Long, List<kd.wtc.wtbs.common.model.period.PeriodEntryBaseModel>> periodEntryBaseModelMap = checkResult.getPeriodEntryBaseModelList();
        ZoneId zoneId = KDDateUtils.getSysTimeZone().toZoneId();
        return periodEntryBaseModelMap.entrySet().stream()
                .collect(Collectors.toMap(
                        Map.Entry::getKey,
                        mapEntry -> {
                            List<kd.wtc.wtbs.common.model.period.PeriodEntryBaseModel> value = mapEntry.getValue();
                            List<PeriodEntryBaseModel> resultList = Lists.newArrayListWithExpectedSize(value.size());
                            for (kd.wtc.wtbs.common.model.period.PeriodEntryBaseModel baseModel : value) {
                                PeriodEntryBaseModel periodEntryBaseModel = new PeriodEntryBaseModel();
                                periodEntryBaseModel.setId(baseModel.getId());
                                periodEntryBaseModel.setPeriodId(baseModel.getPeriodId());
                                periodEntryBaseModel.setStartDate(WTCDateUtils.toDate(baseModel.getStartDate(),zoneId));
                                periodEntryBaseModel.setEndDate(WTCDateUtils.toDate(baseModel.getEndDate(),zoneId));
                                resultList.add(periodEntryBaseModel);
                            }
                            return resultList;
                        },
                        (a, b) -> a
                ));
    }


}
