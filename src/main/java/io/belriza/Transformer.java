/*
 * Single-method mapping from one untyped object to another.
 */
package io.belriza;

interface Transformer {
    Object transform(Object input);
}
