/*
 * Holds a read-only snapshot of one attendance file version, built by
 * AttFileBusiness.genAttFileVersion from a wtp_attfilebase row; every field is final and set once
 * in the constructor.
 */
package kd.sdk.wtc.wtp.business.attfile;

import java.util.Date;

public class AttFileVersion {
    /**
     * id names the row itself; boId is shared by the versions of one file, e.g. Example's rows 1
     * and 2 both carry boid 1.
     */
    private final Long id;
    private final Long boId;
    private final String name;
    private final String number;
    /**
     * bsed and bsled bound the version's range, and queryAttFiles treats both ends as inclusive.
     */
    private final Date bsed;
    private final Date bsled;
    private final String dataStatus;
    private final Long employeeId;

    public AttFileVersion(Long id, Long boId, String name, String number, Date bsed, Date bsled, String dataStatus,
            Long employeeId) {
        this.id = id;
        this.boId = boId;
        this.name = name;
        this.number = number;
        this.bsed = bsed;
        this.bsled = bsled;
        this.dataStatus = dataStatus;
        this.employeeId = employeeId;
    }

    public Long getId() {
        return id;
    }

    public Long getBoId() {
        return boId;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public Date getBsed() {
        return bsed;
    }

    public Date getBsled() {
        return bsled;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public Long getEmployeeId() {
        return employeeId;
    }
}
