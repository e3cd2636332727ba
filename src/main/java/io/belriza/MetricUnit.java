/*
 * Units for metrics; COUNT is the only one so far.
 */
package io.belriza;

enum MetricUnit {
    COUNT
}
