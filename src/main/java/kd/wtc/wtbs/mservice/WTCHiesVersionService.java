/*
 * Reports whether attendance file data is present: getVersion asks isExists about entity
 * "wtp_attfilebase" and wraps the resulting boolean in an HRHiesVersionResp.
 */
package kd.wtc.wtbs.mservice;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.hies.IHRHiesVersionService;
import kd.hr.hbp.common.model.hies.HRHiesVersionResp;

/**
 * @description:考勤员工假勤业务模块的版本信息的处理
 */
public class WTCHiesVersionService implements IHRHiesVersionService {
    private static final Log LOG = LogFactory.getLog(WTCHiesVersionService.class);
    @Override
    public HRHiesVersionResp getVersion() {
        LOG.info("WTCHiesVersionService.invoke");
        boolean exists = isExists("wtp_attfilebase");
        LOG.info("WTCHiesVersionService.invoke.result:{}", exists);
        return new HRHiesVersionResp(exists);
    }
    private boolean isExists(String entityName){
        HRBaseServiceHelper helper = new HRBaseServiceHelper(entityName);
        // An empty filter array adds no condition, so any stored record of the entity makes this
        // true.
        return helper.isExists(new QFilter[0]);
    }
}
