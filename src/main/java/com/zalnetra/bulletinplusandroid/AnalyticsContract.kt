package com.zalnetra.bulletinplusandroid

/**
 * Event names passed to Firebase Analytics logEvent; the parameter names below go into the event's
 * Bundle.
 */
const val log = "log"
const val awfulIssue = "awful_issue"
const val churchSelected = "church_selected"
const val shortcutCreated = "shortcut_created"

// names of the parameters passed with the above events
const val tag = "tag"
const val message = "message"
const val crashMessage = "crash_message"
const val churchId = "church_id"
