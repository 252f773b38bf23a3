// Stands in for the host platform's query filter: one condition, evaluated in memory against a row.
package kd.bos.orm.query;

import java.util.Collection;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {
    private final String property;
    private final String cp;
    private final Object value;

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public boolean test(DynamicObject row) {
        Object actual = row.get(property);
        if ("=".equals(cp)) {
            return Objects.equals(actual, value);
        }
        if ("in".equals(cp)) {
            return ((Collection<?>) value).contains(actual);
        }
        // "<=" or ">=": a row without the property never matches.
        if (actual == null) {
            return false;
        }
        int compared = ((Comparable<Object>) actual).compareTo(value);
        return "<=".equals(cp) ? compared <= 0 : compared >= 0;
    }
}
