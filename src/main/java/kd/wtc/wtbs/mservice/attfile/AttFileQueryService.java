/*
 * Answers attendance file queries by employee and date. Each query method builds an
 * AttFileQueryParam through getAttFileQueryParam and hands it to the AttFileQueryServiceImpl
 * singleton. The returned DynamicObject rows are turned into AttFileVersion models by
 * AttFileBusiness.genAttFileVersion. queryAttFileData sits on top of the batch query and flattens
 * each version into a plain map. Missing arguments give null from the single lookup and an empty
 * list from the batch ones, never an exception.
 */
package kd.wtc.wtbs.mservice.attfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sdk.wtc.wtp.business.attfile.AttFileVersion;
import kd.wtc.wtbs.business.web.file.AttFileBusiness;
import kd.wtc.wtbs.business.web.file.AttFileQueryServiceImpl;
import kd.wtc.wtbs.common.model.attfile.AttFileQueryParam;
import kd.wtc.wtbs.common.util.WTCCollections;
import com.google.common.collect.Maps;

public class AttFileQueryService implements IAttFileQueryService {
    /**
     * 考勤档案查询
     *
     * @param queryDate        查询日期，不能为空
     * @param employeeIdToFile 员工id,不能为空
     */
    @Override
    public AttFileVersion attFileQuery(Date queryDate, Long employeeIdToFile) {
        if (queryDate == null || employeeIdToFile == null) {
            return null;
        }
        // The single date is used as both start and end, so the query covers exactly that day for
        // one employee.
        Set<Long> employeeSetIds = Collections.singleton(employeeIdToFile);
        AttFileQueryParam attFileQueryParam = getAttFileQueryParam(queryDate, queryDate, employeeSetIds);
        DynamicObject attFileDy = AttFileQueryServiceImpl.getInstance().queryOneAttFiles(attFileQueryParam);
        if (attFileDy != null){
            return AttFileBusiness.genAttFileVersion(attFileDy);
        }
        return null;
    }

    /**
     * 考勤档案查询
     *
     * @param startDate      开始日期
     * @param endDate        截止日期
     * @param employeeIdsSet 员工id集合
     * @param isAuthCheck    true:需要鉴权，false:不需要
     */
    @Override
    public List<AttFileVersion> attFileQuery(Date startDate, Date endDate, Set<Long> employeeIdsSet, boolean isAuthCheck) {

        // This guard keeps the batch call from running with an open date range or with no
        // employees. The immutable empty list returned here also flows through queryAttFileData,
        // which then returns an empty result.
        if (startDate == null || endDate == null || WTCCollections.isEmpty(employeeIdsSet)){
            return Collections.emptyList();
        }
        // The capacity is only a hint of one version per employee; the list grows if more rows
        // come back.
        List<AttFileVersion> resultList = new ArrayList<>(employeeIdsSet.size());
        AttFileQueryParam attFileQueryParam = getAttFileQueryParam(startDate, endDate, employeeIdsSet);
        attFileQueryParam.setAuthCheck(isAuthCheck);
        List<DynamicObject> files = AttFileQueryServiceImpl.getInstance().queryAttFiles(attFileQueryParam);
        for (DynamicObject file : files) {
            AttFileVersion attFileVersion = AttFileBusiness.genAttFileVersion(file);
            // Rows the converter cannot turn into a version are dropped rather than returned as
            // null entries.
            if (attFileVersion != null){
                resultList.add(attFileVersion);
            }
        }
        return resultList;
    }

    @Override
    public List<Map<String, Object>> queryAttFileData(Date startDate, Date endDate, Set<Long> employeeIdsSet, String includeFields, boolean isAuthCheck) {
        List<AttFileVersion> attFileVersions = attFileQuery(startDate, endDate, employeeIdsSet, isAuthCheck);
        return attFileVersions.stream().map(attFileVersion -> {
            // Keys are fixed names, and "employee" carries the employee id. Each map is built
            // fresh, so a caller can change it without touching the version.
            Map<String, Object> map = Maps.newHashMap();
            map.put("id", attFileVersion.getId());
            map.put("boId", attFileVersion.getBoId());
            map.put("name", attFileVersion.getName());
            map.put("number", attFileVersion.getNumber());
            map.put("bsed", attFileVersion.getBsed());
            map.put("bsled", attFileVersion.getBsled());
            map.put("dataStatus", attFileVersion.getDataStatus());
            map.put("employee", attFileVersion.getEmployeeId());
            return map;
        }).collect(Collectors.toList());
    }

    private AttFileQueryParam getAttFileQueryParam(Date startDate, Date endDate, Set<Long> employeeSetIds) {
        AttFileQueryParam attFileQueryParam = new AttFileQueryParam();
        attFileQueryParam.setStartDate(startDate);
        attFileQueryParam.setEndDate(endDate);
        // This flag is always false for every query built here; only the dates and the employee
        // ids vary between callers.
        attFileQueryParam.setBeCurrent(false);
        attFileQueryParam.setEmployeeSetIds(employeeSetIds);
        return attFileQueryParam;
    }
}
