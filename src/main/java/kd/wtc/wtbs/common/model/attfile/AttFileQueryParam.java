/*
 * Mutable holder of the criteria queryAttFiles turns into filters: an inclusive date range, the
 * employee ids, and two switches for current-version-only and org permission checks.
 */
package kd.wtc.wtbs.common.model.attfile;

import java.util.Date;
import java.util.Set;

public class AttFileQueryParam {
    private Date startDate;
    private Date endDate;
    /**
     * Both switches default to false, which adds no filter until set.
     */
    private boolean beCurrent;
    private boolean authCheck;
    /**
     * Has no default: left unset, queryAttFiles passes null to the employee "in" filter.
     */
    private Set<Long> employeeSetIds;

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

    public boolean isBeCurrent() {
        return beCurrent;
    }

    public void setBeCurrent(boolean beCurrent) {
        this.beCurrent = beCurrent;
    }

    public boolean isAuthCheck() {
        return authCheck;
    }

    public void setAuthCheck(boolean authCheck) {
        this.authCheck = authCheck;
    }

    public Set<Long> getEmployeeSetIds() {
        return employeeSetIds;
    }

    public void setEmployeeSetIds(Set<Long> employeeSetIds) {
        this.employeeSetIds = employeeSetIds;
    }
}
