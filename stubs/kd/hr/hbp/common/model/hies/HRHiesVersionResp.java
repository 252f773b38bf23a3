// Stands in for the host platform's version answer: whether the module holds data.
package kd.hr.hbp.common.model.hies;

public class HRHiesVersionResp {
    private final boolean exists;

    public HRHiesVersionResp(boolean exists) {
        this.exists = exists;
    }

    public boolean isExists() {
        return exists;
    }
}
