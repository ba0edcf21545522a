// Stand-in for JAnalytics' CountEvent (cn.jiguang.analytics.android.api): a named counting event.
package cn.jiguang.analytics.android.api;

public class CountEvent {

    private final String eventId;

    public CountEvent(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }
}
