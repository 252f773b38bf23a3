/*
 * Maps one wtp_attfilebase row field by field onto an AttFileVersion; the employee check comes
 * first, so a row without an employee yields no version.
 */
package kd.wtc.wtbs.business.web.file;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sdk.wtc.wtp.business.attfile.AttFileVersion;

public class AttFileBusiness {
    /**
     * 由考勤档案行生成档案版本；没有员工的行返回 null
     */
    public static AttFileVersion genAttFileVersion(DynamicObject attFile) {
        if (attFile.get("employee") == null) {
            return null;
        }
        return new AttFileVersion(attFile.getLong("id"), attFile.getLong("boid"), attFile.getString("name"),
                attFile.getString("number"), attFile.getDate("bsed"), attFile.getDate("bsled"),
                attFile.getString("datastatus"), attFile.getLong("employee"));
    }
}
