package com.zoho.quartz.core.model

/** Stand-in (screen-recording SDK, outside code): who reports a recorded issue, and what it is. */
class IssueInfo(val emailId: String, val title: String, val description: String)

/** Stand-in (screen-recording SDK, outside code): an edited recording ready for upload. */
class TimelineModel(val recordingResult: RecordingResult)

/** Stand-in (screen-recording SDK, outside code): the link of an uploaded recording. */
class SubmitResult(val feedbackLink: String)
