/*
 * Read-only period entry with LocalDate bounds, filled by AttPeriodCommonService from
 * wtbd_attperiodentry rows converted in the system zone; the sdk class of the same name holds Date
 * bounds and setters instead.
 */
package kd.wtc.wtbs.common.model.period;

import java.time.LocalDate;

public class PeriodEntryBaseModel {
    private final Long id;
    private final Long periodId;
    private final LocalDate startDate;
    private final LocalDate endDate;

    public PeriodEntryBaseModel(Long id, Long periodId, LocalDate startDate, LocalDate endDate) {
        this.id = id;
        this.periodId = periodId;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public Long getId() {
        return id;
    }

    public Long getPeriodId() {
        return periodId;
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    public LocalDate getEndDate() {
        return endDate;
    }
}
