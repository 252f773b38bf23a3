// Stands in for the host platform's database: the rows of each entity, kept in memory for the
// process.
package kd.hr.hbp.business.servicehelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class HRBaseServiceHelper {
    private static final Map<String, List<DynamicObject>> ENTITY_ROWS = new HashMap<>();
    private final List<DynamicObject> rows;

    public HRBaseServiceHelper(String entityName) {
        rows = ENTITY_ROWS.computeIfAbsent(entityName, name -> new ArrayList<>());
    }

    public boolean isExists(QFilter[] filters) {
        return !query(filters).isEmpty();
    }

    public List<DynamicObject> query(QFilter[] filters) {
        return rows.stream().filter(row -> Arrays.stream(filters).allMatch(filter -> filter.test(row)))
                .collect(Collectors.toList());
    }

    /**
     * Appends without checking ids; the platform's save replaces a row with the same primary key.
     */
    public void saveOne(DynamicObject row) {
        rows.add(row);
    }
}
