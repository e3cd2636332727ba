/*
 * Describes a named metric with a unit and a fixed set of default dimensions. getFields exposes
 * those dimensions as logger fields. Instances are made only through the package-private
 * constructors. The one-argument form defaults to no dimensions and the COUNT unit.
 */
package io.belriza;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Metric implements LoggerFields {
    final private String metric;
    private final Map defaultDimensions;
    final private MetricUnit unit;

    Metric(String metric) {
        this(metric, Collections.<String, String>emptyMap(), MetricUnit.COUNT);
    }

    Metric(String metric, MetricUnit unit) {
        this(metric, Collections.<String, String>emptyMap(), unit);
    }

    /**
     * A non-empty map is copied into a new HashMap and wrapped read-only, so later changes to the
     * caller's map never reach this metric. An empty map is replaced by the shared empty map.
     */
    Metric(String metric, Map<String, String> defaultDimensions, MetricUnit unit) {
        this.metric = metric;
        this.defaultDimensions = defaultDimensions.isEmpty()
            ? Collections.<String, String>emptyMap()
            : Collections.unmodifiableMap(new HashMap<String, String>(defaultDimensions));
        this.unit = unit;
    }

    public String getMetric() {
        return metric;
    }

    public MetricUnit getUnit() {
        return unit;
    }

    public Map<String, String> getDefaultDimensions() {
        return defaultDimensions;
    }

    @Override
    public Map<String, String> getFields() {
        return this.getDefaultDimensions();
    }
}
