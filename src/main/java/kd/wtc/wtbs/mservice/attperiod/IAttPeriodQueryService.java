/*
 * Per queried person, period entries grouped under String keys, such as supplementaryRequest and
 * advanceRequest in the tests.
 */
package kd.wtc.wtbs.mservice.attperiod;

import java.util.List;
import java.util.Map;

import kd.sdk.wtc.wtp.business.attperiod.PeriodEntryBaseModel;

public interface IAttPeriodQueryService {
    Map<Long, Map<String, List<PeriodEntryBaseModel>>> getPeriodBillCheckResult(List<Long> queryPersonIds);
}
