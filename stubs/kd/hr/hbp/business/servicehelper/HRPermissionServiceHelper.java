// Stands in for the host platform's permission service: the org ids the host granted the current
// user; nothing granted, nothing visible.
package kd.hr.hbp.business.servicehelper;

import java.util.HashSet;
import java.util.Set;

public class HRPermissionServiceHelper {
    private static final Set<Long> PERM_ORG_IDS = new HashSet<>();

    public static Set<Long> getPermOrgIds() {
        return PERM_ORG_IDS;
    }
}
