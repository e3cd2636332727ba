/*
 * Immutable record of one user event: an id, its name, category, element and action, dimensions, a
 * numeric value with optional unit and currency, and a timestamp. toJson writes every field and
 * formats the date through the supplied DateFormatter; the getters expose the same fields.
 */
package io.belriza;

import java.util.Date;
import java.util.UUID;

import io.belriza.prefs.DateFormatter;

import org.json.JSONException;
import org.json.JSONObject;

class UserEventRecord implements JsonConvertible {

  private final String action;

  private final String category;

  private final String currency;

  /**
   * The JSONObject is mutable and held by reference, so changes made through getDimensions or by
   * the caller show up in later toJson output.
   */
  private final JSONObject dimensions;

  private final String element;

  private final Date happenedAt;

  private final UUID id;

  private final String name;

  private final Unit unit;

  private final double value;

  UserEventRecord(UUID id, String name, String category, String element, String action, JSONObject dimensions, double value, Unit unit, String currency, Date happenedAt) {
    this.id = id;
    this.name = name;
    this.category = category;
    this.element = element;
    this.action = action;
    this.dimensions = dimensions;
    this.value = value;
    this.unit = unit;
    this.currency = currency;
    this.happenedAt = happenedAt;
  }

  /**
   * The copy is shallow: the dimensions object and the happenedAt Date are shared with the source
   * record.
   */
  UserEventRecord(UserEventRecord userEventRecord) {
    this.id = userEventRecord.id;
    this.name = userEventRecord.name;
    this.category = userEventRecord.category;
    this.element = userEventRecord.element;
    this.action = userEventRecord.action;
    this.dimensions = userEventRecord.dimensions;
    this.value = userEventRecord.value;
    this.unit = userEventRecord.unit;
    this.currency = userEventRecord.currency;
    this.happenedAt = userEventRecord.happenedAt;
  }

  @Override
  public JSONObject toJson(DateFormatter dateFormatter) throws JSONException {
    JSONObject json = new JSONObject();
    json.put("id", this.id.toString());
    // name, category, element, action and dimensions are put directly, so a null one is dropped
    // from the output rather than written as null.
    json.put("name", this.name);
    json.put("category", this.category);
    json.put("element", this.element);
    json.put("action", this.action);
    json.put("dimensions", this.dimensions);
    // org.json's put(double) throws JSONException for NaN or infinity, so value must be finite for
    // serialization to succeed.
    json.put("value", this.value);
    json.put("unit", this.unit != null ? this.unit.toString() : JSONObject.NULL);
    json.put("currency", this.currency != null ? this.currency : JSONObject.NULL);
    json.put("happenedAt", dateFormatter.formatDate(this.happenedAt));
    return json;
  }

  String getAction() {
    return this.action;
  }

  String getCategory() {
    return this.category;
  }

  String getCurrency() {
    return this.currency;
  }

  JSONObject getDimensions() {
    return this.dimensions;
  }

  String getElement() {
    return this.element;
  }

  Date getHappenedAt() {
    return this.happenedAt;
  }

  String getName() {
    return this.name;
  }

  Unit getUnit() {
    return this.unit;
  }

  double getValue() {
    return this.value;
  }
}
