// Stands in for the host platform's version service interface.
package kd.hr.hbp.common.hies;

import kd.hr.hbp.common.model.hies.HRHiesVersionResp;

public interface IHRHiesVersionService {
    HRHiesVersionResp getVersion();
}
