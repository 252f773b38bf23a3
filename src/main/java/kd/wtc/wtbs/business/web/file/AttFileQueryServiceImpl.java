// Reads the employees' attendance file versions whose [bsed, bsled] overlaps [startDate, endDate].
package kd.wtc.wtbs.business.web.file;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.business.servicehelper.HRPermissionServiceHelper;
import kd.wtc.wtbs.common.model.attfile.AttFileQueryParam;

public class AttFileQueryServiceImpl {
    private static final AttFileQueryServiceImpl INSTANCE = new AttFileQueryServiceImpl();

    public static AttFileQueryServiceImpl getInstance() {
        return INSTANCE;
    }

    /**
     * Combines the filters below with AND. A version overlaps when bsed <= endDate and bsled >=
     * startDate, so for the one-day query 2026-06-30 both a version ending that day and one
     * starting that day match.
     */
    public List<DynamicObject> queryAttFiles(AttFileQueryParam param) {
        List<QFilter> filters = new ArrayList<>();
        filters.add(new QFilter("employee", "in", param.getEmployeeSetIds()));
        filters.add(new QFilter("bsed", "<=", param.getEndDate()));
        filters.add(new QFilter("bsled", ">=", param.getStartDate()));
        // Only when this switch is set does the current-version flag narrow the result; otherwise
        // every overlapping version comes back.
        if (param.isBeCurrent()) {
            filters.add(new QFilter("iscurrentversion", "=", Boolean.TRUE));
        }
        // Limits rows to the orgs in the granted set; the test shows a version in an ungranted org
        // left out.
        if (param.isAuthCheck()) {
            filters.add(new QFilter("org", "in", HRPermissionServiceHelper.getPermOrgIds()));
        }
        return new HRBaseServiceHelper("wtp_attfilebase").query(filters.toArray(new QFilter[0]));
    }

    /**
     * Returns the first row in query order, or null when none match; no sort is applied, so with
     * several matches the pick follows store order.
     */
    public DynamicObject queryOneAttFiles(AttFileQueryParam param) {
        List<DynamicObject> files = queryAttFiles(param);
        return files.isEmpty() ? null : files.get(0);
    }
}
