/*
 * Sorts a session record into MISSING, ACTIVE or EXPIRED using two adjustable windows, one counted
 * from the last update and one from creation.
 */
package io.belriza;

import android.text.format.DateUtils;

class DefaultExpiryPolicy implements ExpiryPolicy {
    private long daysWindow = 14L;
    private long hoursWindow = 48L;
    private long limit = 5L;

    long getLimit() {
        return this.limit;
    }

    @Override
    public SessionState classify(SessionRecord record) {
        if (record == null) {
            return SessionState.MISSING;
        } else {
            long now = System.currentTimeMillis();
            long hoursDeadline = record.getLastUpdateTime() + this.hoursWindow * DateUtils.HOUR_IN_MILLIS;
            long daysDeadline = record.getCreationTime() + this.daysWindow * DateUtils.DAY_IN_MILLIS;
            // A session stays active only while both deadlines lie ahead. With the defaults, a
            // record created ten days ago and updated an hour ago is active, but one created 15
            // days ago expires even if it was updated a minute ago.
            return now < hoursDeadline && now < daysDeadline ? SessionState.ACTIVE : SessionState.EXPIRED;
        }
    }

    void setDaysWindow(long daysWindow) {
        this.daysWindow = daysWindow;
    }

    void setHoursWindow(long hoursWindow) {
        this.hoursWindow = hoursWindow;
    }

    void setLimit(long limit) {
        this.limit = limit;
    }
}
