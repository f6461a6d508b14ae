// Stand-in for the UI kit's EaseEvent: the value posted on a LiveDataBus key (e.g. "contact_change")
// to tell the kit's views that something they show has changed.
package com.hyphenate.easeui.model;

public class EaseEvent {
}
