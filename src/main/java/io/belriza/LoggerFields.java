package io.belriza;

import java.util.Map;

/**
 * Fields that go along with what is logged.
 */
interface LoggerFields {
    /**
     * Both keys and values are strings, so any other value needs converting before it is added.
     */
    Map<String, String> getFields();
}
