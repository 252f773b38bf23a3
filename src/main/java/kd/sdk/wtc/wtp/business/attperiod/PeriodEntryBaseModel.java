/*
 * Mutable bean for one period entry as handed out by IAttPeriodQueryService, with java.util.Date
 * bounds, unlike the immutable LocalDate model of the same name in
 * kd.wtc.wtbs.common.model.period; fields stay null until set.
 */
package kd.sdk.wtc.wtp.business.attperiod;

import java.util.Date;

public class PeriodEntryBaseModel {
    private Long id;
    private Long periodId;
    private Date startDate;
    private Date endDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(Long periodId) {
        this.periodId = periodId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
